// Stand-in for the ExoPlayerView library's SimpleMediaSource (not served by any registry): a URL or
// local path with a display name.
package top.sydedor.exoplayer.ui;

public class SimpleMediaSource {
    private final String mUrl;
    private String mDisplayName;

    public SimpleMediaSource(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }
}
