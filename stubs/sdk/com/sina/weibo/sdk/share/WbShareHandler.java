// Stand-in for the Weibo Android SDK 4.x (not served by any registry): every share succeeds at once;
// the last shared message is kept in sLastShared for tests.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public static WeiboMultiMessage sLastShared;

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        sLastShared = message;
        Log.i("WbShareHandler", "shared " + message.mediaObject.actionUrl);
    }
}
