/*
 * Builds GET requests for the union service: fetching a dial code by account mobile, cancelling a
 * VIP order by user code, and requesting a play address. The play request is signed with an MD5
 * over a canonical path-and-query string plus PLAYER_KEY. Responses go to the caller's okhttp
 * Callback.
 */
package com.renterel.dms.union.logic;

import com.renterel.dms.union.util.Base64;
import com.renterel.dms.union.util.MD5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Callback;

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.platform.telecom.OkHttpApi;

import static com.renterel.dms.union.constant.UnionConstant.CP_ID;
import static com.renterel.dms.union.constant.UnionConstant.PLAYER_KEY;
import static com.renterel.dms.union.constant.UnionConstant.PLAYER_PORTAL_ID;
import static com.renterel.dms.union.constant.UnionConstant.PLAYER_P_ID;
import static com.renterel.dms.union.constant.UnionConstant.PLAYER_SP_ID;
import static com.renterel.dms.union.constant.UnionConstant.SP_ID;
import static com.renterel.dms.union.constant.UnionConstant.UNION_URL_HEAD_PLAY;

public class UnionPlay {
    private static final String URL_FETCH_UNION_CODE = "http://sms.example/19/query";
    private static final String URL_CANCEL_VIP_ORDER = " http://203.0.113.10:86/videoif/cancelOrder.do";
    private static final String SUFIX_UNION_URL = "if5ax/";

    /**
     * 获取联通短信拨号码方法
     */
    public static void fetchUnionCode(Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userMobile", GenApplication.sAccount);
        OkHttpApi.getWithParam(URL_FETCH_UNION_CODE, params, callback);
    }

    /**
     * Sends the numeric SP_ID as a string alongside CP_ID, with the caller's code as the user id;
     * no signature is attached to this request.
     */
    public static void cancelVipOrder(String code, Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("spid", SP_ID + "");
        params.put("cpid", CP_ID);
        params.put("apptype", "2");
        params.put("userid", code);
        OkHttpApi.getWithParam(URL_CANCEL_VIP_ORDER, params, callback);
    }

    public static void unionPlay(String name, String tag1, String videoName, String ip, String unionCode, Callback callback) {

        try {
            System.out.println("videoName = " + videoName);
            // The name is Base64-encoded, then URL-encoded as UTF-8; if that encoding were
            // rejected, the stack trace is printed and the unencoded name continues into the key
            // and params.
            videoName = URLEncoder.encode(Base64.encodeBase64(videoName.getBytes()).toString(), "utf-8");
            System.out.println("videoName = " + videoName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Canonical string for signing: the path under SUFIX_UNION_URL plus the query in this
        // fixed parameter order. It must carry the same values as the params map below, or spkey
        // will not match what is sent.
        String key = SUFIX_UNION_URL + name + "?tag1=" + tag1 + "&videoname=" + videoName + "&apptype=app&userid=" + unionCode + "&userip=" + ip + "&spid=" + PLAYER_SP_ID + "&pid="
                + PLAYER_P_ID + "&preview=1&portalid=" + PLAYER_PORTAL_ID + "&spip=mpv.videocc.net&spport=80";
        // The digest covers the canonical string with PLAYER_KEY appended directly, with no
        // separator.
        String sk = key + PLAYER_KEY;
        String spKey = MD5Util.get32MD5(sk);
        HashMap<String, String> params = new HashMap<>();
        params.put("tag1", tag1);
        params.put("videoname", videoName);
        params.put("apptype", "app");
        params.put("userid", unionCode);
        params.put("userip", ip);
        params.put("spid", PLAYER_SP_ID + "");
        params.put("pid", PLAYER_P_ID + "");
        params.put("preview", "1");
        params.put("portalid", PLAYER_PORTAL_ID + "");
        params.put("spip", "mpv.videocc.net");
        params.put("spport", "80");
        params.put("spkey", spKey);
        // The query is built from the map rather than from key, so parameter order in the actual
        // URL is not guaranteed to follow the signed string.
        OkHttpApi.getWithParam(UNION_URL_HEAD_PLAY + SUFIX_UNION_URL + name, params, callback);
    }
}
