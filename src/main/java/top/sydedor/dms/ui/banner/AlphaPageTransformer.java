/*
 * Fades pager pages linearly from full opacity at the centre down to mMinAlpha one page width
 * away, and holds mMinAlpha beyond that. The constructors set that floor alpha and a companion
 * PageTransformer kept in the base class; the float-only form pairs the floor with
 * NonPageTransformer.INSTANCE. pageTransform also sets the horizontal scale to 0.999 on every
 * call.
 */
package top.sydedor.dms.ui.banner;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades pages towards mMinAlpha as they move off-screen.
 */
public class AlphaPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    private float mMinAlpha = DEFAULT_MIN_ALPHA;


    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        mPageTransformer = pageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        view.setScaleX(0.999f);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) { // [-1,1]

            // Both branches fall off linearly with distance from the centre. With mMinAlpha 0.5,
            // position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75, and position 0.25 gives 0.5 + 0.5 * 0.75
            // = 0.875. At -1 and 1 the alpha meets mMinAlpha, so it joins the off-screen branches
            // without a jump.
            if (position < 0) {
                //[mMinAlpha,1]
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                //[1,mMinAlpha]
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(mMinAlpha);
        }
    }
}
