/*
 * Zoom and pan are done through the ImageView's scale and translation properties. One touch
 * listener feeds every event to a ScaleGestureDetector and a GestureDetector, whose callbacks all
 * go through setScale and translate. Those two clamp the values, so the scale stays between 1 and
 * MAX_SCALE and the translation never pulls an image edge inside the page. After each event the
 * listener tells the parent whether it may take the gesture.
 */
package top.sydedor.dms.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

/**
 * One page of the gallery: a single image that zooms with two fingers (1x to 4x), pans while
 * zoomed and toggles 1x/2x on a double tap. While zoomed the pager may not turn the page.
 */
public class GalleryFragment extends Fragment {

    /**
     * Upper clamp of setScale; the lower clamp is 1.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Read only in onCreateView, so a value set later does not reach a view that already exists.
     */
    private String mImgUrl;
    private ImageView mImageView;

    /**
     * Must be called before the fragment is added.
     */
    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_gallery, container, false);
        mImageView = view.findViewById(R.id.img_gallery);
        if (mImgUrl != null) {
            Glide.with(this).load(mImgUrl).fitCenter().into(mImageView);
        }
        initZoom();
        return view;
    }

    private void initZoom() {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The factor is relative to the previous event, so it multiplies the
                        // current scale: 2.0 times 1.1 gives 2.2.
                        setScale(mImageView.getScaleX() * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Any scale above 1 goes back to 1; otherwise the image doubles.
                        setScale(mImageView.getScaleX() > 1f ? 1f : 2f);
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // At 1x nothing moves. distanceX is the last position minus the current
                        // one, so subtracting it makes the image follow the finger.
                        if (mImageView.getScaleX() > 1f) {
                            translate(mImageView.getTranslationX() - distanceX,
                                    mImageView.getTranslationY() - distanceY);
                        }
                        return true;
                    }
                });
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                // Two fingers count as zoomed even at 1x, so a pinch that starts unzoomed is not
                // taken by the pager. At 1x with one finger, false lets the pager swipe again.
                boolean zoomed = mImageView.getScaleX() > 1f || event.getPointerCount() > 1;
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(zoomed);
                }
                // Always consumed, so this view keeps getting the rest of the gesture.
                return true;
            }
        });
    }

    private void setScale(float scale) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        mImageView.setScaleX(scale);
        mImageView.setScaleY(scale);
        // The allowed pan shrinks as the scale drops, so the current offset is clamped again; at
        // scale 1 both limits are 0 and the image recentres.
        translate(mImageView.getTranslationX(), mImageView.getTranslationY());
    }

    /**
     * Keeps the zoomed image covering the page: it may move by at most the part that overflows.
     */
    private void translate(float x, float y) {
        float scale = mImageView.getScaleX();
        // Half the overflow on each side: width 1000 at scale 2 gives maxX 500, since the image
        // grows from its centre to 2000 wide.
        float maxX = mImageView.getWidth() * (scale - 1f) / 2f;
        float maxY = mImageView.getHeight() * (scale - 1f) / 2f;
        mImageView.setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        mImageView.setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }
}
