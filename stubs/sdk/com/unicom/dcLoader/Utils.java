// Stand-in for the Unicom dcLoader pay SDK (not served by any registry): payOnline answers unpaid
// (flag 2, failed) on the main thread.
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
    private static final Utils sInstance = new Utils();

    public interface UnipayPayResultListener {
        void PayResult(String transactionID, int flag, int requestCode, String resultString);
    }

    public static Utils getInstances() {
        return sInstance;
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
    }

    public void payOnline(Context context, String payCode, String type, final String orderId,
                          final UnipayPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.PayResult(orderId, 2, 0, "支付失败");
            }
        });
    }
}
