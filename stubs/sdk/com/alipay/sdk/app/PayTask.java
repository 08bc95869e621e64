// Stand-in for the Alipay SDK (not served by any registry): pay() answers unpaid (resultStatus
// 6001, cancelled) unless a test called setPaidForTest(true), then 9000; a paid pay() also plays
// Alipay's server and notifies the app's server (dms.server, pay/notify) that out_trade_no is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: true makes every following pay() succeed, false (the default) unpaid.
     */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (sPaid) {
            notifyPaid(orderInfo);
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    private static void notifyPaid(String orderInfo) {
        String server = System.getProperty("dms.server");
        Matcher matcher = Pattern.compile("out_trade_no=([^&]*)").matcher(orderInfo);
        if (server == null || !matcher.find()) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "pay/notify").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("orderNum=" + matcher.group(1) + "&payType=1").getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
