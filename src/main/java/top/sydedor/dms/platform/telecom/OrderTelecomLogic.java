package top.sydedor.dms.platform.telecom;

import com.google.gson.Gson;
import com.renterel.dms.union.util.MD5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Callback;

import top.sydedor.dms.platform.model.pojo.TelecomOrderRequestBean;

/**
 * Monthly VIP billed by China Telecom: create an order (the carrier texts an SMS code to the
 * phone), pay it with that code, cancel it. Replies are JSON with "code" 0 on success; create and
 * cancel also carry data.outOrderNo.
 */
public class OrderTelecomLogic {
    private static final String URL_CREATE_ORDER = "http://telecom.example/order/create";
    private static final String URL_PAY = "http://telecom.example/order/pay";
    private static final String URL_CANCEL_ORDER = "http://telecom.example/order/cancel";
    private static final int CHL_ID = 1;
    private static final String KEY = "YOUR_TELECOM_KEY";

    /**
     * Posts a TelecomOrderRequestBean as JSON: bcId = vipType (14, 15 or 16), the app's order
     * number in snParams, timeStamp "yyyyMMddHHmmss" and token = MD5(chlId + bcId + userMobile +
     * timeStamp + key).
     */
    public static void createOrder(int vipType, String phone, String dmsOrderNo, Callback callback) {
        TelecomOrderRequestBean request = new TelecomOrderRequestBean();
        request.setBcId(vipType);
        request.setChlId(CHL_ID);
        request.setSnParams(dmsOrderNo);
        request.setUserMobile(phone);
        request.setTimeStamp(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        request.setToken(MD5Util.get32MD5(CHL_ID + "" + vipType + phone + request.getTimeStamp() + KEY));
        OkHttpApi.postJson(URL_CREATE_ORDER, new Gson().toJson(request), callback);
    }

    /**
     * GET with outOrderNo and smsCode.
     */
    public static void telecomPay(String outOrderNo, String smsCode, Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("outOrderNo", outOrderNo);
        params.put("smsCode", smsCode);
        OkHttpApi.getWithParam(URL_PAY, params, callback);
    }

    /**
     * GET with outOrderNo.
     */
    public static void cancelOrder(String outOrderNo, Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("outOrderNo", outOrderNo);
        OkHttpApi.getWithParam(URL_CANCEL_ORDER, params, callback);
    }
}
