// Stand-in for the Weibo Android SDK 4.x (not served by any registry): a share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
