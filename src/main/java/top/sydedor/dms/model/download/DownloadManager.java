package top.sydedor.dms.model.download;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import top.sydedor.dms.ui.activity.DownloadListActivity;

/**
 * Serves the download list: sets where downloads are saved (the "dms" folder of the app's external
 * files dir, or of filesDir without external storage) and redraws the list when the FileDownloader
 * service connects or drops. DownloadContentAdapter starts the tasks and keeps their rows.
 */
public class DownloadManager extends ServiceWatcher {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getImpl() {
        return INSTANCE;
    }

    /**
     * Only the weak reference is kept, so the screen can still be collected.
     */
    public void onCreate(final WeakReference<DownloadListActivity> activityRef) {
        DownloadListActivity host = activityRef.get();
        if (host != null) {
            File root = host.getExternalFilesDir(null);
            if (root == null) {
                root = host.getFilesDir();
            }
            // DownloadContentAdapter builds each file path from this root.
            FileDownloadUtils.setDefaultSaveRootPath(new File(root, "dms").getAbsolutePath());
        }
        watch(new Runnable() {
            @Override
            public void run() {
                DownloadListActivity activity = activityRef.get();
                if (activity != null) {
                    activity.postNotifyDataChanged();
                }
            }
        });
    }
}
