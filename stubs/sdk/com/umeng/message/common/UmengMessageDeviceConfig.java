// Stand-in for Umeng Push 3.x (not served by any registry): the two device checks of the pull-app
// flow, done with plain Android calls.
package com.umeng.message.common;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class UmengMessageDeviceConfig {

    public static boolean isServiceWork(Context context, String service, String pkg) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> infos = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (infos != null) {
            for (ActivityManager.RunningServiceInfo info : infos) {
                if (info.service.getClassName().equals(service) && info.service.getPackageName().equals(pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the package is installed (on a device: its /data/data directory exists).
     */
    public static boolean getDataData(String pkg) {
        try {
            return pkg != null && ActivityThread.currentApplication().getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
