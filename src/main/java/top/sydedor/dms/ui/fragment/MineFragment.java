/*
 * Shows the user's profile page: name and avatar from ModelHelper, course count and VIP state from
 * MinePresenter callbacks, and whether a WeChat account is linked. Rows open the profile, VIP,
 * order, feedback and settings screens. A bottom sheet shares an invite link containing the user's
 * code via QQ, WeChat chat or timeline, or Weibo. The fragment registers on the AppService bus in
 * initViews and unregisters in onDestroy; in between, a WeChat login result arrives as a UserInfo
 * event and is passed to the presenter's bindSocial.
 */
package top.sydedor.dms.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cocosw.bottomsheet.BottomSheet;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.renterel.dms.R;
import com.renterel.dms.wxapi.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.FeedbackActivity;
import top.sydedor.dms.ui.activity.MyHomePageActivity;
import top.sydedor.dms.ui.activity.OrderActivity;
import top.sydedor.dms.ui.activity.SettingActivity;
import top.sydedor.dms.ui.activity.VipActivity;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.MineMvpView;
import top.sydedor.dms.ui.presenter.MinePresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class MineFragment extends BaseFragment<MineMvpView, MinePresenter>
        implements MineMvpView, View.OnClickListener {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_vip_status)
    TextView txtVipStatus;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.rl_bind)
    RelativeLayout rlBind;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.img_bind)
    ImageView imgBind;
    @BindView(R.id.img_share)
    ImageView imgShare;
    Unbinder unbinder;

    /**
     * This single WeChat client is used both to send shares and to send the login request from the
     * bind row.
     */
    private IWXAPI api;
    private String wxId;

    private BottomSheet mSheet;
    /**
     * The user's invite code is read once in initViews and appended to every share link built
     * later.
     */
    private String code;
    /**
     * Set by initSocial when any social entry has type 0; the bind row checks it to choose between
     * a tip and a new WeChat login.
     */
    private boolean bindWx = false;

    private Tencent tencent;


    @Override
    protected int getContentViewId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initViews() {
        // Registering here, before any WeChat request is sent, lets fetchWXUserInfo receive the
        // result. It must stay paired with the unregister call in onDestroy.
        AppService.getBus().register(this);
        User user = ModelHelper.fetchUser();

        code = user.getCode();

        if (!TextUtils.isEmpty(user.getAvatar())) {
            Log.d("dms ", user.getAvatar());
        }
        txtName.setText(user.getNickname());
        // The avatar is loaded only when the URL is non-empty; otherwise imgAvatar keeps whatever
        // image the layout gives it.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .dontAnimate()
                    .centerCrop()
                    .into(imgAvatar);
        }
        imgAvatar.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        rlRecord.setOnClickListener(this);
        rlBind.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        imgShare.setOnClickListener(this);


        // The switch icon is hidden here, yet initSocial and unBind still change its image.
        imgBind.setVisibility(View.GONE);

        //注册第三方分享。
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());

        //微信分享
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");

        //获取社交账号绑定信息
        mPresenter.fetchSocial();


        // The sheet is built once and reused. Its grid comes from R.menu.share, and the listener
        // switches on the menu item id: WeChat chat sends shareWX(true), moments sends
        // shareWX(false).
        mSheet = new BottomSheet.Builder(getContext(), R.style.BottomSheet_CustomizedDialog)
                .grid()
                .title("分享小学神")
                .sheet(R.menu.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.share_qq:


                                shareqq();
                                break;
                            case R.id.share_wechat:
                                shareWX(true);
                                break;
                            case R.id.share_moments:
                                shareWX(false);
                                break;
                            case R.id.share_weibo:
                                shareWb();

                                break;

                        }
                    }
                })
                .build();
    }


    /**
     * Called by the event bus with the WeChat profile after a login. The fields are passed to
     * bindSocial with social type 0, the same type that initSocial treats as WeChat. intro joins
     * province and city with no separator; because Java concatenation turns null into "null", a
     * missing province appears as that text.
     */
    @Subscribe
    public void fetchWXUserInfo(UserInfo userInfo) {
        String socialId = userInfo.getOpenid();
        String nickname = userInfo.getNickname();
        String avatar = userInfo.getHeadimgurl();
        String intro = userInfo.getProvince() + userInfo.getCity();
        String unionId = userInfo.getUnionid();

        mPresenter.bindSocial(socialId, unionId, 0,
                nickname, avatar, intro);

    }

    /**
     * On every call this installs the Weibo SDK, registers a share handler and sends a webpage
     * message holding the invite link. The message uses a fresh GUID as its identifier and the app
     * logo as the thumbnail.
     */
    private void shareWb() {

        // 创建微博实例
        WbSdk.install(getContext(), new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY",
                "http://app.example/oauth2/weibo/redirect",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        WbShareHandler shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        // 初始化微博的分享消息
        WeiboMultiMessage message = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl = "http://app.example/wx/reg?inviteCode=" + code;
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "小学神-分享";
        mediaObject.description = "小学神app";


        // 设置分享缩略图
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        mediaObject.setThumbImage(bmp);

        message.mediaObject = mediaObject;
        shareHandler.shareMessage(message, false);
    }

    /**
     * toSession picks the chat scene when true and the timeline scene when false. The transaction
     * is the current time in milliseconds as a string.
     */
    private void shareWX(boolean toSession) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://app.example/wx/reg?inviteCode=" + code;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "小学神-分享";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.setThumbImage(thumb);


        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (toSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);


    }

    /**
     * Shares the invite link to QQ through a Bundle of SDK keys. All three listener callbacks are
     * empty, so success, failure and cancel all leave the page unchanged.
     */
    private void shareqq() {
        final Bundle bundle = new Bundle();
        bundle.putString("targetUrl", "http://app.example/wx/reg?inviteCode=" + code);//目标链接
        bundle.putString("title", "小学神-分享");
        bundle.putString("imageUrl", "http://img3.cache.netease.com/photo/0005/2013-03-07/8PBKS8G400BV0005.jpg");
        bundle.putString("summary", "小学神app");
        bundle.putString("appName", "小学神");
        bundle.putString("req_type", "星期几YOUR_QQ_APP_ID");
        tencent.shareToQQ(getActivity(), bundle, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each resume reloads the avatar and asks for user info and VIP state; the answers arrive in
     * refreshUserInfo and updateVipInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        User user = ModelHelper.fetchUser();
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .into(imgAvatar);
        }

        //你是否参与课程及正在学习课程数量信息
        mPresenter.fetchUserInfo();
        //Vip信息
        mPresenter.fetchVipInfo();

    }

    @Override
    protected MineMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MinePresenter obtainPresenter() {
        mPresenter = new MinePresenter();
        return mPresenter;
    }


    /**
     * Asks for confirmation first. Only the positive button calls the presenter with the given id
     * and type; the negative button just closes the dialog.
     */
    private void unBind(final String id, final int socialType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定取消绑定吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.unBind(id, socialType);
            }
        });

        builder.show();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The avatar case passes the current uid from
        // GenApplication.sUid to the profile screen.
        switch (v.getId()) {

            case R.id.img_avatar:
                Bundle bundle = new Bundle();
                bundle.putInt("uid", GenApplication.sUid);
                CommonUtil.startActivity(getActivity(), imgAvatar, MyHomePageActivity.class,
                        bundle, "avatar");

                break;
            case R.id.rl_vip:
                CommonUtil.startActivity(getActivity(), rlVip, VipActivity.class, null);

                break;
            case R.id.rl_record:
                CommonUtil.startActivity(getActivity(), rlRecord, OrderActivity.class, null);

                break;
            case R.id.rl_bind:
                // When already linked this only shows a tip. Otherwise it sends a WeChat login
                // request with the snsapi_userinfo scope, and the result returns later as a
                // UserInfo event.
                if (bindWx) {
                    showTipMessage("社交信息已绑定");

                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    api.sendReq(req);
                }

                break;
            case R.id.rl_feedback:
                CommonUtil.startActivity(getActivity(), rlFeedback, FeedbackActivity.class, null);

                break;
            case R.id.rl_setting:
                CommonUtil.startActivity(getActivity(), rlSetting, SettingActivity.class, null);

                break;
            case R.id.img_share:
                mSheet.show();
                break;

        }

    }


    @Override
    public void onDestroy() {
        // An open sheet is dismissed before the fragment is destroyed, and the bus registration
        // from initViews is removed.
        if (null != mSheet && mSheet.isShowing()) {
            mSheet.dismiss();
        }
        AppService.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initSocial(List<UserSocials> socials) {
        // The flag and icon are first reset to unlinked, so an empty list, or one with no type 0
        // entry, leaves the page in the unlinked state.
        bindWx = false;

        imgBind.setImageResource(R.mipmap.ic_switch_u);

        if (socials.size() > 0) {

            for (int i = 0; i < socials.size(); i++) {
                // For each type 0 entry the page is marked linked and the social id is stored. The
                // avatar is chosen in this order: the user's own avatar, then the social avatar,
                // then the default image.
                if (0 == socials.get(i).getSocialType()) {
                    bindWx = true;
                    imgBind.setImageResource(R.mipmap.ic_switch_s);
                    wxId = socials.get(i).getSocialId();
                    User user = ModelHelper.fetchUser();


                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        Glide.with(getContext())
                                .load(user.getAvatar())
                                .into(imgAvatar);
                    } else if (!socials.get(i).getSocialAvatar().isEmpty()) {
                        Glide  .with(this   )
                                .load(socials.get(i).getSocialAvatar())
                                .into(imgAvatar);
                    }else{
                        Glide  .with(this   )
                                .load(R.mipmap.img_user)
                                .into(imgAvatar);
                    }
                }

            }

        }


    }

    @Override
    public void unBind() {
        // Restores the avatar from the user record, or the default image if that is empty, and
        // switches the icon back to unlinked. bindWx is not changed here.
        User user = ModelHelper.fetchUser();
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .into(imgAvatar);
        }else{
            Glide  .with(this   )
                    .load(R.mipmap.img_user)
                    .into(imgAvatar);
        }

        imgBind.setImageResource(R.mipmap.ic_switch_u);

    }

    @Override
    public void refreshUserInfo(User user) {

        txtName.setText(user.getNickname());
        // Shows the user's course count after a fixed label, for example 4 gives "参加课程 4".
        txtStatus.setText("参加课程 " + user.getStudyLessonNum());


    }

    @Override
    public void updateVipInfo(UserVip vip) {
        // A null result leaves the VIP text as it was; any non-null object marks the VIP as
        // active.
        if(vip != null){
            txtVipStatus.setText("已开通");
        }
    }


}
