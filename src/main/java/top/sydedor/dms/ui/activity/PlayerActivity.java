/*
 * Plays a downloaded video found by the "sectionName" extra, forces sensor landscape, and reports
 * a learning record when the user leaves. initViews measures the display, sizes the player, makes
 * the top bar follow the controller, and measures the bar's height after first layout. It then
 * plays the first download matching the name from position 0. mStartTime marks when playback was
 * prepared, and exit() turns it and the player position into seconds for the presenter, while the
 * static mStatus gates the two-argument preparePlayer. Player pause and resume are split between
 * onStart/onStop and onResume/onPause by SDK level.
 */
package top.sydedor.dms.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eguan.monitor.EguanMonitorAgent;
import com.google.android.exoplayer2.util.Util;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.RecordProgress;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.PlayerMvpView;
import top.sydedor.dms.ui.presenter.PlayerPresenter;
import top.sydedor.dms.util.common.GenUIUtil;
import top.sydedor.dms.util.common.StatusBarHelper;
import top.sydedor.exoplayer.ui.ExoVideoPlaybackControlView;
import top.sydedor.exoplayer.ui.ExoVideoView;
import top.sydedor.exoplayer.ui.SimpleMediaSource;

public class PlayerActivity extends BaseActivity<PlayerMvpView, PlayerPresenter> implements PlayerMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.playerView)
    ExoVideoView playerView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.btn_start)
    TextView btnStart;

    private Tencent tencent;
    private IWXAPI api;

    /**
     * Static and public, so it is shared by all instances and may be set from outside;
     * preparePlayer(url, mills) plays only while it is 0.
     */
    public static int mStatus = 0;
    /**
     * Status bar plus the pd48 dimension in pixels, set after the first layout; until then it is 0
     * and hideTop does not move the bar.
     */
    private int mTopHeight;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.view_statusBar_holder)
    View viewStatusBarHolder;

    /**
     * Assigned crosswise in initViews: sWidth from heightPixels and sHeight from widthPixels.
     */
    private static int sWidth;
    private static int sHeight;
    private static int PORTRAIT_STATUS = 1;
    private static int LANDSCAPE_STATUS = 2;
    private int mSectionId = 0;
    private int mLessonId = 0;
    private String mName = "";
    private RecordProgress mRecord;
    /**
     * Playback position in whole seconds, captured in exit().
     */
    private int mProgress = 0;
    /**
     * 0 means nothing is being timed; exit() posts a record only while it is above 0.
     */
    private long mStartTime = 0;
    private long mEndTime = 0;
    private int mStarted;

    private int orientation = PORTRAIT_STATUS;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {

        // A null name shows a tip and leaves before any listener or player setup; the return skips
        // the rest.
        mName = getIntent().getExtras().getString("sectionName");
        if (null == mName) {
            showTipMessage("视频格式有误，请重新下载");
            onBackPressed();
            return;
        }
        btnStart.setOnClickListener(this);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        sHeight = dm.widthPixels;
        sWidth = dm.heightPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = sWidth;
        // With widthPixels 1080 and heightPixels 1920, sWidth is 1920 and the player becomes 1920
        // by 1920*9/16 = 1080.
        layoutParams.height = sWidth * 9 / 16;
        playerView.setLayoutParams(layoutParams);

        playerView.setControllerVisibilityListener(new ExoVideoPlaybackControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // The top bar follows the player controller in and out.
                if (visibility == View.VISIBLE)
                    showTop();
                else hideTop();
            }
        });

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        // The listener removes itself on its first call, so the height is measured once; that
        // removal method needs API 16, hence the annotation.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewStatusBarHolder.getLayoutParams();
                int statusHeight = StatusBarHelper.measureStatusHeight(PlayerActivity.this);
                // For example, a 72 px status bar plus a 144 px pd48 gives 216, the distance
                // hideTop slides the bar up.
                mTopHeight = (int) (statusHeight + getResources().getDimension(R.dimen.pd48));

            }
        });
        // Back and full-screen callbacks are wired before anything is played.
        initPlayer();

        // The player is told it is not portrait before landscape is requested, so its controls
        // match the forced orientation.
        playerView.setPortrait(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);


        // Only the first download matching the name is played, from position 0, and exit() records
        // the learning for its section. With no match, nothing plays and the layout is not
        // switched.
        List<Download> downloads = ModelHelper.fetchDownloadByName(mName);
        if (null != downloads && !downloads.isEmpty()) {
            mSectionId = downloads.get(0).getSectionId();
            mLessonId = downloads.get(0).getLessonId();
            preparePlayer(downloads.get(0).getPath(), 0);
            changeToLandscape();
        }
    }

    @Override
    protected PlayerMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected PlayerPresenter obtainPresenter() {
        mPresenter = new PlayerPresenter();
        return mPresenter;
    }

    /**
     * The start button replays the first matching download from 0 but leaves mSectionId, mLessonId
     * and the layout unchanged; it still goes through the mStatus gate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start: {
                playerView.setPortrait(false);
                List<Download> downloads = ModelHelper.fetchDownloadByName(mName);
                Log.d("PlayerActivity", "downloads.size():" + (null == downloads ? 0 : downloads.size()));
                if (null != downloads && !downloads.isEmpty()) {
                    preparePlayer(downloads.get(0).getPath(), 0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void fetchVideo(Video video) {

    }

    /**
     * View callback that finishes with a slide-out transition. exit() itself calls finish() only
     * when it posts no record.
     */
    @Override
    public void close() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void prepare4Play(Video video) {
    }

    /**
     * Slides the top bar up by its own measured height over 200 ms; showTop slides it back to 0.
     */
    private void hideTop() {
        llTop.animate().translationY(-mTopHeight).setDuration(200).start();
    }

    private void showTop() {
        llTop.animate().translationY(0).setDuration(200).start();
    }

    /**
     * Both the back and full-screen controls finish the activity only when the player reports
     * portrait; in landscape they do nothing here and return false.
     */
    private void initPlayer() {
        playerView.setBackListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public boolean onClick(View view, boolean portrait) {
                if (portrait)
                    finish();
                return false;
            }
        });

        playerView.setFullScreenListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public boolean onClick(View view, boolean portrait) {
                if (portrait)
                    finish();
                return false;
            }
        });
    }

    /**
     * Trial playback capped at eTry milliseconds. On reaching the cap, playback seeks to 0, pauses
     * and shows a dialog whose seconds are eTry / 1000, e.g. 30000 ms gives 30.
     */
    private void preparePlayer(String url, long mills, final long eTry) {
        showTipMessage("免费试看");
        mStartTime = System.currentTimeMillis();
        playerView.setLimitMills(eTry);
        playerView.setOnLimitListener(new ExoVideoView.OnVideoLimitListener() {
            @Override
            public void onLimit() {
                playerView.getPlayer().seekTo(0);
                playerView.pause();
                GenUIUtil.showTipDialog(PlayerActivity.this, "视频限制试看" + (eTry / 1000) + "秒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GenUIUtil.dismissTipDialog();
                    }
                });
            }
        });
        // Any previous player is released before the new source is played.
        playerView.releaseSelfPlayer();
        llTip.setVisibility(View.GONE);
        SimpleMediaSource mediaSource = new SimpleMediaSource(url);
        mediaSource.setDisplayName("dms ");
        Log.d("dms ", " START PREPARE ");
        long timeStart = System.currentTimeMillis();
        playerView.play(mediaSource, mills);
        long timeEnd = System.currentTimeMillis();
        // The logged time covers only the play() call on this thread.
        Log.d("dms ", "PREPARE TIME :" + (timeEnd - timeStart) + " ms ");

    }

    /**
     * Plays only while mStatus is 0; otherwise nothing happens, mStartTime stays unset, and exit()
     * then finishes without posting a record.
     */
    private void preparePlayer(String url, long mills) {
        if (mStatus == 0) {
            mStartTime = System.currentTimeMillis();
            playerView.releaseSelfPlayer();
            llTip.setVisibility(View.GONE);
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
     * Same steps as the gated version but with no mStatus check and no trial limit.
     */
    private void preparePlayerWithNoRight(String url, long mills) {
        mStartTime = System.currentTimeMillis();
        playerView.releaseSelfPlayer();
        llTip.setVisibility(View.GONE);
        SimpleMediaSource mediaSource = new SimpleMediaSource(url);
        mediaSource.setDisplayName("dms ");
        Log.d("dms ", " START PREPARE ");
        long timeStart = System.currentTimeMillis();
        playerView.play(mediaSource, mills);
        long timeEnd = System.currentTimeMillis();
        Log.d("dms ", "PREPARE TIME :" + (timeEnd - timeStart) + " ms ");

    }

    /**
     * Restores a 16:9 box at sWidth, e.g. 1920 by 1080 with the metrics in the initViews example.
     */
    private void changeToPortrait() {
        playerView.setPortrait(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = sWidth;
        layoutParams.height = sWidth * 9 / 16;
        playerView.setLayoutParams(layoutParams);

        orientation = PORTRAIT_STATUS;
    }

    /**
     * Full-screen flag plus a player of sHeight by sWidth, e.g. 1080 wide by 1920 tall with the
     * initViews example metrics.
     */
    private void changeToLandscape() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = sHeight;
        layoutParams.height = sWidth;
        playerView.setLayoutParams(layoutParams);
        orientation = LANDSCAPE_STATUS;
    }

    /**
     * From API 24 an activity can stay visible while paused in multi-window mode, so there
     * playback follows onStart/onStop; older levels use onResume/onPause.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        // Page tracking starts here under a fixed page name and is ended with the same name in
        // onPause.
        EguanMonitorAgent.getInstance().onPageStart(this, "CourseDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            playerView.pause();
        }
        EguanMonitorAgent.getInstance().onPageEnd(this, "CourseDetailActivity", "http://www.site.example", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            playerView.pause();
        }
    }

    /**
     * The player is released before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        playerView.releaseSelfPlayer();
        super.onDestroy();
    }

    /**
     * Back is fully taken over by exit() and reported as unhandled; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            exit();
            result = false;
        } else
            result = super.onKeyDown(keyCode, event);
        return result;
    }

    /**
     * Posts a record only when a section was found and timing is active, then sets mStartTime to
     * 0, so a second back press finishes instead of posting again.
     */
    private void exit() {
        //提交学习记录
        if (mSectionId != 0 && mStartTime > 0) {
            mEndTime = System.currentTimeMillis();
            // Start and end are in milliseconds; 95,400 ms apart gives during = 95, and a position
            // of 61,250 ms gives progress 61.
            int during = (int) ((mEndTime - mStartTime) / 1000);
            // With no player, mProgress keeps its previous value, initially 0.
            if (null != playerView.getPlayer())
                mProgress = (int) (playerView.getPlayer().getCurrentPosition() / 1000);
            mPresenter.postLearnRecordExit(mLessonId, mSectionId, mProgress, during, mStartTime, mEndTime);
            mStartTime = 0;
        } else finish();
    }


}
