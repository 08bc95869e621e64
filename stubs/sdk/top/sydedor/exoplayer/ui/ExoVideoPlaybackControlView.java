// Stand-in for the ExoPlayerView library's playback control view (not served by any registry): only
// its listener interfaces, which ExoVideoView takes.
package top.sydedor.exoplayer.ui;

import android.view.View;

public class ExoVideoPlaybackControlView {
    public static final int SENSOR_PORTRAIT = 0;
    public static final int SENSOR_LANDSCAPE = 1;

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public interface ExoClickListener {
        boolean onClick(View view, boolean isPortrait);
    }

    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }
}
