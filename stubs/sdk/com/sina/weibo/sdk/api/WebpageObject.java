// Stand-in for the Weibo Android SDK 4.x (not served by any registry): a web page to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    public String actionUrl;
    public String identify;
    public String title;
    public String description;

    public void setThumbImage(Bitmap bitmap) {
    }
}
