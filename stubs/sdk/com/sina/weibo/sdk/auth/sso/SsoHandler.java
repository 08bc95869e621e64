// Stand-in for the Weibo Android SDK 4.x (not served by any registry): authorize() signs in at once
// as one fixed Weibo identity (uid UID, token TOKEN), without any Weibo app or page.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    public static final String UID = "1000000001";
    public static final String TOKEN = "2.00StandInWeiboToken";

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        Oauth2AccessToken token = new Oauth2AccessToken(TOKEN, "157679999");
        token.setUid(UID);
        listener.onSuccess(token);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
