// Stand-in for the QQ open SDK (not served by any registry): getUserInfo() answers at once with the
// fixed profile (NICKNAME, FIGURE_URL) of the one stand-in QQ identity.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public static final String NICKNAME = "QQ用户";
    public static final String FIGURE_URL = "http://img.example/qq/avatar.png";

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (mToken == null || !mToken.isSessionValid()) {
            listener.onError(new UiError());
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("nickname", NICKNAME);
            json.put("figureurl", FIGURE_URL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(json);
    }
}
