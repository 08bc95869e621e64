/*
 * Shows a ViewPager of ImageViews over a row of dots, and fakes endless swiping: with more than
 * one URL the adapter repeats the list LOOP_ROUNDS times, and the page listener jumps back to the
 * same image in the middle round when the pager settles on either end page. mUrls is the shared
 * state: its size sets the page count, the dot count and whether the timer may run. A main-thread
 * Handler runs mAutoPlay, which turns one page and posts itself again. Attaching, setViewUrls and
 * lifting a finger restart that post, while detaching and pressing down cancel it.
 */
package top.sydedor.dms.ui.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping image banner with dot indicators that turns the page on its own every few seconds. Images
 * are drawn by the ImageLoader; a click reports the index into the list given to setViewUrls.
 * setViewUrls may be called again at any time: it rebuilds the pages and restarts the one timer.
 */
public class BannerLayout extends RelativeLayout {

    /**
     * Delay in milliseconds between automatic turns, and also before the first turn after each
     * start.
     */
    private static final int AUTO_PLAY_DURATION = 4000;
    /**
     * With more than one image the pager holds this many rounds of them, starting in the middle.
     */
    private static final int LOOP_ROUNDS = 200;

    private ViewPager mPager;
    private LinearLayout mIndicator;
    private ImageLoader mImageLoader;
    private OnBannerItemClickListener mOnBannerItemClickListener;
    /**
     * A copy of the caller's list, so later changes to that list do not reach the pager until
     * setViewUrls is called again.
     */
    private final List<String> mUrls = new ArrayList<>();
    /**
     * Bound to the main looper, so mAutoPlay touches the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * startAutoPlay posts nothing while this is false, so a banner filled before it is on screen
     * starts timing only once attached.
     */
    private boolean mAttached;

    /**
     * Because the pages form one long repeated row, turning past the last image of a round lands
     * on the first image of the next round. The check stops the chain when the list has shrunk to
     * one image or none.
     */
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, AUTO_PLAY_DURATION);
            }
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setPageTransformer(true, new AlphaPageTransformer());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Near either end the pager jumps back to the same image in the middle round.
                int size = mUrls.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && size > 1) {
                    int current = mPager.getCurrentItem();
                    // Only runs once the scroll is idle, so the jump never cuts into a drag or
                    // animation. Example with 3 images: pages 0 to 599; page 0 jumps to 3*100+0 =
                    // 300, page 599 jumps to 300+599%3 = 302, the same images without animation.
                    if (current == 0 || current == size * LOOP_ROUNDS - 1) {
                        mPager.setCurrentItem(size * (LOOP_ROUNDS / 2) + current % size, false);
                    }
                }
            }
        });
        // Added before the indicator, so the dots are drawn on top of the pages.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * The listener is read at click time, so it may be set after setViewUrls.
     */
    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    public void setViewUrls(List<String> urls) {
        // Cancelled first so a pending turn cannot hit the pager while the adapter is being
        // swapped.
        stopAutoPlay();
        mUrls.clear();
        // A null list is treated as empty: no dots, no pages, no timer.
        if (urls != null) {
            mUrls.addAll(urls);
        }

        mIndicator.removeAllViews();
        // A single image gets no dots; selectIndicator then returns at once.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mIndicator.addView(dot, params);
            }
        }

        // A new adapter makes the pager drop the old pages and read the new count.
        mPager.setAdapter(new BannerAdapter());
        if (mUrls.size() > 1) {
            // Starts on the first image of the middle round, e.g. 3 images give page 300, leaving
            // 300 pages of room each way before a jump.
            mPager.setCurrentItem(mUrls.size() * (LOOP_ROUNDS / 2), false);
        }
        selectIndicator(mPager.getCurrentItem());
        startAutoPlay();
    }

    private void selectIndicator(int position) {
        int count = mIndicator.getChildCount();
        if (count == 0) {
            return;
        }
        // The dot count equals the image count whenever dots exist, so position 302 with 3 dots
        // lights dot 2.
        int selected = position % count;
        for (int i = 0; i < count; i++) {
            // A fresh oval is made for every dot on every call, so no drawable is shared between
            // dots.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackgroundDrawable(drawable);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending post, however often this runs from touch,
        // attach and setViewUrls.
        mHandler.removeCallbacks(mAutoPlay);
        if (mAttached && mUrls.size() > 1) {
            mHandler.postDelayed(mAutoPlay, AUTO_PLAY_DURATION);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No automatic turn while a finger is down.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        // Touches are only watched here, never consumed, so the pager still gets every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before cancelling so no later startAutoPlay can post while the view is off
        // screen.
        mAttached = false;
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, cast to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One image gives a single page that cannot loop; an empty list gives no pages.
            return mUrls.size() > 1 ? mUrls.size() * LOOP_ROUNDS : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the pager position back to a list index, e.g. page 302 with 3 images shows
            // image 2; the click reports this index.
            final int index = position % mUrls.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemClickListener != null) {
                        mOnBannerItemClickListener.onItemClick(index);
                    }
                }
            });
            // Without a loader the page stays an empty ImageView.
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mUrls.get(index), imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
