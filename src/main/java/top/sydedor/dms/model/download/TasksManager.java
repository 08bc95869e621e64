package top.sydedor.dms.model.download;

import java.lang.ref.WeakReference;

import top.sydedor.dms.ui.activity.CourseDetailActivity;

/**
 * Keeps the course page in step with the FileDownloader service: when the service connects or
 * drops, the page redraws its contents. The tasks themselves are started by DownloadContentAdapter,
 * which binds the service with its first task.
 */
public class TasksManager extends ServiceWatcher {

    private static final TasksManager INSTANCE = new TasksManager();

    private TasksManager() {
    }

    public static TasksManager getImpl() {
        return INSTANCE;
    }

    /**
     * Only the weak reference is kept, so the page can still be collected.
     */
    public void onCreate(final WeakReference<CourseDetailActivity> activityRef) {
        watch(new Runnable() {
            @Override
            public void run() {
                CourseDetailActivity activity = activityRef.get();
                if (activity != null) {
                    activity.postNotifyDataChanged();
                }
            }
        });
    }
}
