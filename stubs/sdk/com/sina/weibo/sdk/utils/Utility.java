// Stand-in for the Weibo Android SDK 4.x (not served by any registry): GUID helper.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
