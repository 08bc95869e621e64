/*
 * Shows an order's amount, number and time, lets the user pick one payment row, and sends the
 * order id and chosen type to the presenter, which answers through pay(PayBean). pay dispatches on
 * the bean's own type. Alipay runs PayTask on a worker thread and posts the raw result to mHandler
 * on the main thread. WeChat starts the SDK call, and its outcome arrives later as a WxPayCallBack
 * on the bus, which is registered in initViews and unregistered in onDestroy. Type 4 opens a web
 * page with the token as its URL, while a success from any path, or loopOrderDetail seeing status
 * 1, toasts and finishes.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renterel.dms.R;
import com.renterel.dms.wxapi.WxPayCallBack;

import java.math.BigDecimal;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.model.pojo.PayResult;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.PayMvpView;
import top.sydedor.dms.ui.presenter.PayPresenter;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;

public class PayActivity extends BaseActivity<PayMvpView, PayPresenter> implements PayMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.check_alipay)
    ImageView chkAlipay;
    @BindView(R.id.check_wechat)
    ImageView chkWechat;
    @BindView(R.id.check_phone)
    ImageView chkPhone;
    @BindView(R.id.txt_otherPlatform)
    TextView txtOtherPlatform;
    @BindView(R.id.btn_pay)
    Button btnPay;


    /**
     * Amount shown to the user, read from whichever order type the intent carries.
     */
    private double money;
    private String orderNum;
    /**
     * For an OrderDetail this is the order's creation time; for an OrderResult it is the moment
     * this screen was set up.
     */
    private long time;
    private int orderId;

    // 1: Alipay, 2: WeChat, 4: phone / other platform
    private int payType = 1;
    /**
     * Selects how the "order" extra is read: 1 means OrderResult and any other value means
     * OrderDetail. getInt yields 0 when the key is absent, so a missing extra falls to
     * OrderDetail.
     */
    private int status = 0;
    /**
     * Only 1 shows the phone row; since payType 4 can be picked only by tapping that row, any
     * other value rules type 4 out.
     */
    private int mOtherPlatform;
    private OrderDetail orderDetail;
    private OrderResult orderResult;
    private Timer mTimer;

    /**
     * Created in initViews and passed to doWxPay, so pay type 2 relies on initViews having run.
     */
    private IWXAPI msgApi = null;

    private BigDecimal price;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        // Registering before any payment can start means a WxPayCallBack cannot arrive while this
        // activity is not yet subscribed.
        AppService.getBus().register(this);
        // The API object is created and registered under the same app id string.
        msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText("支付订单");

        // getExtras() is dereferenced directly, so the intent must carry extras.
        status = getIntent().getExtras().getInt("status");
        mOtherPlatform = getIntent().getExtras().getInt("other_platform");
        switch (mOtherPlatform) {
            case 1:
                rlPhone.setVisibility(View.VISIBLE);
                txtOtherPlatform.setText("联通WO音乐");
                break;
            default:
                rlPhone.setVisibility(View.GONE);
                break;
        }
        if (status == 1) {
            orderResult = getIntent().getExtras().getParcelable("order");
            money = orderResult.getRealMoney();
            orderNum = orderResult.getOrderNum();
            // This path has no order creation time, so the current time is displayed instead.
            time = System.currentTimeMillis();
            orderId = orderResult.getOrderId();
            price = BigDecimal.valueOf(orderResult.getRealMoney());
        } else {
            orderDetail = getIntent().getExtras().getParcelable("order");
            money = orderDetail.getOrder().getRealMoney();
            orderNum = orderDetail.getOrder().getOrderNum();
            time = orderDetail.getOrder().getCreated();
            orderId = orderDetail.getOrder().getId();
            price = BigDecimal.valueOf(orderDetail.getOrder().getRealMoney());
        }
        // The double is concatenated as is, so 12.5 displays as "¥12.5", not "¥12.50".
        txtMoney.setText("需支付: ¥" + money);
        txtOrderNum.setText("订单编号: " + orderNum);
        txtTime.setText("下单时间: " + DateFormatter.getShortTime(time));
        // Each row first clears all three check marks and then marks itself, so after any tap only
        // that row is marked and payType matches it.
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCheck();
                chkAlipay.setImageResource(R.mipmap.ic_choose_green_s);
                payType = 1;
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCheck();
                chkWechat.setImageResource(R.mipmap.ic_choose_green_s);
                payType = 2;
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCheck();
                chkPhone.setImageResource(R.mipmap.ic_choose_green_s);
                payType = 4;
            }
        });

        // The activity itself handles the click; onClick does not look at which view was tapped.
        btnPay.setOnClickListener(this);
    }

    /**
     * Sets all three rows to the unchecked image; callers then mark the chosen one.
     */
    private void resetCheck() {
        chkAlipay.setImageResource(R.mipmap.ic_choose_green_n);
        chkWechat.setImageResource(R.mipmap.ic_choose_green_n);
        chkPhone.setImageResource(R.mipmap.ic_choose_green_n);
    }

    @Override
    protected PayMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected PayPresenter obtainPresenter() {
        mPresenter = new PayPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // pay(PayBean) below branches on the PayBean's own pay type, the one sent at this tap, even
        // if another row is picked before it arrives.
        mPresenter.pay(orderId, payType);
    }

    /**
     * Type 0 counts as success and closes the screen; any other type shows the callback's
     * description and leaves the screen open for another try.
     */
    @Subscribe
    public void OnWxPayBack(WxPayCallBack callBack) {
        if (callBack.getType() == 0) {
            CommonUtil.showToastTip("支付成功");
            finish();
        } else
            CommonUtil.showToastTip(callBack.getDesc());
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer if one was set and leaves the bus, so no later WxPayCallBack is
        // delivered to a destroyed activity.
        if (null != mTimer) {
            mTimer.cancel();
        }
        AppService.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * A Handler built with no Looper binds to the creating thread's Looper; that is the main
     * thread here, so the toast and finish() below run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 46 is the what-code set by the Alipay worker in pay(); no other code is acted
                // on.
                case 46: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CommonUtil.showToastTip("支付成功");
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Both this case and the failure case keep the screen open so the user
                            // can pay again or wait.
                            showTipMessage("支付结果确认中");
                        } else {
                            // 该笔订单支付失败
                            showTipMessage("支付失败");
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void pay(PayBean payBean) {
        switch (payBean.getPayType()) {
            case 1: {
                // PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread
                // rather than the main thread.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipayTask = new PayTask(PayActivity.this);
                        String result = alipayTask.pay(payBean.getPayToken(), true);

                        // The result string cannot touch views from this thread, so it is handed
                        // to mHandler.
                        Message msg = new Message();
                        msg.what = 46;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            }
            case 2:
                // WeChat reports back through WxPayCallBack, handled in OnWxPayBack, not here.
                CommonUtil.doWxPay(msgApi, payBean.getPayToken());
                break;
            // For type 4 the token is a URL; this screen finishes so Back from the web page skips
            // it.
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("url", payBean.getPayToken());
                CommonUtil.startActivity(this, btnPay, WebActivity.class, bundle);
                finish();
                break;
            }
            // Unknown pay types are ignored with no message.
            default:
                break;
        }
    }

    /**
     * Any status other than 1 leaves the screen as it is.
     */
    @Override
    public void loopOrderDetail(OrderDetail orderDetail) {
        if (orderDetail.getOrder().getStatus() == 1) {
            CommonUtil.showToastTip("支付成功");
            finish();
        }
    }
}
