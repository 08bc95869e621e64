package top.sydedor.dms.model.http;

import android.text.TextUtils;

import java.io.IOException;

import rx.functions.Action1;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * Default error handler for API calls: shows the server's message (or a generic one) as a toast,
 * then calls onThrowable() for callers that need to react.
 */
public class ThrowableAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        String tip;
        if (throwable instanceof IOException) {
            tip = "网络异常，请检查网络连接";
        } else {
            try {
                tip = HttpErrorHelper.parseMessage(throwable).getMsg();
                if (TextUtils.isEmpty(tip)) {
                    tip = "服务异常";
                }
            } catch (Exception e) {
                tip = "服务异常";
            }
        }
        CommonUtil.showToastTip(tip);
        onThrowable();
    }

    public void onThrowable() {
    }
}
