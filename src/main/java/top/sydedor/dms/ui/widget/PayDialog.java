package top.sydedor.dms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renterel.dms.R;

/**
 * Bottom sheet that shows the amount and lets the user pick Alipay (the default) or WeChat before
 * confirming. The host dismisses it after the confirm callback.
 */
public class PayDialog extends Dialog {

    private double mMoney;
    private OnAliClickListener mOnAliClickListener;
    private OnWxClickListener mOnWxClickListener;
    private OnConfirmListener mOnConfirmListener;

    private ImageView mCheckAlipay;
    private ImageView mCheckWechat;

    public PayDialog(Context context, double money, OnAliClickListener onAliClickListener,
                     OnWxClickListener onWxClickListener, OnConfirmListener onConfirmListener) {
        super(context);
        mMoney = money;
        mOnAliClickListener = onAliClickListener;
        mOnWxClickListener = onWxClickListener;
        mOnConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView txtMoney = findViewById(R.id.txt_money);
        txtMoney.setText("\u00a5" + mMoney);
        mCheckAlipay = findViewById(R.id.check_alipay);
        mCheckWechat = findViewById(R.id.check_wechat);
        // Alipay is shown selected, and the host is told so, whatever a previous dialog chose.
        check(true);
        if (mOnAliClickListener != null) {
            mOnAliClickListener.onAliClick();
        }

        findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rl_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(true);
                if (mOnAliClickListener != null) {
                    mOnAliClickListener.onAliClick();
                }
            }
        });
        findViewById(R.id.rl_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(false);
                if (mOnWxClickListener != null) {
                    mOnWxClickListener.onWxClick();
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirmClick();
                }
            }
        });
    }

    private void check(boolean alipay) {
        mCheckAlipay.setImageResource(alipay ? R.mipmap.ic_choose_green_s : R.mipmap.ic_choose_green_n);
        mCheckWechat.setImageResource(alipay ? R.mipmap.ic_choose_green_n : R.mipmap.ic_choose_green_s);
    }

    public interface OnAliClickListener {
        void onAliClick();
    }

    public interface OnWxClickListener {
        void onWxClick();
    }

    public interface OnConfirmListener {
        void onConfirmClick();
    }
}
