// Stand-in for the Weibo Android SDK 4.x (not served by any registry): a sign-in error.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private String mErrorMessage;

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
