// Stand-in for the ExoPlayerView library's SimpleMediaSource (not served by any registry): a URL or
// local path.
package top.sydedor.exoplayer.ui;

public class SimpleMediaSource {
    private final String mUrl;

    public SimpleMediaSource(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setDisplayName(String displayName) {
    }
}
