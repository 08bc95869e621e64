package top.sydedor.dms.model.download;

import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.ref.WeakReference;

import top.sydedor.dms.ui.activity.CourseDetailActivity;

/**
 * Keeps the course page in step with the FileDownloader service: when the service connects or
 * drops, the page redraws its contents. The tasks themselves are started by DownloadContentAdapter,
 * which binds the service with its first task.
 */
public class TasksManager {

    private static final TasksManager INSTANCE = new TasksManager();

    private FileDownloadConnectListener mListener;

    private TasksManager() {
    }

    public static TasksManager getImpl() {
        return INSTANCE;
    }

    /**
     * Only the weak reference is kept, so the page can still be collected; a later page replaces
     * the earlier one's listener.
     */
    public void onCreate(final WeakReference<CourseDetailActivity> activityRef) {
        onDestroy();
        mListener = new FileDownloadConnectListener() {
            @Override
            public void connected() {
                notifyHost();
            }

            @Override
            public void disconnected() {
                notifyHost();
            }

            // Runs on FileDownloader's event thread; postNotifyDataChanged moves to the UI thread.
            private void notifyHost() {
                CourseDetailActivity activity = activityRef.get();
                if (activity != null) {
                    activity.postNotifyDataChanged();
                }
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(mListener);
    }

    public void onDestroy() {
        if (mListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(mListener);
            mListener = null;
        }
    }
}
