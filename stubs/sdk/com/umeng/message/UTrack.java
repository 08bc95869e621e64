// Stand-in for Umeng Push 3.x (not served by any registry): tracking points are only logged
// (tag "UTrack").
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack sInstance;

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public void trackMsgPulled(UMessage message, int code) {
        Log.i("UTrack", "pulled " + message.pulled_package + "/" + message.pulled_service + " " + code);
    }
}
