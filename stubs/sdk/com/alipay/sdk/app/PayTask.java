// Stand-in for the Alipay SDK (not served by any registry): pay() answers unpaid (resultStatus
// 6001, cancelled) unless a test called setPaidForTest(true), then 9000.
package com.alipay.sdk.app;

import android.app.Activity;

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
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
