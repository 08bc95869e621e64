package com.renterel.dms.union.pojo;

/**
 * The Wo+ play address of a video.
 */
public class VideoResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
