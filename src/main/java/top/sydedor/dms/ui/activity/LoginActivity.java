/*
 * Sign-in screen. Phone and password are checked for emptiness and passed to LoginPresenter.login.
 * Each social button runs its own SDK flow, and all three end in presenter.socialLogin with a
 * social type of 0, 1 or 2. WeChat answers through a UserInfo bus event. Weibo and QQ deliver
 * their results through onActivityResult to AuthListener and BaseUiListener. The presenter calls
 * back loginSuccess, which opens MainActivity, or bindPhone, which opens RegisterActivity in bind
 * mode with the social profile. The bus registration in initViews is undone in onDestroy.
 */
package top.sydedor.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;
import com.renterel.dms.wbapi.WBUser;
import com.renterel.dms.wbapi.WBapi;
import com.renterel.dms.wxapi.UserInfo;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.LoginMvpView;
import top.sydedor.dms.ui.presenter.LoginPresenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * Phone and password sign-in, social sign-in (WeChat, Weibo, QQ as in BindActivity, social types 0,
 * 1, 2), with entries to registration and the forgotten password.
 */
public class LoginActivity extends BaseActivity<LoginMvpView, LoginPresenter> implements LoginMvpView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    /**
     * Created only when the Weibo button is tapped; while it is null, onActivityResult does not
     * forward to Weibo.
     */
    private SsoHandler mSsoHandler;
    /**
     * A new instance on each QQ tap; BaseUiListener reads and stores the token and openid on it.
     */
    private Tencent mTencent;
    private IWXAPI api;
    /**
     * One instance is used both for the QQ login call and in onActivityResultData, so the result
     * reaches the same callback.
     */
    private BaseUiListener listener;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        btnLogin.setOnClickListener(this);
        txtRegister.setOnClickListener(this);
        txtForget.setOnClickListener(this);
        // WeChat's answer comes through WXEntryActivity as a UserInfo event.
        AppService.getBus().register(this);
        imgWechat.setOnClickListener(this);
        imgWeibo.setOnClickListener(this);
        imgQq.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        listener = new BaseUiListener();
    }

    @Override
    protected LoginMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected LoginPresenter obtainPresenter() {
        mPresenter = new LoginPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String phone = edtPhone.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                // Phone is checked before password, so only one tip shows at a time.
                if (TextUtils.isEmpty(phone)) {
                    showTipMessage("请输入手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    showTipMessage("请输入密码");
                } else {
                    mPresenter.login(phone, pwd);
                }
                break;
            case R.id.txt_register:
                Bundle bundle = new Bundle();
                // Status 0 opens plain registration; bindPhone opens the same screen with status
                // 1.
                bundle.putInt("status", 0);
                CommonUtil.startActivity(this, txtRegister, RegisterActivity.class, bundle);
                break;
            case R.id.txt_forget:
                CommonUtil.startActivity(this, txtForget, FetchPwdActivity.class, null);
                break;
            case R.id.img_wechat:
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks WeChat for profile access, which the UserInfo
                // event later carries.
                req.scope = "snsapi_userinfo";
                api.sendReq(req);
                break;
            case R.id.img_weibo:
                AuthInfo authInfo = new AuthInfo(this, "WEIBO_APP_KEY_PLACEHOLDER", "http://app.example/oauth2/weibo/redirect",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                // The SDK is installed with this AuthInfo before the SsoHandler is created. The
                // handler's result comes back through onActivityResult.
                WbSdk.install(this, authInfo);
                mSsoHandler = new SsoHandler(this);
                mSsoHandler.authorize(new AuthListener());
                break;
            case R.id.img_qq:
                mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getApplicationContext());
                // Login is only started when this new instance has no valid session.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", listener);
                }
                break;
        }
    }

    @Subscribe
    public void fetchWXUserInfo(UserInfo userInfo) {
        // WeChat is social type 0. The intro is province and city joined with no separator.
        mPresenter.socialLogin(userInfo.getOpenid(), userInfo.getUnionid(), 0, userInfo.getNickname(),
                userInfo.getHeadimgurl(), userInfo.getProvince() + userInfo.getCity());
    }

    /**
     * Weibo SSO result: the profile comes from Weibo's users/show; the id fills both id slots.
     */
    class AuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An invalid token stops the flow with a toast and no profile request.
                    if (!token.isSessionValid()) {
                        CommonUtil.showToastTip("出错了");
                        return;
                    }
                    // The base URL can be overridden by the dms.weibo system property. The request
                    // runs on the io scheduler, the result comes back on the main thread and
                    // errors go to ThrowableAction.
                    new Retrofit.Builder()
                            .baseUrl(System.getProperty("dms.weibo", "https://api.weibo.com/"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build().create(WBapi.class)
                            .fetchUserInfo(token.getToken(), Long.parseLong(token.getUid()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<WBUser>() {
                                @Override
                                public void call(WBUser user) {
                                    String socialId = String.valueOf(user.getId());
                                    // Weibo is social type 1; the profile description becomes the
                                    // intro.
                                    mPresenter.socialLogin(socialId, socialId, 1, user.getName(),
                                            user.getProfile_image_url(), user.getDescription());
                                }
                            }, new ThrowableAction());
                }
            });
        }

        @Override
        public void cancel() {
            CommonUtil.showToastTip("取消了");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            CommonUtil.showToastTip("Auth exception : " + errorMessage.getErrorMessage());
        }
    }

    /**
     * QQ login result: the token and openid go on mTencent so the profile request is authorized;
     * the openid fills both id slots, the intro is empty.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            JSONObject jsonObject = (JSONObject) o;
            try {
                // A JSONException here is only printed, and the profile request below still runs.
                mTencent.setAccessToken(jsonObject.getString("access_token"), jsonObject.getString("expires_in"));
                mTencent.setOpenId(jsonObject.getString("openid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new com.tencent.connect.UserInfo(LoginActivity.this, mTencent.getQQToken()).getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    JSONObject rs = (JSONObject) o;
                    try {
                        // QQ is social type 2. Its failures in onError and onCancel are ignored
                        // without feedback.
                        mPresenter.socialLogin(mTencent.getOpenId(), mTencent.getOpenId(), 2, rs.getString("nickname"),
                                rs.getString("figureurl"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each SDK gets the result only if its flow was started on this screen; both handlers may
        // see the same result.
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering to this destroyed
        // activity.
        AppService.getBus().unregister(this);
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // Closing the login screen keeps Back in MainActivity from returning here.
        finish();
    }

    /**
     * Called by LoginPresenter as (socialId, socialUnionId, socialType, nickname, avatar, intro).
     */
    @Override
    public void bindPhone(String socialId, String socialUnionId, int socialType, String nickname, String avatar, String intro) {
        Bundle bundle = new Bundle();
        // Status 1 tells RegisterActivity that it is binding a phone to this social account rather
        // than doing a plain registration.
        bundle.putInt("status", 1);
        bundle.putString("socialId", socialId);
        bundle.putString("unionId", socialUnionId);
        bundle.putInt("socialType", socialType);
        bundle.putString("nickname", nickname);
        bundle.putString("avatar", avatar);
        bundle.putString("intro", intro);
        CommonUtil.startActivity(this, btnLogin, RegisterActivity.class, bundle);
    }
}
