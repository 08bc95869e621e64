// Stand-in for the QQ open SDK (not served by any registry): login() signs in at once as one fixed
// QQ identity (openid OPEN_ID), shareToQQ() succeeds at once and keeps the Bundle in sLastShared for
// tests. No QQ app or page is involved.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String OPEN_ID = "STANDINQQOPENID0000000000000001";
    public static final String ACCESS_TOKEN = "STANDINQQACCESSTOKEN00000000001";
    public static Bundle sLastShared;

    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("openid", OPEN_ID);
            json.put("access_token", ACCESS_TOKEN);
            json.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(json);
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public String getOpenId() {
        return mToken.getOpenId();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        sLastShared = params;
        Log.i("Tencent", "shared " + params.getString("targetUrl"));
        listener.onComplete(new JSONObject());
    }
}
