/*
 * Handles push messages after the base service has processed them. A message whose display_type is
 * pullapp triggers an attempt to start another package's service, and a tracking code is recorded
 * for each outcome. Every other message is forwarded with its body, id and task_id extras. It goes
 * to a custom service class stored in MessageSharedPrefs when one is set, otherwise to the handler
 * action within this app's package. Any exception during parsing or dispatch is printed and
 * swallowed.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.common.UmengMessageDeviceConfig;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class UmengIntentService extends UmengBaseIntentService {
    private static final String TAG = UmengIntentService.class.getName();

    @Override
    protected void onMessage(final Context context, final Intent intent) {
        super.onMessage(context, intent);

        try {
            String messageBody = intent.getStringExtra("body");
            String messageId = intent.getStringExtra("id");
            String taskId = intent.getStringExtra("task_id");
            // The body extra must parse as JSON; a malformed body throws and lands in the catch
            // below, so nothing is tracked or forwarded.
            final UMessage message = new UMessage(new JSONObject(messageBody));
            if ("pullapp".equals(message.display_type)) {
                if (UmengMessageDeviceConfig.isServiceWork(context, message.pulled_service, message.pulled_package)) {
                    // 检测到清单配置服务已经存活,无需拉活,统计点为52
                    UTrack.getInstance(context).trackMsgPulled(message, 52);
                } else if (!UmengMessageDeviceConfig.getDataData(message.pulled_package)) {
                    // 不满足拉活条件,统计点为53
                    UTrack.getInstance(context).trackMsgPulled(message, 53);
                } else {
                    // 尝试拉活
                    Intent it = new Intent();
                    // The target component comes entirely from the message's pulled_package and
                    // pulled_service fields.
                    it.setClassName(message.pulled_package, message.pulled_service);
                    addExtras(it, message);
                    startService(it);
                    // 这里等待5秒后,判断是否拉活服务已经走起.走起统计点为51,没有按起为50
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (UmengMessageDeviceConfig.isServiceWork(context, message.pulled_service,
                                    message.pulled_package)) {
                                UTrack.getInstance(context).trackMsgPulled(message, 51);
                            } else {
                                UTrack.getInstance(context).trackMsgPulled(message, 50);
                            }
                        }
                    }).start();
                }
            } else {
                // An empty stored class name selects the action-based fallback branch instead of
                // an explicit component.
                String customIntentService = MessageSharedPrefs.getInstance(context).getPushIntentServiceClass();

                if (!customIntentService.equalsIgnoreCase("")) {
                    Intent rIntent = new Intent();
                    rIntent.setClassName(context, customIntentService);
                    // Restricting the intent to this app's package keeps the forwarded message
                    // inside the app.
                    rIntent.setPackage(context.getPackageName());
                    rIntent.putExtra("body", messageBody);
                    rIntent.putExtra("id", messageId);
                    rIntent.putExtra("task_id", taskId);
                    context.startService(rIntent);

                } else {
                    Intent rIntent = new Intent();
                    rIntent.setPackage(context.getPackageName());
                    rIntent.setAction("com.umeng.message.message.handler.action");
                    rIntent.putExtra("body", messageBody);
                    rIntent.putExtra("id", messageId);
                    rIntent.putExtra("task_id", taskId);
                    context.startService(rIntent);
                }
            }
        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加extras
     */
    private Intent addExtras(Intent intent, UMessage msg) {
        // Copies every entry of the message's extra map onto the intent as string extras, skipping
        // null keys but passing null values through. The same intent is returned, untouched when
        // the intent, message or map is null.
        if (intent != null && msg != null && msg.extra != null) {
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null)
                    intent.putExtra(key, value);
            }
        }
        return intent;
    }

}
