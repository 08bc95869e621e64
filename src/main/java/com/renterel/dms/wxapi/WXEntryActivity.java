/*
 * Completes WeChat sign-in: a successful authorization answer's code is traded for a token, that
 * token's access_token and openid fetch the profile, and the profile is posted on the event bus.
 * The WeChat SDK drives the flow by calling onReq or onResp from handleIntent, which runs in
 * onCreate and again in onNewIntent. Every path ends in finish(), whether the answer is a request,
 * a share, a failed sign-in or a network error.
 */
package com.renterel.dms.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;

/**
 * WeChat's answers come here. A sign-in answer's code is traded for an access token and the user's
 * profile (base URL "dms.wechat", else https://api.weixin.qq.com/), posted as UserInfo on the bus
 * for LoginActivity, BindActivity or MineFragment. Share answers just close the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // handleIntent returns false when the intent is not a WeChat answer, and then there is
        // nothing to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent() in step with the answer now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a SendAuth answer with ERR_OK carries a usable code; a cancel or denial closes the
        // screen and posts nothing, so listeners get no event.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        final WXapi wx = new Retrofit.Builder()
                .baseUrl(System.getProperty("dms.wechat", "https://api.weixin.qq.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(WXapi.class);
        wx.fetchToken(APP_ID, APP_SECRET, ((SendAuth.Resp) baseResp).code, "authorization_code")
                .flatMap(new Func1<JsonObject, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> call(JsonObject token) {
                        // If the token answer lacks either key, get() returns null and
                        // getAsString() throws, which the chain turns into an error that ends in
                        // finish().
                        return wx.fetchUserInfo(token.get("access_token").getAsString(),
                                token.get("openid").getAsString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        AppService.getBus().post(userInfo);
                        finish();
                    }
                }, new ThrowableAction() {
                    @Override
                    public void onThrowable() {
                        finish();
                    }
                });
    }

    /**
     * WeChat's OAuth calls: code → access token and openid → profile.
     */
    interface WXapi {
        @GET("sns/oauth2/access_token")
        Observable<JsonObject> fetchToken(@Query("appid") String appId, @Query("secret") String secret,
                                          @Query("code") String code, @Query("grant_type") String grantType);

        @GET("sns/userinfo")
        Observable<UserInfo> fetchUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
    }
}
