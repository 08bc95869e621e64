/*
 * Shows one lesson: its name, comment count, favourite state and a list of content groups with
 * their sections, plus share, download, comment and intro actions. initViews reads lessonId and
 * sectionId from the arguments and requests the detail and the contents from the presenter.
 * Results reach the view callbacks showDetail, initContents, favor and unFavor. mLesson stays null
 * until showDetail runs, and the share targets that read it are gated on it. initContents marks
 * the chosen section and, when no section was given, reports the first one to the listener from
 * setOnSectionReadyListener.
 */
package top.sydedor.dms.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.CourseDetailEvent;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.ui.activity.CourseCommentActivity;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.ui.activity.DownloadListActivity;
import top.sydedor.dms.ui.adapter.ContentAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.ContentsMvpView;
import top.sydedor.dms.ui.presenter.ContentsPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class ContentsFragment extends BaseFragment<ContentsMvpView,ContentsPresenter> implements ContentsMvpView,
        View.OnClickListener  {

    @BindView(R.id.txt_comment_number)
    TextView txtCommentNum;
    @BindView(R.id.txt_intro)
    TextView txtIntro;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.txt_coursename)
    TextView txtCourseName;
    @BindView(R.id.img_favor)
    ImageView imgFavor;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    private ContentAdapter mAdapter;
    /**
     * Both ids are read from the arguments in initViews, where a missing key reads as 0. A section
     * id of 0 means "select the first section".
     */
    private int mLessonId;
    private int mSectionId;
    private BottomSheet mSheet;
    public int flag = 0;
    private Lesson mLesson;
    private Tencent tencent;
    private CourseDetailActivity.OnSectionReadyListener onSectionReadyListener;
    private IWXAPI api;
    /**
     * Holds 1 when the lesson is favourited and 0 otherwise. showDetail seeds it, and favor and
     * unFavor flip it; the favourite click listener reads it to choose which request to send.
     */
    private int isFavor = 0;
    /**
     * This is the same list instance the adapter was built with, so initContents refills it in
     * place instead of replacing it.
     */
    private List<LessonContent> contentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.frag_contents;
    }

    @Override
    protected void initViews() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
        // getArguments() must be non-null here, or this line throws.
        mLessonId = getArguments().getInt("lessonId");
        mSectionId = getArguments().getInt("sectionId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        mAdapter = new ContentAdapter(getContext(), contentList);
        recycler.setAdapter(mAdapter);
        // No order between the two replies is assumed. Code that needs the lesson detail checks
        // mLesson instead.
        mPresenter.fetchDetail(mLessonId);
        mPresenter.fetchLessonContents(mLessonId);
        txtIntro.setOnClickListener(this);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSheet is built later in this same method, and a click can only arrive after
                // initViews returns, so it is set by then.
                mSheet.show();
            }
        });
        imgDownload.setOnClickListener(this);
        llComment.setOnClickListener(this);

        // Both WeChat targets go through shareWX and differ only in the scene. Until showDetail has
        // set mLesson, only the link-only share_more does anything.
        mSheet = new BottomSheet.Builder(getContext(), R.style.BottomSheet_CustomizedDialog).grid().sheet(R.menu.share).listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mLesson == null && which != R.id.share_more) {
                    return;
                }
                switch (which) {
                    case R.id.share_wechat: {
                        shareWX(true);
                        break;
                    }
                    case R.id.share_moments: {
                        shareWX(false);
                        break;
                    }
                    case R.id.share_weibo: {
                        shareWb();
                        break;
                    }
                    case R.id.share_qq: {
                        shareqq();
                        break;
                    }
                    case R.id.share_more: {
                        shareMore();
                        break;
                    }
                }
            }
        }).build();
        WindowManager.LayoutParams p = mSheet.getWindow().getAttributes();
        mSheet.getWindow().setAttributes(p);
        mSheet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void shareMore() {
        // Sends a plain-text ACTION_SEND with only the lesson link. It needs just mLessonId, which
        // is why it works before the detail arrives. createChooser always shows the picker rather
        // than a remembered default app.
        Intent moreIntent = new Intent();
        moreIntent.setAction(Intent.ACTION_SEND);
        moreIntent.setType("text/plain");
        moreIntent.putExtra(Intent.EXTRA_TEXT, "http://v3.lessons.example/wx/lessons/" +mLessonId);
        startActivity(Intent.createChooser(moreIntent, "分享到"));
    }

    private void shareWb() {
        // The Weibo SDK is installed with the app key, redirect URL and permission scopes on every
        // share. A handler for the hosting activity is then registered before the message is sent.
        WbSdk.install(getContext(),new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://lessons.example/oauth2/weibo/redirect",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        WbShareHandler shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl ="http://v3.lessons.example/wx/lessons/" + mLessonId;
        // generateGUID gives each shared object a fresh identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = mLesson.getName();
        mediaObject.description = mLesson.getIntro();
        // The thumbnail is the app logo decoded from resources, not the lesson image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        mediaObject.setThumbImage(bmp);
        message.mediaObject = mediaObject;
        shareHandler.shareMessage(message, false);
    }

    /**
     * A session value of true sends to a chat session, and false sends to the timeline. Both read
     * mLesson, so the sheet's guard must have passed.
     */
    private void shareWX(boolean session) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://v3.lessons.example/wx/lessons/"+mLessonId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mLesson.getName();
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds, which tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (session) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * Unlike the other targets, QQ gets the lesson's own image URL and intro. The listener leaves
     * completion, error and cancel empty, so the outcome is not reported back.
     */
    private void shareqq() {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", "http://v3.lessons.example/wx/lessons/"+mLessonId);
        bundle.putString("title", mLesson.getName());
        bundle.putString("imageUrl", mLesson.getImgs());
        bundle.putString("summary", mLesson.getIntro());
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

    @Override
    public void favor() {
        // Switches the local state and icon to favourited, so the next click on imgFavor sends
        // unFavor.
        isFavor = 1;
        imgFavor.setImageResource(R.mipmap.ic_collection_s);
        CommonUtil.showToastTip("收藏成功");
    }

    @Override
    public void unFavor() {
        // Switches back to not favourited, so the next click sends favor.
        isFavor = 0;
        imgFavor.setImageResource(R.mipmap.ic_collection_n);
        CommonUtil.showToastTip("取消收藏");
    }

    @Override
    protected ContentsMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ContentsPresenter obtainPresenter() {
        mPresenter = new ContentsPresenter();
        return mPresenter;
    }

    @Override
    public void initContents(List<LessonContent> contents) {
        // The marks below are set on contents, but addAll copies the same element references into
        // contentList. The adapter therefore sees the marks.
        contentList.clear();
        contentList.addAll(contents);
        // Marks the selected section (first one when none was given) with 11
        for (int i = 0; i < contents.size(); i++) {
            // Nothing is marked when no listener is set. With mSectionId 0, the first group that
            // has a section gets its first section marked and reported, and the loop stops. For
            // example, with groups [[], [s5, s6]], group 0 is skipped and s5 is marked. With a
            // given id, the matching section is marked in every group that holds it, and the
            // listener is not called.
            if (onSectionReadyListener != null && !contents.isEmpty() && !contents.get(i).getLessonSections().isEmpty()) {
                if (mSectionId == 0) {
                    contents.get(i).getLessonSections().get(0).setDeleted(11);
                    onSectionReadyListener.onSectionReady(contents.get(i).getLessonSections().get(0));
                    break;
                } else {
                    for (int j = 0; j < contents.get(i).getLessonSections().size(); j++){
                        if (mSectionId == contents.get(i).getLessonSections().get(j).getId()){
                            contents.get(i).getLessonSections().get(j).setDeleted(11);
                            // This break leaves only the inner search; the outer loop goes on
                            // through the remaining groups.
                            break;
                        }
                    }
                }

            }
        }
        // A single refresh runs after all marks are set.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(LessonDetail lessonDetail) {
        // getLesson() and its name must be non-null. An empty name leaves the current title text
        // unchanged.
        if (!lessonDetail.getLesson().getName().isEmpty()) {
            txtCourseName.setText("" + lessonDetail.getLesson().getName());
        }
        // A negative count leaves the text as it was; a count of 12 shows "12条评论" (12 comments).
        if (lessonDetail.getLesson().getRateNum()>=0){
            txtCommentNum.setText(lessonDetail.getLesson().getRateNum() + "条评论");
        }
        mLesson = lessonDetail.getLesson();
        if (lessonDetail.getFavor() == 1) {
            imgFavor.setImageResource(R.mipmap.ic_collection_s);
        }else {
            imgFavor.setImageResource(R.mipmap.ic_collection_n);
        }
        // Any value other than 0 makes the next click send unFavor, although only 1 shows the
        // filled icon.
        isFavor = lessonDetail.getFavor();
        // The favourite listener is attached only once the detail is known, so clicks before that
        // do nothing. Each showDetail call replaces the listener.
        imgFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavor == 0) {
                    mPresenter.favor(mLessonId);
                } else {
                    mPresenter.unFavor(mLessonId);
                }
            }
        });
    }

    /**
     * This must be set before initContents runs. Without it, no section is marked or reported.
     */
    public void setOnSectionReadyListener(CourseDetailActivity.OnSectionReadyListener onSectionReadyListener) {
        this.onSectionReadyListener = onSectionReadyListener;
    }

    public ContentAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void onClick(View v) {
        // The bundle carries lessonId for the download and comment screens; the intro branch does
        // not use it.
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", mLessonId);
        switch (v.getId()){
            case R.id.img_download:
                // CourseDetailActivity.mStatus is read statically. A value of 1 shows a VIP-only
                // toast, 2 shows a pay-first toast, and anything else opens the download list.
                if (CourseDetailActivity.mStatus == 1) {
                    CommonUtil.showToastTip("vip 限定，无法下载");
                }
                else if (CourseDetailActivity.mStatus == 2) {
                    CommonUtil.showToastTip("请在付费后下载");
                }else {
                    // The cast needs this fragment to be hosted by CourseDetailActivity; any other
                    // host throws ClassCastException.
                    CommonUtil.startActivity((CourseDetailActivity) getContext(), imgDownload, DownloadListActivity.class, bundle);
                }
                break;
            case R.id.ll_comment:
                CommonUtil.startActivity(getActivity(), llComment, CourseCommentActivity.class, bundle);
                break;
            case R.id.txt_intro:
                // Posts CourseDetailEvent(1) on the app-wide bus. Subscribers to that event handle
                // the intro; this fragment does nothing else for the click.
                AppService.getBus().post(new CourseDetailEvent(1));
                break;

        }
    }
}
