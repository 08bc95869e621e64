/*
 * Builds two GET requests and sends them through OkHttpApi. One is signed with an MD5 digest and
 * the other is keyed only by the logged-in account's mobile number. Each hands its response to the
 * caller's okhttp Callback, and nothing is stored here.
 */
package com.renterel.dms.union.logic;

import com.renterel.dms.union.util.MD5Util;

import java.util.HashMap;

import okhttp3.Callback;

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.platform.telecom.OkHttpApi;

import static com.renterel.dms.union.constant.UnionConstant.CP_ID;
import static com.renterel.dms.union.constant.UnionConstant.PASSWORD;
import static com.renterel.dms.union.constant.UnionConstant.UNION_URL_HEAD;

public class FetchUnionCode {

    private static final String URL_PREFIX_NET = "videoif/netNumber.do";
    private static final String URL_PREFIX_SMS = "videoif/smsNumber.do";
    private static final String URL_PREFIX_CODE = "videoif/sendSmsCode.do";

    public static void fetchUnionCodeByNet(Callback callback) {
        // The same millisecond timestamp is both sent as a parameter and hashed, and the digest
        // input is CP_ID, then this timestamp, then PASSWORD, concatenated in that order.
        String time = "" + System.currentTimeMillis();
        String response = MD5Util.get32MD5(CP_ID + time + PASSWORD);
        System.out.println("MD5 === " + response + "//TIME === " + time);
        HashMap<String, String> params = new HashMap<>();
        params.put("cpid", CP_ID);
        params.put("timestamp", time);
        params.put("response", response);
        params.put("apptype", "2");
        OkHttpApi.getWithParam(UNION_URL_HEAD + URL_PREFIX_NET, params, callback);
    }

    /**
     * 获取联通短信拨号码方法
     */
    public static void fetchUnionCode(Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        // GenApplication.sAccount is read at call time, so it must already hold the account before
        // this is called.
        params.put("userMobile", GenApplication.sAccount);
        OkHttpApi.getWithParam("http://sms.example/19/query", params, callback);
    }


}
