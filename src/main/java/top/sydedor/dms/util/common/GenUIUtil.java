package top.sydedor.dms.util.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The app's one tip dialog. Showing a new tip closes the previous one; dismissTipDialog is safe
 * when none is showing.
 */
public class GenUIUtil {
    private static AlertDialog sTipDialog;

    public static void showTipDialog(Activity activity, String msg) {
        show(new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null));
    }

    public static void showTipDialog(Activity activity, String title, CharSequence content) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setPositiveButton("确定", null));
    }

    public static void showTipDialog(Activity activity, String msg, DialogInterface.OnClickListener onConfirm) {
        show(new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", onConfirm));
    }

    public static void showTipDialog(Activity activity, String msg, DialogInterface.OnClickListener onConfirm,
                                     DialogInterface.OnClickListener onCancel) {
        show(new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", onCancel));
    }

    public static void showTipDialog(Activity activity, String title, String content,
                                     DialogInterface.OnClickListener onConfirm,
                                     DialogInterface.OnClickListener onCancel) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton("确定", onConfirm).setNegativeButton("取消", onCancel));
    }

    public static void dismissTipDialog() {
        if (sTipDialog != null && sTipDialog.isShowing()) {
            try {
                sTipDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The dialog's activity is already gone.
            }
        }
        sTipDialog = null;
    }

    /**
     * Nothing in the app shows a progress dialog, so there is nothing to drop; the tip dialog closes
     * itself when one of its buttons is pressed.
     */
    public static void dropProgressDialog() {
    }

    private static void show(AlertDialog.Builder builder) {
        dismissTipDialog();
        sTipDialog = builder.create();
        sTipDialog.show();
    }
}
