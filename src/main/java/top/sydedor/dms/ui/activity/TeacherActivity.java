/*
 * Shows one teacher's profile and a paged list of their lessons, lets the user follow or unfollow
 * them, and shares the teacher's web page to QQ, WeChat chat, WeChat Moments or Weibo. initViews
 * reads the teacherId extra, wires the list and its load-more scroll listener, and asks
 * TeacherPresenter for the first lesson page and the profile. The presenter answers through
 * showLesson and showTeacherInfo. showTeacherInfo stores mTeacher, which every share method reads,
 * so the share sheet does nothing until the profile has arrived. mPage is shared by onLoadMore and
 * showLesson, and the follow flag is shared by the follow button and showTeacherInfo.
 */
package top.sydedor.dms.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.Teacher;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.adapter.HomePageCourseAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.TeacherMvpView;
import top.sydedor.dms.ui.presenter.TeacherPresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;
import top.sydedor.dms.util.common.CommonUtil;

public class TeacherActivity extends BaseActivity<TeacherMvpView, TeacherPresenter> implements TeacherMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.txt_brief)
    TextView txtBrief;
    @BindView(R.id.txt_intro)
    TextView txtIntro;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Renders lessonList. The list is changed in place, so notifyDataSetChanged is enough to
     * refresh it.
     */
    private HomePageCourseAdapter mAdapter;
    private BottomSheet mSheet;
    /**
     * The adapter holds this same instance, so it must be cleared and filled rather than replaced.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    private int teacherId;
    private String mAvatarUrl;
    private Teacher mTeacher;
    @BindView(R.id.img_follow)
    ImageView imgFollow;

    /**
     * 0 means not following and 1 means following. showTeacherInfo sets it from the server, and
     * the follow button flips it.
     */
    private int follow = 0;
    /**
     * Zero-based page index. Each request asks from offset mPage * 15, so page 2 starts at item
     * 30.
     */
    protected int mPage = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher;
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
        // The launching intent must carry extras, or getExtras() returns null here. A missing
        // "teacherId" key reads as 0.
        teacherId = getIntent().getExtras().getInt("teacherId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomePageCourseAdapter(this, lessonList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(linearLayoutManager, this, 0));
        // mPage is still 0 here, so the first lesson request starts at offset 0. It is sent
        // together with the profile request, and neither reply depends on the other.
        mPresenter.fetchLessons(teacherId, mPage * 15);
        mPresenter.fetchTeacherInfo(teacherId);
        imgFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and flag switch at once, without waiting for the follow request to
                // return. A later showTeacherInfo overwrites the flag with the server's value.
                if (follow == 0) {
                    mPresenter.follow(teacherId);//关注
                    imgFollow.setImageResource(R.mipmap.ic_following_teacher);
                    follow = 1;
                } else {
                    mPresenter.unFollow(teacherId);//取消关注
                    imgFollow.setImageResource(R.mipmap.ic_follow);
                    follow = 0;
                }
            }
        });
        // Avatar taps go to onClick below, which opens the gallery only once an avatar URL is
        // known.
        imgAvatar.setOnClickListener(this);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());//替换成自己的APP_ID
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSheet.show();
            }
        });
        // "which" is the id of the chosen item from R.menu.share. Ids not listed in the switch do
        // nothing, and neither does any pick before showTeacherInfo has set mTeacher.
        mSheet = new BottomSheet.Builder(this, R.style.BottomSheet_CustomizedDialog).grid().title("分享教师").sheet(R.menu.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (mTeacher == null) {
                    return;
                }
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
        }).build();
    }

    /**
     * Installs the Weibo SDK and registers a share handler on every call. It then shares a webpage
     * object built from the teacher's page URL, name and intro, with the bundled logo as
     * thumbnail. It relies on mTeacher being non-null, which the sheet listener checks first.
     */
    private void shareWb() {
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://teaching.example/oauth2/weibo/redirect",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        WbShareHandler shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl = "http://v3.teaching.example/wx/teachers/" + mTeacher.getId();
        // Each share gets a freshly generated GUID as its identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = mTeacher.getName();
        mediaObject.description = mTeacher.getIntro();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        mediaObject.setThumbImage(bmp);
        message.mediaObject = mediaObject;
        shareHandler.shareMessage(message, false);
    }

    private IWXAPI api;

    private Tencent tencent;

    /**
     * isFriend true sends to a WeChat chat session and false posts to the Moments timeline. Both
     * use the teacher's page URL and name with the bundled logo.
     */
    private void shareWX(boolean isFriend) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://v3.teaching.example/wx/teachers/" + mTeacher.getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTeacher.getName();
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags this request, so requests sent in different
        // milliseconds get different transaction ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (isFriend)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * The QQ share uses the teacher's cover URL as its image, while the WeChat and Weibo shares
     * use the bundled logo bitmap.
     */
    private void shareqq() {
        Bundle params = new Bundle();
        params.putString("targetUrl", "http://v3.teaching.example/wx/teachers/" + mTeacher.getId());
        //这条分享消息被好友点击后的跳转URL。
        params.putString("title", mTeacher.getName());
        //分享的标题。
        params.putString("imageUrl", mTeacher.getCover());
        //分享图片的URL
        params.putString("summary", mTeacher.getIntro());
        //分享的消息摘要
        params.putString("appName", " ");
        //手Q客户端顶部返回按钮文字
        params.putString("req_type", "\u661F\u671F\u51E0YOUR_QQ_APP_ID");
        // All three callbacks are empty, so a completed, failed or cancelled QQ share gives the
        // user no feedback.
        tencent.shareToQQ(this, params, new IUiListener() {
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
    protected TeacherMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TeacherPresenter obtainPresenter() {
        // Sets mPresenter as well as returning it, so the field is usable before the base class
        // stores the result.
        mPresenter = new TeacherPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Only the avatar is handled. The gallery receives the single avatar URL under "gallery",
        // with "current" set to -1.
        switch (v.getId()) {
            case R.id.img_avatar:
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("gallery", mAvatarUrl);
                    bundle.putInt("current", -1);
                    CommonUtil.startActivity(this, imgAvatar, GalleryActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showTeacherInfo(TeacherIndex teacherIndex) {
        // mTeacher is set first, and that unlocks the share sheet. The avatar URL is stored and
        // loaded only when non-empty; otherwise mAvatarUrl keeps its previous value, null on first
        // load, and avatar taps do nothing.
        mTeacher = teacherIndex.getTeacher();
        if (!TextUtils.isEmpty(teacherIndex.getTeacher().getAvatar())) {
            mAvatarUrl = teacherIndex.getTeacher().getAvatar();
            Glide.with(this).load(teacherIndex.getTeacher().getAvatar()).into(imgAvatar);
        }
        txtName.setText(teacherIndex.getTeacher().getName());
        // The view named txtIntro shows the valuation, and txtBrief shows the intro.
        txtIntro.setText(teacherIndex.getTeacher().getValuation());
        txtBrief.setText(teacherIndex.getTeacher().getIntro());
        // Only the following state changes the icon. For 0 the icon keeps whatever it currently
        // shows.
        follow = teacherIndex.getFollow();
        if (follow == 1) {
            imgFollow.setImageResource(R.mipmap.ic_following_teacher);
        }
    }

    @Override
    public void showLesson(List<Lesson> lessons) {
        // Page 0 replaces the list and later pages append to it. An empty later page adds nothing.
        if (mPage == 0) lessonList.clear();
        lessonList.addAll(lessons);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the first load-more asks from offset 15.
        mPage++;
        mPresenter.fetchLessons(teacherId, mPage * 15);
    }
}
