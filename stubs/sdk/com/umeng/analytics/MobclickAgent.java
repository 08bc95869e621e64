// Stand-in for Umeng analytics (not served by any registry): records nothing, only logs.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public static void onProfileSignIn(String puid) {
        Log.d("MobclickAgent", "onProfileSignIn " + puid);
    }
}
