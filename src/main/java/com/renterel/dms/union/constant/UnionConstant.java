/*
 * Shared endpoint prefixes, account identifiers and player parameters for the union request
 * classes; UNION_NET and UNION_CODE are not final, so they act as mutable static state other code
 * can overwrite at runtime.
 */
package com.renterel.dms.union.constant;

public class UnionConstant {
    public static final String DMS_URL_HEAD = "http://api.example:8080/";
    public static final String UNION_URL_HEAD = "https://ua1.v.wo.cn/";
    public static final String UNION_URL_HEAD_PLAY = "http://dir.wo186.tv:809/";
    public static final String PLAYER_KEY = "YOUR_PLAYER_KEY";
    public static final String CP_ID = "YOUR_CP_ID";
    public static final String PASSWORD = "YOUR_PASSWORD";
    public static int UNION_NET = 0;
    public static String UNION_CODE = "";
    public static final int PLAYER_PORTAL_ID = 376;
    public static final int PLAYER_SP_ID = 22148;
    public static final long PLAYER_P_ID = 8031006300l;
    public static final int SP_ID = 1015;
}
