/*
 * Shows one course: a 16:9 video player on top, tabs for contents, details and comments below, and
 * a bottom bar whose actions depend on whether the lesson is free, free for members or paid.
 * initViews sizes the player, wires listeners and asks the presenter for the lesson detail, cart
 * count and VIP info. The presenter answers through the view callbacks showDetail, started,
 * fetchVideo and updateVipInfo. fetchVideo passes each video to prepare4Play, which picks a stream
 * and a trial limit before one of the preparePlayer variants starts it. Section changes and
 * leaving the screen post learning records built from mStartTime, mSectionId and the player
 * position.
 */
package top.sydedor.dms.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eguan.monitor.EguanMonitorAgent;
import com.google.android.exoplayer2.util.Util;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.renterel.dms.R;
import com.renterel.dms.union.logic.UnionPlay;
import com.renterel.dms.union.pojo.UnionPlusCode;
import com.renterel.dms.union.pojo.VideoResult;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.download.TasksManager;
import top.sydedor.dms.model.event.CourseDetailEvent;
import top.sydedor.dms.model.event.DownloadEvent;
import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.LessonId;
import top.sydedor.dms.model.pojo.RecordProgress;
import top.sydedor.dms.model.pojo.Section;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.ContentsFragment;
import top.sydedor.dms.ui.fragment.CourseCommentFragment;
import top.sydedor.dms.ui.fragment.CourseDetailFragment;
import top.sydedor.dms.ui.mvpview.CourseDetailMvpView;
import top.sydedor.dms.ui.presenter.CourseDetailPresenter;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.GenUIUtil;
import top.sydedor.dms.util.common.StatusBarHelper;
import top.sydedor.exoplayer.ui.ExoVideoPlaybackControlView;
import top.sydedor.exoplayer.ui.ExoVideoView;
import top.sydedor.exoplayer.ui.SimpleMediaSource;

/**
 * MVP view for the course screen. It also receives bus events for page switches, section choices
 * and downloads while it is registered between initViews and onDestroy.
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailMvpView, CourseDetailPresenter> implements CourseDetailMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_detail)
    ViewPager viewPager;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_start_learn)
    TextView txtStartLearn;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.rl_unpay)
    RelativeLayout rlUnpay;
    @BindView(R.id.playerView)
    ExoVideoView playerView;
    @BindView(R.id.txt_cart)
    TextView txtCart;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.txt_cart_num)
    TextView txtCartNum;
    @BindView(R.id.txt_learn_num)
    TextView txtLearnNum;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.view_statusBar_holder)
    View viewStatusBarHolder;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.txt_history)
    TextView txtHistory;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.txt_zan)
    TextView txtZan;


    /**
     * Holds the dialog made by the latest initDialog call, so its button listeners can dismiss it.
     */
    private Dialog tipsDialog;

    private Tencent tencent;

    /**
     * Comment and like counts from the lesson detail, handed to the tab fragments as arguments.
     */
    private int rateNum;
    private int upNum;

    /**
     * Status bar height plus the toolbar dimension, measured once after the first layout; hideTop
     * slides the top bar up by this many pixels.
     */
    private int mTopHeight;
    /**
     * Screen size as measured in initViews; static, so every instance shares the last measurement.
     * Portrait and landscape sizing both derive from it.
     */
    private static int sHeight;
    private static int sWidth;

    /**
     * Static and public, so it holds the status from the most recent showDetail of any instance.
     * onClick, fetchVideo, prepare4Play and the two-argument preparePlayer all branch on it.
     */
    public static int mStatus = 0; // 0: 免费, 1: 会员免费, 2: 付费
    /**
     * 1 when the server reports the user has already started this lesson; read by the start button
     * for free lessons.
     */
    private int mStarted;

    private Lesson mLesson;
    /**
     * Last learning progress from the lesson detail, or null when the user has none; its section
     * and progress decide where playback resumes.
     */
    private RecordProgress mRecord;


    private ContentsFragment contentFragment;
    private CourseDetailFragment detailFragment;
    private CourseCommentFragment commentFragment;
    private TabViewPagerAdapter tabViewPagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 1 when the user has liked the lesson, 0 otherwise; flipped locally on each like tap.
     */
    private int isFavor = 0;
    private int isZan = 0;

    private IWXAPI api;


    /**
     * Section currently chosen for playback and learning records; 0 until showDetail or the
     * contents fragment supplies one.
     */
    private int mSectionId = 0;
    private int mLessonId = 0;

    /**
     * Playback position in seconds and the wall-clock start and end in milliseconds of the current
     * viewing. mStartTime > 0 means a video was started and a record is still owed.
     */
    private int mProgress = 0;
    private long mStartTime = 0;
    private long mEndTime = 0;


    /**
     * 1 while the player is in portrait and 2 while it is in landscape, set only by
     * changeToPortrait and changeToLandscape.
     */
    private int orientation = 1;

    /**
     * 1 when the lesson is finished; this switches the start button to restarting the lesson.
     */
    private int finished = 0; //是否已经学完该课程


    /**
     * User code from UnionPlay; it stays empty unless the VIP channel matches and the fetch
     * succeeds, and while empty fetchVideo skips the union path.
     */
    private String woPlusCode = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_detail;
    }

    /**
     * Runs once on creation. The presenter requests sent here come back through the MVP callbacks,
     * so the views they touch must already be bound and sized.
     */
    @Override
    protected void initViews() {
        // Registered first so bus events that arrive during setup reach the @Subscribe methods;
        // onDestroy unregisters.
        AppService.getBus().register(this);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        sHeight = dm.heightPixels;
        sWidth = dm.widthPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = sWidth;
        // Integer 16:9 height, e.g. a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        layoutParams.height = sWidth * 9 / 16;
        playerView.setLayoutParams(layoutParams);


        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");




        // The top bar follows the player controls: it slides in when they show and out when they
        // hide.
        playerView.setControllerVisibilityListener(new ExoVideoPlaybackControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    showTop();
                } else {
                    hideTop();
                }
            }
        });


        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // In portrait the back arrow leaves the screen through exit, which may post a
                // learning record first; in landscape it only returns the player to portrait.
                if (orientation == 1) {
                    exit();
                } else {
                    playerView.setPortrait(true);
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    changeToPortrait();
                }
            }
        });

        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the height is measured once; the
                // removeOnGlobalLayoutListener overload needs API 16, hence the annotation.
                toolbar.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);

                int statusHeight = StatusBarHelper.measureStatusHeight(
                        CourseDetailActivity.this);

                // Example: a 72 px status bar plus a 144 px toolbar dimension gives mTopHeight =
                // 216.
                mTopHeight = (int) (statusHeight + getResources().getDimension(R.dimen.pd48));
            }
        });

        // The caller must pass the lesson id as an int extra; with no extras getExtras returns
        // null and this line throws.
        mLessonId = getIntent().getExtras().getInt("lessonId");
        mPresenter.fetchDetail(mLessonId);
        mPresenter.fetchCartCount();
        initPlayer();

        txtCancel.setOnClickListener(this);
        txtComment.setOnClickListener(this);

        mPresenter.fetchVipInfo();


        // TasksManager keeps this activity only through a weak reference; onDestroy calls its
        // onDestroy to match.
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
    }


    /**
     * Builds a new tips dialog on each call with a transparent window background, so the layout
     * draws the whole dialog. Confirm dismisses it and opens VipActivity; cancel only dismisses.
     * The caller must call show.
     */
    private Dialog initDialog(String content) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout
                .layout_tips_dialog, null);
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        TextView confirmBtn = dialogView.findViewById(R.id.btn_confirm);
        TextView cancelBtn = dialogView.findViewById(R.id.btn_cancel);


        tipsDialog = new Dialog(this);
        tipsDialog.setContentView(dialogView);
        //去掉Dialog默认的背景  完全自定义Dialog样式
        tipsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        WindowManager.LayoutParams params = tipsDialog.getWindow().getAttributes();
        tipsDialog.getWindow().setAttributes(params);

        // With null content the text from the layout is kept.
        if (content != null) {
            txtContent.setText(content);
        }


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                CommonUtil.startActivity(CourseDetailActivity.this, btnStart, VipActivity.class, null);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        return tipsDialog;
    }


    @Override
    protected CourseDetailMvpView obtainMvpView() {
        return this;
    }

    /**
     * Assigns mPresenter here as well as returning it, so the field is set as soon as the base
     * class asks for the presenter.
     */
    @Override
    protected CourseDetailPresenter obtainPresenter() {
        mPresenter = new CourseDetailPresenter();
        return mPresenter;
    }


    /**
     * Handles the start, cancel, like and comment clicks; the buttons in the bottom bar get their
     * own listeners in showDetail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                switch (mStatus) {
                    // Free lesson. Not started yet: the presenter's start call leads to the
                    // started callback. Started with no record: play mSectionId. Started and
                    // finished: restart. Otherwise resume the last section.
                    case 0:
                        if (mStarted == 0) {
                            mPresenter.start(mLessonId);
                        } else {
                            if (mRecord == null) {
                                // A downloaded copy plays from position 0. A missing or
                                // zero-length file counts as absent (File.length returns 0 for a
                                // nonexistent file), and the video is fetched from the server.
                                List<Download> downloads =
                                        ModelHelper.fetchDownloadBySectionId(mSectionId);
                                if (downloads == null || downloads.isEmpty()) {
                                    mPresenter.fetchVideo(mSectionId);
                                } else {
                                    File file = new File(downloads.get(0).getPath());
                                    if (file.length() == 0) {
                                        mPresenter.fetchVideo(mSectionId);
                                    } else {
                                        preparePlayer(downloads.get(0).getPath(), 0L);
                                    }
                                }

                            } else {
                                if (finished == 1) {
                                    mPresenter.reStart(mLessonId);
                                } else {
                                    List<Download> downloads =
                                            ModelHelper.fetchDownloadBySectionId(mRecord.getLastSectionId());
                                    if (downloads == null || downloads.isEmpty()) {
                                        mPresenter.fetchVideo(mRecord.getLastSectionId());
                                    } else {
                                        File file = new File(downloads.get(0).getPath());
                                        if (file.length() == 0) {
                                            mPresenter.fetchVideo(mRecord.getLastSectionId());
                                        } else {
                                            preparePlayer(downloads.get(0).getPath(), 0L);
                                        }

                                    }
                                }
                            }
                        }
                        break;
                    // Members-only lesson: the dialog offers to open the VIP page.
                    case 1:
                        initDialog(getResources().getString(R.string.open_vip_tips)).show();
                        break;
                    // Paid lesson: the confirm page gets a one-element list with this lesson id,
                    // its price and name, and status 1. mLesson is set at the end of showDetail,
                    // so this branch needs the detail to have loaded.
                    case 2:
                        Bundle bundle = new Bundle();
                        ArrayList<LessonId> ids = new ArrayList<>();
                        LessonId lessonId = new LessonId();
                        lessonId.setLessonId(mLesson.getId());
                        ids.add(lessonId);
                        bundle.putParcelableArrayList("lessonId", ids);
                        bundle.putDouble("price", mLesson.getPrice());
                        bundle.putString("lessonName", mLesson.getName());
                        bundle.putInt("status", 1);
                        CommonUtil.startActivity(this, txtStartLearn, ConfirmActivity.class, bundle);
                        break;
                }
                break;
            case R.id.txt_cancel:
                rlComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_zan:
                // Like state flips at once, before the presenter answers. Example: isZan 0 sends
                // zan, then 1 - 0 = 1 and the label shows liked.
                if (isZan == 0) {
                    mPresenter.zan(mLessonId);
                } else {
                    mPresenter.unZan(mLessonId);
                }
                isZan = 1 - isZan;
                txtZan.setText(isZan == 1 ? "已赞" : "点赞");
                break;
            case R.id.txt_comment:

                Bundle bundle = new Bundle();
                bundle.putInt("lessonId", mLessonId);
                CommonUtil.startActivity(this, txtComment, CommentActivity.class, bundle);
                break;
        }
    }

    /**
     * Only a VIP whose pay channel contains the given marker gets a union code. The OkHttp
     * callbacks run off the UI thread and only write woPlusCode, which fetchVideo reads later.
     */
    @Override
    public void updateVipInfo(UserVip vip) {
        if (vip == null) {
            return;
        }

        if (vip.getVipPayChannel().contains("沃加")) {
            UnionPlay.fetchUnionCode(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed or unsuccessful request leaves the code empty, so playback falls
                    // back to the normal stream.
                    woPlusCode = "";
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        UnionPlusCode codeResponse = AppService.getGson().fromJson(string, UnionPlusCode.class);
                        woPlusCode = codeResponse.getData().getUserCode();
                    } else {
                        response.close();
                        woPlusCode = "";
                    }
                }
            });
        }

    }

    /**
     * Fills the screen from the lesson detail: history line and start label, like state, the three
     * tab fragments, and the bottom bar for the lesson's status. The lists are only appended to,
     * so each call adds three more titles and fragments.
     */
    @Override
    public void showDetail(LessonDetail lessonDetail) {
        txtLearnNum.setText(lessonDetail.getLesson().getViewCount() + "人在学");
        mRecord = lessonDetail.getLessonProgressVo();
        finished = lessonDetail.getFinished();

        // With a record, playback later resumes its last section. The labels read finished or most
        // recently learned, and the button reads restart or continue.
        if (mRecord != null) {
            mSectionId = mRecord.getLastSectionId();
            if (finished == 1) {
                txtHistory.setText("已学完:" + mRecord.getLastSectionName());
                btnStart.setText("重新学习");
            } else {
                txtHistory.setText("最近学到:" + mRecord.getLastSectionName());
                btnStart.setText("进入学习");
            }

        } else {
            if (finished == 1) {
                // No record, so no last section to name.
                txtHistory.setText("已学完");
                btnStart.setText("重新学习");
            } else {
                txtHistory.setVisibility(View.GONE);
                btnStart.setText("开始学习");
            }

        }
        btnStart.setOnClickListener(this);
        upNum = lessonDetail.getLesson().getUpNum();
        rateNum = lessonDetail.getLesson().getRateNum();
        isZan = lessonDetail.getZan();
        txtZan.setText(isZan == 1 ? "已赞" : "点赞");
        txtZan.setOnClickListener(this);
        titles.add(getString(R.string.detail));
        titles.add(getString(R.string.catalogue));
        titles.add(getString(R.string.comment));
        //prepare fragments
        Bundle args = new Bundle();
        args.putInt("lessonId", mLessonId);
        args.putInt("zannum", upNum);
        args.putInt("commentnum", rateNum);
        // Sections are passed as 0 when there is no record or its last section id is 0, so the
        // fragments receive no saved section.
        args.putInt("sectionId", mRecord == null || mRecord.getLastSectionId() == 0 ?
                0 : mRecord.getLastSectionId());

        detailFragment = new CourseDetailFragment();
        detailFragment.setArguments(args);
        contentFragment = new ContentsFragment();
        // The contents fragment reports a ready section. It becomes the default playback section
        // only when no record exists, so a saved last section is never overwritten.
        contentFragment.setOnSectionReadyListener(new OnSectionReadyListener() {
            @Override
            public void onSectionReady(Section section) {
                if (mRecord == null) {
                    mSectionId = section.getId();
                }
            }
        });
        contentFragment.setArguments(args);
        commentFragment = new CourseCommentFragment();
        commentFragment.setArguments(args);

        // Pages run contents, details, comments, and the pager opens on the contents page. With an
        // offscreen limit of 1, one page on each side stays alive.
        fragments.add(contentFragment);
        fragments.add(detailFragment);
        fragments.add(commentFragment);

        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabViewPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(1);

        double price = lessonDetail.getLesson().getPrice();
        // Saved into the static mStatus and mStarted before the switch, because the click handlers
        // and later playback decisions read them.
        mStatus = lessonDetail.getStatus();
        mStarted = lessonDetail.getStarted();

        switch (lessonDetail.getStatus()) {
            // Free: the cart is hidden. If the lesson is already started, the button reads
            // continue and the bottom bar is hidden. The button starts the lesson through the
            // presenter either way.
            case 0:   // 课程免费
                rlUnpay.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.INVISIBLE);
                txtCartNum.setVisibility(View.INVISIBLE);
                txtCart.setVisibility(View.INVISIBLE);
                imgCart.setVisibility(View.INVISIBLE);
                txtPrice.setText("免费");
                if (lessonDetail.getStarted() == 1) {
                    txtStartLearn.setText("继续学习");
                    flBottom.setVisibility(View.GONE);
                } else {
                    txtStartLearn.setText("开始学习");
                }

                txtStartLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.start(mLessonId);
                    }
                });
                break;
            // Members only: the bottom button shows the VIP dialog, and the top start button is
            // relabelled as a trial view.
            case 1:   // 会员可观看 普通用户看不了
                rlUnpay.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.INVISIBLE);
                txtCartNum.setVisibility(View.INVISIBLE);
                txtPrice.setText("会员免费");
                txtCart.setVisibility(View.INVISIBLE);
                imgCart.setVisibility(View.INVISIBLE);
                txtStartLearn.setText("开始学习");
                txtStartLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDialog(getResources().getString(R.string.open_vip_tips)).show();
                    }
                });
                btnStart.setText("试看");
                break;
            // Paid: the bottom button opens the confirm page with this lesson's id, price and
            // name. The cart icon opens the cart and the cart text adds this lesson to the cart.
            case 2:  // 用户需要付费才能观看
                rlUnpay.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.INVISIBLE);
                txtPrice.setText("¥" + price);
                List<LessonId> lessonIds = new ArrayList<>();
                LessonId lessonId = new LessonId();
                lessonId.setLessonId(mLessonId);
                lessonIds.add(lessonId);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("lessonId", (ArrayList<? extends Parcelable>) lessonIds);
                bundle.putDouble("price", price);
                bundle.putString("lessonName", lessonDetail.getLesson().getName());
                bundle.putInt("status", 1);
                txtStartLearn.setText("开始学习");
                txtStartLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startActivity(CourseDetailActivity.this,
                                txtStartLearn, ConfirmActivity.class, bundle);
                    }
                });

                imgCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startActivity(CourseDetailActivity.this,
                                imgCart, CartActivity.class, null);
                    }
                });

                txtCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cart(mLessonId);
                    }
                });
                btnStart.setText("试看");
                break;
        }
        mLesson = lessonDetail.getLesson();
        txtTitle.setText(lessonDetail.getLesson().getName());
    }


    @Override
    public void favor() {

    }

    @Override
    public void unFavor() {

    }

    @Override
    public void setCartNum(int cartItemCount) {
        txtCartNum.setText(cartItemCount + "");
    }

    /**
     * Presenter callback after a lesson has started: hides the unpaid bar and plays mSectionId,
     * from a non-empty local download when one exists, otherwise from the server.
     */
    @Override
    public void started() {
        rlUnpay.setVisibility(View.INVISIBLE);
        List<Download> downloads = ModelHelper.fetchDownloadBySectionId(mSectionId);
        if (downloads == null || downloads.isEmpty()) {
            mPresenter.fetchVideo(mSectionId);
        } else {
            File file = new File(downloads.get(0).getPath());
            if (file.length() == 0) {
                mPresenter.fetchVideo(mSectionId);
            } else {
                preparePlayer(downloads.get(0).getPath(), 0L);
            }
        }
    }


    // 普通用户  使用预览的时间
    // 有一定权限的  使用一定观看的时间
    @Override
    public void fetchVideo(final Video video) {

        // For members-only lessons with a union code, the stream URL is first swapped through
        // UnionPlay. On failure or an unsuccessful response the original video still plays, so
        // playback never waits on that service succeeding.
        if (!TextUtils.isEmpty(woPlusCode) && mStatus == 1) {
            // OkHttp calls back on its own thread, so playback is prepared on the UI thread.
            final Runnable play = new Runnable() {
                @Override
                public void run() {
                    prepare4Play(video);
                }
            };
            UnionPlay.unionPlay(video.getVideoSource().getHls1(),
                    "",
                    video.getName(),
                    CommonUtil.getIpAddressString(),
                    woPlusCode,
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(play);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                VideoResult videoResult = AppService
                                        .getGson().fromJson(response.body().string(), VideoResult.class);
                                // Only the hls1 URL is replaced; prepare4Play still falls back to
                                // mp4 if the new URL does not end in .m3u8.
                                video.getVideoSource().setHls1(videoResult.getUrl());
                                showTipMessage("正在使用WO+视频免流播放");
                                runOnUiThread(play);
                            } else {
                                response.close();
                                runOnUiThread(play);
                            }
                        }
                    });
        } else {
            prepare4Play(video);
        }


    }

    /**
     * Picks a start position, a stream and a trial limit, then starts the player. Saved progress
     * is in seconds and becomes milliseconds, e.g. 75 becomes 75000; it applies only when the
     * chosen section is the record's last section.
     */
    private void prepare4Play(Video video) {
        int progress = 0;
        if (mRecord != null && mSectionId == mRecord.getLastSectionId()) {
            progress = mRecord.getLastSectionProgress() * 1000;
        }

        String source = video.getVideoSource().getHls1();
        // The hls1 URL is used only if it is non-empty and ends with .m3u8; otherwise the mp4 URL
        // plays.
        if (TextUtils.isEmpty(source) || !source.endsWith(".m3u8")) {
            source = video.getVideoSource().getMp4();
        }
        Log.d("dms ", "dms video:" + source);
        // For a free lesson (mStatus 0) every freeType plays without a limit. Otherwise etry, in
        // seconds, sets the trial limit, and freeType 0 and 2 fall back to 20 s when etry is 0.
        // Example: freeType 2, status 2, etry 30 gives a 30000 ms limit.
        switch (video.getFreeType()) {
            case 0:
                // With freeType 0 and a positive etry, the video plays through
                // preparePlayerWithNoRight, which sets no limit.
                if (mStatus != 0) {
                    if (video.getEtry() > 0) {
                        preparePlayerWithNoRight(source, progress);
                    } else {
                        preparePlayer(source, progress, 20 * 1000);
                    }
                } else {
                    preparePlayer(source, progress);
                }
                break;
            case 1:
                if (mStatus != 0) {
                    if (video.getEtry() > 0) {
                        preparePlayer(source, progress, video.getEtry() * 1000);
                    }
                } else {
                    preparePlayer(source, progress);
                }

                break;
            case 2:
                if (mStatus != 0) {
                    if (video.getEtry() > 0) {
                        preparePlayer(source, progress, video.getEtry() * 1000);
                    } else {
                        preparePlayer(source, progress, 20 * 1000);
                    }
                } else {
                    preparePlayer(source, progress);
                }
                break;
        }
    }

    /**
     * Finishes with the slide-out animation; the presenter calls this through the view interface.
     */
    @Override
    public void close() {
        finish();
        CourseDetailActivity.this.overridePendingTransition(
                R.anim.left_in, R.anim.right_out);
    }

    /**
     * Slides the top bar up by its measured height over 200 ms. If the layout pass has not run
     * yet, mTopHeight is 0 and the bar does not move.
     */
    private void hideTop() {
        llTop.animate()
                .translationY(-mTopHeight)
                .setDuration(200)
                .start();
    }


    private void showTop() {
        llTop.animate()
                .translationY(0)
                .setDuration(200)
                .start();
    }


    /**
     * Registers the player's back, orientation and full screen listeners.
     */
    private void initPlayer() {
        // The player's back control finishes the activity only in portrait. It always returns
        // false, so a landscape press is left to the player view.
        playerView.setBackListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public boolean onClick(View view, boolean isPortrait) {
                if (isPortrait) {
                    finish();
                }
                return false;
            }
        });

        // The player reports 0 for portrait and 1 for landscape; the layout changes to match.
        playerView.setOrientationListener(new ExoVideoPlaybackControlView.OrientationListener() {
            @Override
            public void onOrientationChange(int orientation) {
                if (orientation == 0) {
                    changeToPortrait();
                } else if (orientation == 1) {
                    changeToLandscape();
                }
            }
        });

        playerView.setFullScreenListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public boolean onClick(View view, boolean isPortrait) {
                return false;
            }
        });
    }

    /**
     * Plays with a trial limit of eTry milliseconds and shows the free-trial tip. At the limit the
     * player seeks to 0, pauses and shows a dialog giving the limit in seconds, e.g. 20000 gives
     * 20.
     */
    private void preparePlayer(String url, long mills, final long eTry) {
        showTipMessage("免费试看");
        // The start time marks the beginning of a viewing for the learning record posted on the
        // next section change or exit.
        mStartTime = System.currentTimeMillis();
        playerView.setLimitMills(eTry);
        playerView.setOnLimitListener(new ExoVideoView.OnVideoLimitListener() {
            @Override
            public void onLimit() {
                playerView.getPlayer().seekTo(0);
                playerView.pause();

                GenUIUtil.showTipDialog(CourseDetailActivity.this,
                        "视频限制试看" + eTry / 1000 + "秒",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                GenUIUtil.dismissTipDialog();
                            }
                        });
            }
        });
        // The previous player is released before the new source plays, so one player exists at a
        // time; the tip and bottom bar are hidden while the video shows.
        playerView.releaseSelfPlayer();
        llTip.setVisibility(View.GONE);
        flBottom.setVisibility(View.GONE);

        SimpleMediaSource mediaSource = new SimpleMediaSource(url);
        mediaSource.setDisplayName("dms ");
        Log.d("dms ", " START PREPARE ");
        long timeStart = System.currentTimeMillis();
        playerView.play(mediaSource, mills);
        long timeEnd = System.currentTimeMillis();
        Log.d("dms ", "PREPARE TIME :" + (timeEnd - timeStart) + " ms ");
    }

    /**
     * Plays without a limit only when mStatus is 0; for any other status this method does nothing.
     */
    private void preparePlayer(String url, long mills) {
        if (mStatus == 0) {
            mStartTime = System.currentTimeMillis();
            playerView.releaseSelfPlayer();
            llTip.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);

            SimpleMediaSource mediaSource = new SimpleMediaSource(url);
            mediaSource.setDisplayName("dms ");

            Log.d("dms ", " START PREPARE ");
            long timeStart = System.currentTimeMillis();
            playerView.play(mediaSource, mills);
            long timeEnd = System.currentTimeMillis();
            Log.d("dms ", "PREPARE TIME :" + (timeEnd - timeStart) + " ms ");
        }


    }

    /**
     * Starts playback with no trial limit and no status check.
     */
    private void preparePlayerWithNoRight(String url, long mills) {
        mStartTime = System.currentTimeMillis();
        playerView.releaseSelfPlayer();
        llTip.setVisibility(View.GONE);
        flBottom.setVisibility(View.GONE);

        SimpleMediaSource mediaSource = new SimpleMediaSource(url);
        mediaSource.setDisplayName("dms ");
        Log.d("dms ", " START PREPARE ");
        long timeStart = System.currentTimeMillis();
        playerView.play(mediaSource, mills);
        long timeEnd = System.currentTimeMillis();
        Log.d("dms ", "PREPARE TIME :" + (timeEnd - timeStart) + " ms ");
    }

    /**
     * Leaves full screen, restores the 16:9 portrait size and shows the bottom bar and tabs again.
     * orientation becomes 1, and the toolbar back button reads it.
     */
    private void changeToPortrait() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = sWidth;
        layoutParams.height = sWidth * 9 / 16;
        playerView.setLayoutParams(layoutParams);
        flBottom.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        orientation = 1;
    }

    /**
     * Enters full screen with the stored portrait width and height swapped, e.g. 1080 x 1920 gives
     * a 1920 x 1080 player. The bottom bar and tabs are hidden and orientation becomes 2.
     */
    private void changeToLandscape() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = sHeight;
        layoutParams.height = sWidth;
        playerView.setLayoutParams(layoutParams);
        flBottom.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        orientation = 2;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Above API 23 the player resumes in onStart and pauses in onStop, so it keeps playing
        // while visible in multi-window mode. At API 23 or below this is done in onResume and
        // onPause instead.
        if (Util.SDK_INT > 23) {
            playerView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            playerView.resume();
        }
        // Marks the start of this page for the tracking agent; onPause marks its end.
        EguanMonitorAgent.getInstance().onPageStart(this, "CourseDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            playerView.pause();
        }
        EguanMonitorAgent.getInstance().onPageEnd(this, "CourseDetailActivity", "http://www.course.example", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            playerView.pause();
        }
    }

    /**
     * Releases the player, leaves the event bus, detaches the download manager and pauses every
     * download before the base teardown.
     */
    @Override
    protected void onDestroy() {
        playerView.releaseSelfPlayer();
        AppService.getBus().unregister(this);
        TasksManager.getImpl().onDestroy();
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }


    /**
     * Back in portrait goes through exit and returns false. Back in landscape only turns the
     * player back and consumes the key. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (playerView.isPortrait()) {
                exit();
            } else {
                playerView.toggleControllerOrientation();
                return true;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * Switches the tab pager to the page given by the event, e.g. from a fragment's link.
     */
    @Subscribe
    public void onSwitchPageEvent(CourseDetailEvent event) {
        viewPager.setCurrentItem(event.getPage());
    }


    /**
     * A video section first posts a record for the section that was playing. mSectionId must still
     * hold the old id at that point, so it is only replaced afterwards. Any other type opens the
     * exercise screen with the section's id and name.
     */
    @Subscribe
    public void onSectionEvent(Section section) {
        switch (section.getType()) {
            case 0:  // video
                if (mStartTime > 0) {
                    mEndTime = System.currentTimeMillis();
                    // Viewing time in whole seconds, e.g. 125400 ms between start and end gives
                    // 125.
                    int during = (int) ((mEndTime - mStartTime) / 1000);
                    if (playerView.getPlayer() != null) {
                        mProgress = (int) (playerView.getPlayer().getCurrentPosition() / 1000);
                    }
                    mPresenter.postLearnRecord(mLessonId, mSectionId, mProgress, during, mStartTime, mEndTime);
                }
                mSectionId = section.getId();
                // Moves the contents list to the chosen section, then plays it from a non-empty
                // local download or fetches it from the server.
                contentFragment.getAdapter().next(section);
                List<Download> downloads = ModelHelper.fetchDownloadBySectionId(section.getId());
                if (downloads == null || downloads.isEmpty()) {
                    mPresenter.fetchVideo(section.getId());
                } else {
                    File file = new File(downloads.get(0).getPath());
                    if (file.length() == 0) {
                        mPresenter.fetchVideo(section.getId());
                    } else {
                        preparePlayer(downloads.get(0).getPath(), 0L);
                    }
                }
                break;

            default:   // exercise
                Bundle bundle = new Bundle();
                bundle.putInt("sectionId", section.getId());
                bundle.putString("sectionName", section.getName());
                CommonUtil.startActivity(this, llTip, ExerciseActivity.class, bundle);
                break;
        }
    }

    /**
     * Any download event caches the current lesson so its downloads can be listed offline; mLesson
     * is set only once showDetail has run.
     */
    @Subscribe
    public void onDownloadEvent(DownloadEvent event) {
        ModelHelper.cacheLesson(mLesson);
    }

    /**
     * Safe to call from any thread: the refresh runs on the UI thread and is skipped while the
     * fragment or its adapter does not exist yet.
     */
    public void postNotifyDataChanged() {
        if (contentFragment != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (contentFragment.getAdapter() != null) {
                        contentFragment.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        }
    }


    /**
     * Callback the contents fragment uses to report a section; showDetail uses it to choose the
     * default section.
     */
    public interface OnSectionReadyListener {
        public void onSectionReady(Section section);
    }


    /**
     * If a section has been played, posts an exit record and clears mStartTime without finishing
     * here, so a second back press finishes the activity. Otherwise it finishes at once.
     */
    private void exit() {
        if (mSectionId != 0 && mStartTime > 0) {
            mEndTime = System.currentTimeMillis();
            int during = (int) ((mEndTime - mStartTime) / 1000);
            if (playerView.getPlayer() != null) {
                mProgress = (int) (playerView.getPlayer().getCurrentPosition() / 1000);
            }
            mPresenter.postLearnRecordExit(mLessonId, mSectionId, mProgress, during, mStartTime, mEndTime);
            mStartTime = 0L;
        } else {
            finish();
        }
    }
}
