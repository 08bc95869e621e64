// Stand-in for the Weibo Android SDK 4.x (not served by any registry): the app key, redirect URL and
// scope, which the stand-in does not use.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
