// Stand-in for the Eguan (易观方舟) monitor SDK (not served by any registry): records nothing, only
// logs.
package com.eguan.monitor;

import android.content.Context;
import android.util.Log;

import com.eguan.monitor.imp.EGUser;

import java.util.Map;

public class EguanMonitorAgent {
    private static final EguanMonitorAgent sInstance = new EguanMonitorAgent();

    public static EguanMonitorAgent getInstance() {
        return sInstance;
    }

    public void onProfileSignOn(Context context, EGUser user) {
        Log.d("Eguan", "onProfileSignOn");
    }

    public void onPageStart(Context context, String pageId) {
        Log.d("Eguan", "onPageStart " + pageId);
    }

    public void onPageEnd(Context context, String pageId, String url, Map<String, Object> properties) {
        Log.d("Eguan", "onPageEnd " + pageId);
    }
}
