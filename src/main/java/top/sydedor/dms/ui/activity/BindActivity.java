/*
 * Shows the user's phone and lets them link or unlink email, WeChat, Weibo and QQ logins from one
 * screen. Each row click either confirms an unbind through the presenter or starts that service's
 * authorization. The results come back through the WeChat UserInfo bus event, the Weibo
 * AuthListener and the QQ BaseUiListener, and each of these calls bindSocial with a type code (0
 * WeChat, 1 Weibo, 2 QQ). The initSocial view callback turns the list of bound accounts into row
 * labels and into the bindWx/bindWb/bindQq flags and ids that later clicks read. The activity is
 * registered on the app bus from initViews until onDestroy, which lets the WeChat result reach it.
 */
package top.sydedor.dms.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.renterel.dms.R;
import com.renterel.dms.wbapi.WBUser;
import com.renterel.dms.wbapi.WBapi;
import com.renterel.dms.wxapi.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.BindMvpView;
import top.sydedor.dms.ui.presenter.BindPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class BindActivity extends BaseActivity<BindMvpView, BindPresenter> implements BindMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.txt_qq)
    TextView txtQq;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.txt_wechat)
    TextView txtWechat;
    @BindView(R.id.rl_weibo)
    RelativeLayout rlWeibo;
    @BindView(R.id.txt_weibo)
    TextView txtWeibo;
    //微博客户端API对象
    private AuthInfo mAuthInfo;
    //存储的数据
    private String wbId;
    /**
     * Social ids of the bound accounts, set in initSocial and passed to unBind. They are read only
     * while the matching bind flag is true.
     */
    private String wxId;
    private String QqId;
    /**
     * These flags decide between unbind and authorize on each row click. Every call to initSocial
     * resets them to false before scanning the list.
     */
    private boolean bindWb = false;
    private boolean bindWx = false;
    private boolean bindQq = false;
    //SSO 授权
    private SsoHandler mSsoHandler;
    //qq登录
    private Tencent mTencent;
    //微信登录
    private IWXAPI api;
    /**
     * One shared QQ callback, used both for login and when onActivityResult forwards results to
     * the Tencent SDK.
     */
    BaseUiListener listener;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initViews() {
        // Registering here lets fetchWXUserInfo receive WeChat results. onDestroy unregisters.
        AppService.getBus().register(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText("绑定登录方式");
        // The phone is display-only: rlPhone gets no click listener, and an empty phone leaves the
        // layout's own text.
        User user = ModelHelper.fetchUser();
        if (!TextUtils.isEmpty(user.getPhone())) {
            txtPhone.setText(user.getPhone());
        }
        rlWeibo.setOnClickListener(this);
        rlWechat.setOnClickListener(this);
        rlQq.setOnClickListener(this);
        rlEmail.setOnClickListener(this);
        // The WeChat API object is created once per activity and reused for every WeChat authorize
        // click.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        listener = new BaseUiListener();
        // Asks for the bound social accounts. The list arrives through initSocial.
        mPresenter.fetchSocial();
    }

    /**
     * The email label is refreshed here rather than in initViews, so returning from
     * BindMailActivity shows whatever email the cached user holds at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        User user = ModelHelper.fetchUser();
        if (!TextUtils.isEmpty(user.getEmail())) {
            txtEmail.setText(user.getEmail());
        } else {
            txtEmail.setText("未绑定");
        }
    }

    @Override
    protected BindMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected BindPresenter obtainPresenter() {
        mPresenter = new BindPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_email:
                User user = ModelHelper.fetchUser();
                // If an email is cached, a click confirms and then unbinds it. If none is cached,
                // the click opens BindMailActivity to add one.
                if (!TextUtils.isEmpty(user.getEmail())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确定取消绑定吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.unbindMail();
                        }
                    });
                    builder.show();
                } else {
                    CommonUtil.startActivity(this, rlEmail, BindMailActivity.class, null);
                }
                break;
            case R.id.rl_qq:
                // A fresh Tencent instance is created on each click. If its session is already
                // valid, no login starts and the click does nothing more.
                if (bindQq) {
                    unBind(QqId, 2);
                } else {
                    mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getApplicationContext());
                    if (!mTencent.isSessionValid()) {
                        // The login result reaches listener. Because mTencent is now non-null,
                        // onActivityResult also forwards the activity result to the SDK.
                        mTencent.login(this, "all", listener);
                    }
                }
                break;
            case R.id.rl_wechat:
                /**
                 * 首先用微信登录
                 */
                if (bindWx) {
                    unBind(wxId, 0);

                } else {
                    // The WeChat result does not come back to this method. It arrives later as a
                    // UserInfo event in fetchWXUserInfo.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    api.sendReq(req);
                }
                break;
            case R.id.rl_weibo:
                if (bindWb) {
                    unBind(wbId, 1);

                } else {
                    // The auth info is rebuilt and the SDK installed on every authorize click.
                    // mSsoHandler must be set before the result returns so that onActivityResult
                    // can pass it on.
                    mAuthInfo = new AuthInfo(this, "WEIBO_APP_KEY_PLACEHOLDER", "http://app.example/oauth2/weibo/redirect",
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                    WbSdk.install(this, mAuthInfo);
                    mSsoHandler = new SsoHandler(BindActivity.this);
                    mSsoHandler.authorize(new AuthListener());
                }
                break;
        }
    }

    /**
     * Only the positive button passes the stored social id and type code to the presenter. The
     * negative button has no listener, so it just closes the dialog.
     */
    private void unBind(final String id, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定取消绑定吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.unBind(id, type);
            }
        });
        builder.show();
    }

    /**
     * The openid becomes the social id and the unionid is sent alongside it. The intro is province
     * followed directly by city with no separator, e.g. "Guangdong" + "Shenzhen" gives
     * "GuangdongShenzhen".
     */
    @Subscribe
    public void fetchWXUserInfo(UserInfo userInfo) {
        String socialId = userInfo.getOpenid();
        String nickname = userInfo.getNickname();
        String avatar = userInfo.getHeadimgurl();
        String intro = userInfo.getProvince() + userInfo.getCity();
        String unionId = userInfo.getUnionid();
        mPresenter.bindSocial(socialId, unionId, 0, nickname, avatar, intro);
    }

    /**
     * All three flags and labels are reset first, so a type missing from the list shows as
     * unbound. The type code picks the row, and if a type appears twice the later entry wins.
     * Codes other than 0, 1 and 2 are ignored, and an empty list leaves everything unbound.
     */
    @Override
    public void initSocial(List<UserSocials> userSocialsList) {
        bindQq = false;
        bindWx = false;
        bindWb = false;
        txtWechat.setText("未绑定");
        txtQq.setText("未绑定");
        txtWeibo.setText("未绑定");
        if (userSocialsList.size() > 0) {
            for (int i = 0; i < userSocialsList.size(); i++) {
                switch (userSocialsList.get(i).getSocialType()) {
                    case 0:
                        txtWechat.setText(userSocialsList.get(i).getSocialName());
                        bindWx = true;
                        wxId = userSocialsList.get(i).getSocialId();
                        break;
                    case 1:
                        txtWeibo.setText(userSocialsList.get(i).getSocialName());
                        bindWb = true;
                        wbId = userSocialsList.get(i).getSocialId();
                        break;
                    case 2:
                        txtQq.setText(userSocialsList.get(i).getSocialName());
                        bindQq = true;
                        QqId = userSocialsList.get(i).getSocialId();
                        break;
                }
            }
        }
    }

    /**
     * Clears the label and writes the cached user back with a null email. After that, onResume and
     * the email row click both treat the email as unbound.
     */
    @Override
    public void unbindMail() {
        txtEmail.setText("未绑定");
        User user = ModelHelper.fetchUser();
        user.setEmail(null);
        ModelHelper.cacheUser(user);
    }

    /**
     * On success this looks up the Weibo profile and binds it with type 1. A cancel or a failure
     * only shows a toast.
     */
    class AuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            // The work is posted to the UI thread, and only the network call itself runs on the io
            // scheduler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 获取用户信息接口
                    if (oauth2AccessToken.isSessionValid()) {
                        // The base URL can be overridden with the dms.weibo system property.
                        // Otherwise the public Weibo API host is used.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(System.getProperty("dms.weibo", "https://api.weibo.com/"))
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .build();
                        WBapi api = retrofit.create(WBapi.class);
                        // The uid string is parsed as a long, so a non-numeric uid throws
                        // NumberFormatException here before any request is made.
                        Observable<WBUser> getUser = api.fetchUserInfo(oauth2AccessToken.getToken(), Long.parseLong(oauth2AccessToken.getUid()));
                        getUser.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<WBUser>() {
                                    @Override
                                    public void call(WBUser user) {
                                        // The numeric Weibo id is used as both the social id and
                                        // the union id.
                                        String socialId = String.valueOf(user.getId());
                                        String nickname = user.getName();
                                        String avatar = user.getProfile_image_url();
                                        String intro = user.getDescription();
                                        mPresenter.bindSocial(socialId, socialId, 1, nickname, avatar, intro);
                                    }
                                }, new ThrowableAction());
                    } else {
                        // An invalid token shows a generic error toast and binds nothing.
                        CommonUtil.showToastTip("出错了");
                    }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppService.getBus().unregister(this);
    }

    /**
     * Both SDKs finish their login through this activity result, so it is forwarded to each one
     * that exists. Neither is created until its row is clicked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the returned token and openid on mTencent, then requests the QQ profile and binds it
     * with type 2, using the openid as both social id and union id. Errors and cancels at either
     * step do nothing.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(final Object o) {
            JSONObject jsonObject = (JSONObject) o;
            try {
                // If a key is missing, the exception is only printed and the profile request below
                // still runs with whatever token mTencent already holds.
                String openId = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                mTencent.setAccessToken(accessToken, expires);
                mTencent.setOpenId(openId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(BindActivity.this, mTencent.getQQToken());
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    JSONObject rs = (JSONObject) o;
                    try {
                        String nickname = rs.getString("nickname");
                        // figureurl is used as the avatar, and the intro is sent empty.
                        String avatar = rs.getString("figureurl");
                        mPresenter.bindSocial(mTencent.getOpenId(), mTencent.getOpenId(), 2, nickname, avatar, "");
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
}
