// Stand-in for the ExoPlayerView library's ExoVideoView (not served by any registry): a plain
// FrameLayout that drives the stand-in SimpleExoPlayer. It keeps the trial limit and its listener
// across players, the portrait flag and the orientation listener; nothing is drawn.
package top.sydedor.exoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class ExoVideoView extends FrameLayout {
    private SimpleExoPlayer mPlayer;
    private long mLimitMills;
    private OnVideoLimitListener mOnLimitListener;
    private boolean mPortrait = true;
    private ExoVideoPlaybackControlView.OrientationListener mOrientationListener;

    private final Runnable mOnLimit = new Runnable() {
        @Override
        public void run() {
            if (mOnLimitListener != null) {
                mOnLimitListener.onLimit();
            }
        }
    };

    public interface OnVideoLimitListener {
        void onLimit();
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControllerVisibilityListener(ExoVideoPlaybackControlView.VisibilityListener listener) {
    }

    public void setBackListener(ExoVideoPlaybackControlView.ExoClickListener listener) {
    }

    public void setFullScreenListener(ExoVideoPlaybackControlView.ExoClickListener listener) {
    }

    public void setOrientationListener(ExoVideoPlaybackControlView.OrientationListener listener) {
        mOrientationListener = listener;
    }

    /**
     * Trial limit in ms for this and later players; 0 or less means none.
     */
    public void setLimitMills(long limitMills) {
        mLimitMills = limitMills;
        if (mPlayer != null) {
            mPlayer.setLimit(mLimitMills, mOnLimit);
        }
    }

    public void setOnLimitListener(OnVideoLimitListener listener) {
        mOnLimitListener = listener;
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    public void play(SimpleMediaSource source, long startPositionMs) {
        releaseSelfPlayer();
        mPlayer = new SimpleExoPlayer();
        mPlayer.setLimit(mLimitMills, mOnLimit);
        mPlayer.prepare(source.getUrl());
        mPlayer.seekTo(startPositionMs);
        mPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    public void releaseSelfPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    /**
     * Flips the portrait flag and reports the new orientation (0 portrait, 1 landscape).
     */
    public void toggleControllerOrientation() {
        mPortrait = !mPortrait;
        if (mOrientationListener != null) {
            mOrientationListener.onOrientationChange(mPortrait ? ExoVideoPlaybackControlView.SENSOR_PORTRAIT
                    : ExoVideoPlaybackControlView.SENSOR_LANDSCAPE);
        }
    }
}
