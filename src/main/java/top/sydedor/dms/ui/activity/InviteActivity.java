/*
 * Shows how many users the current user has invited, lists them, and lets the user share an invite
 * link that carries their invite code. initViews reads the code from the stored user. The invite
 * button opens a bottom sheet whose items lead to Weibo, WeChat chat, WeChat timeline or QQ
 * sharing, and each builds a link from that code. initViews starts the presenter's fetchInvites
 * last, and the result arrives in showInvites, which fills the adapter's list.
 */
package top.sydedor.dms.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.UserInvite;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.adapter.InviteAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.InviteMvpView;
import top.sydedor.dms.ui.presenter.InvitePresenter;

public class InviteActivity extends BaseActivity<InviteMvpView, InvitePresenter>  implements InviteMvpView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_intro)
    TextView txtIntro;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_invite)
    Button txtInvite;

    private InviteAdapter mAdapter;

    /**
     * The list mAdapter shows; it is changed in place and the adapter is notified, never replaced.
     */
    private List<UserInvite> invites=new ArrayList<>();
    private Tencent tencent;
    private IWXAPI api;
    private BottomSheet mSheet;
    /**
     * Invite code appended to every share link; set in initViews.
     */
    private String code;

    @Override
    protected int getContentViewId() {
        return R.layout.activty_invite;
    }

    @Override
    protected void initViews() {

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtTitle.setText(R.string.invite_award);
        // Must run before any share, because all three share methods read code.
        code = ModelHelper.fetchUser().getCode();
        String introText="成功邀请一位好友注册，您将获得一个月会员。赶紧去邀请吧！";
        SpannableStringBuilder style = new SpannableStringBuilder(introText);
        // Colours characters 15 to 19, the "一个月会员" (one month's membership) part of the text.
        // Changing the text shifts these offsets.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 15, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtIntro.setText(style);
        txtInvite.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new InviteAdapter(this,invites);
        recyclerView.setAdapter(mAdapter);

        // Both share clients are created once here and reused by shareqq and shareWX.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", InviteActivity.this.getApplicationContext());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        mSheet = new BottomSheet.Builder(this, R.style.BottomSheet_CustomizedDialog).grid().title("分享课程").sheet(R.menu.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the id of the tapped item from R.menu.share; ids not listed here do
                // nothing.
                switch (which) {
                    case R.id.share_weibo:
                        shareWb();
                        break;
                    case R.id.share_moments:
                        shareWX(false);
                        break;
                    case R.id.share_qq:
                        shareqq();
                        break;
                    case R.id.share_wechat:
                        shareWX(true);
                        break;
                }
            }
        }).build();

        // Started after the adapter is attached, so showInvites can update it.
        mPresenter.fetchInvites();
    }


    private void shareWb() {
        // On every call, the SDK is installed and a share handler registered before the message is
        // sent.
        WbSdk.install(this,new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://auth.example/oauth2/weibo/redirect",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        WbShareHandler shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();

        WeiboMultiMessage message=new WeiboMultiMessage();
        WebpageObject mediaObject=new WebpageObject();
        mediaObject.actionUrl="http://invite.example/wx/reg?inviteCode=" + code;
        // A fresh GUID identifies each shared web page object.
        mediaObject.identify= Utility.generateGUID();
        mediaObject.title="小学神-邀请";
        mediaObject.description="小学神邀请注册";
        // The logo is decoded again for each share and used as the link thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        mediaObject.setThumbImage(bmp);
        message.mediaObject=mediaObject;

        shareHandler.shareMessage(message,false);
    }

    private void shareWX(boolean toSession) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl="http://invite.example/wx/reg?inviteCode=" + code;
        WXMediaMessage msg=new WXMediaMessage(webpage);
        msg.title="小学神-邀请";

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req=new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction= String.valueOf(System.currentTimeMillis());
        req.message=msg;
        // true sends to a chat session, false to the timeline.
        if(toSession){
            req.scene= SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene= SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    private void shareqq() {
        Bundle bundle=new Bundle();
        bundle.putString("targetUrl","http://invite.example/wx/reg?inviteCode=" + code);
        bundle.putString("title","小学神-邀请");
        bundle.putString("imageUrl","http://img.example/static/icon.png");
        bundle.putString("summary","小学神邀请注册");
        bundle.putString("appName","小学神");
        bundle.putString("req_type","星期几YOUR_QQ_APP_ID");
        // The listener ignores completion, error and cancel, so the screen shows nothing about the
        // outcome.
        tencent.shareToQQ(this,bundle,new IUiListener(){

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

    @Override
    protected InviteMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected InvitePresenter obtainPresenter() {
        mPresenter=new InvitePresenter();
        return mPresenter;
    }

    /**
     * Only the invite button is registered with this listener, so any click here opens the share
     * sheet.
     */
    @Override
    public void onClick(View v) {
        mSheet.show();
    }

    @Override
    public void showInvites(List<UserInvite> userInvites) {
        // An empty result changes only the count text; the list keeps whatever it held before.
        if(userInvites.size()==0){
            txtNum.setText("您还没有邀请过任何人");
        }else{
            txtNum.setText("您已成功邀请"+userInvites.size()+"人");
            // Clearing and then adding keeps the same list instance that the adapter holds.
            invites.clear();
            invites.addAll(userInvites);

            mAdapter.notifyDataSetChanged();
        }
    }
}
