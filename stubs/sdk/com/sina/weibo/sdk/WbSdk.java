// Stand-in for the Weibo Android SDK 4.x (not served by any registry): install does nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
    }
}
