package top.sydedor.dms.model.pojo;

/**
 * The video of a section. freeType tells how it may be played; etry is the trial length in
 * seconds.
 */
public class Video {

    private String name;
    private int freeType;
    private int etry;
    private VideoSource videoSource;

    public String getName() {
        return name;
    }

    public int getFreeType() {
        return freeType;
    }

    public int getEtry() {
        return etry;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    /**
     * The addresses of one video.
     */
    public static class VideoSource {

        private String hls1;
        private String mp4;

        public String getHls1() {
            return hls1;
        }

        public void setHls1(String hls1) {
            this.hls1 = hls1;
        }

        public String getMp4() {
            return mp4;
        }
    }
}
