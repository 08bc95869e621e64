// Stand-in for Umeng Push 3.x (not served by any registry): register() hands back one fixed device
// token on the main thread; nothing is sent anywhere.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    public static final String DEVICE_TOKEN = "AqStandInDeviceToken0000000000000000000000001";

    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(DEVICE_TOKEN);
                }
            }
        });
    }
}
