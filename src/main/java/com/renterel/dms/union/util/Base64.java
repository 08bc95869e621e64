package com.renterel.dms.union.util;

/**
 * Base64 for the Unicom requests. encodeBase64 returns the text itself (not bytes), because its
 * caller, UnionPlay, calls toString() on the result.
 */
public class Base64 {

    /**
     * Standard Base64 with padding and no line breaks.
     */
    public static String encodeBase64(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
