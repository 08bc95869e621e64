// Stand-in for Umeng Push 3.x (not served by any registry): reads the custom push intent service
// class from shared preferences ("" when none is set).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageSharedPrefs {
    private static MessageSharedPrefs sInstance;
    private final SharedPreferences mPrefs;

    private MessageSharedPrefs(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("umeng_message_state", Context.MODE_PRIVATE);
    }

    public static synchronized MessageSharedPrefs getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MessageSharedPrefs(context);
        }
        return sInstance;
    }

    public String getPushIntentServiceClass() {
        return mPrefs.getString("push_intent_service_class", "");
    }
}
