// Stand-in for ExoPlayer 2.x SimpleExoPlayer (not served by any registry): decodes nothing.
// It keeps the source URI, the play/pause state and a position that advances with elapsed time
// (SystemClock.elapsedRealtime) while playing. With a limit set (setLimit), reaching it stops
// playback at the limit and posts the limit callback on the main thread (again each time playback
// starts at or past it); this is checked by a Handler timed for the limit and on every position
// read.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SimpleExoPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUri;
    private long mPosition;
    private long mSince;
    private boolean mPlaying;
    private boolean mReleased;
    private long mLimitMs;
    private Runnable mOnLimit;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            advance();
            schedule();
        }
    };

    private final Runnable mFireLimit = new Runnable() {
        @Override
        public void run() {
            if (mOnLimit != null) {
                mOnLimit.run();
            }
        }
    };

    public void prepare(String uri) {
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }

    /**
     * Stand-in hook for ExoVideoView's trial limit: limitMs <= 0 means none.
     */
    public void setLimit(long limitMs, Runnable onLimit) {
        advance();
        mLimitMs = limitMs;
        mOnLimit = onLimit;
        schedule();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        advance();
        mPlaying = playWhenReady && !mReleased;
        advance();
        schedule();
    }

    public boolean getPlayWhenReady() {
        return mPlaying;
    }

    public void seekTo(long positionMs) {
        advance();
        mPosition = Math.max(0, positionMs);
        schedule();
    }

    public long getCurrentPosition() {
        advance();
        return mPosition;
    }

    public void release() {
        advance();
        mPlaying = false;
        mReleased = true;
        mHandler.removeCallbacks(mTick);
        mHandler.removeCallbacks(mFireLimit);
    }

    private void advance() {
        long now = SystemClock.elapsedRealtime();
        if (mPlaying) {
            mPosition += now - mSince;
        }
        mSince = now;
        if (mPlaying && mLimitMs > 0 && mPosition >= mLimitMs) {
            mPosition = mLimitMs;
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
            mHandler.post(mFireLimit);
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mTick);
        if (mPlaying && mLimitMs > 0) {
            mHandler.postDelayed(mTick, Math.max(0, mLimitMs - mPosition));
        }
    }
}
