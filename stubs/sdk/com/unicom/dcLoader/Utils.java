// Stand-in for the Unicom dcLoader pay SDK (not served by any registry): payOnline answers unpaid
// (flag 2, failed) on the main thread unless a test called setPaidForTest(true), then flag 1.
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
    private static final Utils sInstance = new Utils();
    private static volatile boolean sPaid;

    public interface UnipayPayResultListener {
        void PayResult(String transactionID, int flag, int requestCode, String resultString);
    }

    public static Utils getInstances() {
        return sInstance;
    }

    /**
     * Test hook: true makes every following payOnline() succeed, false (the default) unpaid.
     */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
    }

    public void payOnline(Context context, String payCode, String type, final String orderId,
                          final UnipayPayResultListener listener) {
        final boolean paid = sPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.PayResult(orderId, paid ? 1 : 2, 0, paid ? "支付成功" : "支付失败");
            }
        });
    }
}
