package top.sydedor.dms.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the signed-in user's id and account, and the stack of open screens that
 * clear() closes.
 */
public class GenApplication extends Application {
    public static int sUid;
    public static String sAccount;

    private static GenApplication sApplication;
    private static List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        sActivities = new ArrayList<>();
        AppService.init(this);
        FileDownloader.setup(this);
    }

    public static Context getApplication() {
        return sApplication;
    }

    public static void pushActivity(Activity activity) {
        sActivities.add(activity);
    }

    /**
     * Finishes every screen pushed so far.
     */
    public static void clear() {
        for (Activity activity : sActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
