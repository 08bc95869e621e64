/*
 * Runs the VIP screen: it shows the user's current membership, lists the VIP plans for sale and
 * runs several payment and unsubscribe flows. Clicks and EventBus events pick a plan, VipPresenter
 * creates orders, and the VipMvpView callbacks below start the payment for each returned order:
 * Alipay or WeChat through a pay dialog, carrier orders confirmed by an SMS code, or a web page
 * for other pay types. The OkHttp callbacks here post their UI work to the main thread through
 * mHandler or toolbar. State shared between steps lives in fields such as mTelecomVipType,
 * orderSwitch, mOrderId, isTyVip and woPlusCode, so each flow relies on its earlier step having
 * set them.
 */
package top.sydedor.dms.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unicom.dcLoader.Utils;
import com.renterel.dms.R;
import com.renterel.dms.union.logic.UnionPlay;
import com.renterel.dms.union.pojo.UnionPlusCode;
import com.renterel.dms.union.pojo.WoPlusCancelCode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.MonthVip;
import top.sydedor.dms.model.pojo.MonthVipGroup;
import top.sydedor.dms.model.pojo.MonthVipItem;
import top.sydedor.dms.model.pojo.MonthVipParent;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.model.pojo.PayResult;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Vip;
import top.sydedor.dms.model.pojo.WoMusicCode;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.platform.model.pojo.TelecomOrderBean;
import top.sydedor.dms.platform.model.pojo.TelecomOrderSwitchBean;
import top.sydedor.dms.platform.model.pojo.TelecomPayBean;
import top.sydedor.dms.platform.model.pojo.TelecomUnSubscribe;
import top.sydedor.dms.platform.telecom.OrderTelecomLogic;
import top.sydedor.dms.ui.adapter.VipAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.VipMvpView;
import top.sydedor.dms.ui.presenter.VipPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;
import top.sydedor.dms.ui.widget.PayDialog;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;
import top.sydedor.dms.util.common.GenUIUtil;
import top.sydedor.dms.util.common.IPUtils;
import top.sydedor.dms.util.common.ValidationUtil;

/**
 * Acts as both the view and the presenter's host: BaseActivity gets the view from obtainMvpView
 * and the presenter from obtainPresenter, and the presenter answers through the VipMvpView
 * callbacks below.
 */
public class VipActivity extends BaseActivity<VipMvpView, VipPresenter> implements VipMvpView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_level)
    TextView txtLevel;
    @BindView(R.id.txt_wo_music)
    TextView txtWoMusic;
    @BindView(R.id.txt_unSubscribe)
    TextView txtUnSubscribe;
    @BindView(R.id.rl_telecom_vip)
    RelativeLayout rlTelecomVip;
    @BindView(R.id.ll_telecom_super2_vip)
    LinearLayout llTelecomSuper2Vip;
    @BindView(R.id.ll_telecom_super_vip)
    LinearLayout llTelecomSuperVip;
    @BindView(R.id.ll_telecom_vip)
    LinearLayout llTelecomVip;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_half)
    LinearLayout llHalf;
    @BindView(R.id.txt_half_before)
    TextView txtHalfBefore;
    @BindView(R.id.txt_half_money)
    TextView txtHalf;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.txt_month_money)
    TextView txtMonth;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.txt_year_before)
    TextView txtYearBefore;
    @BindView(R.id.txt_year_money)
    TextView txtYear;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Period label of the chosen plan tile, compared with Vip.getDes(); it stays empty until a
     * tile is tapped, and the buy button does nothing while it is empty.
     */
    String itemDes = "";
    /**
     * WeChat API handle set up in initViews and passed to CommonUtil.doWxPay when a PayBean comes
     * back with pay type 2.
     */
    private IWXAPI msgApi = null;
    private List<Vip> vipList = new ArrayList<>();
    /**
     * 60-second SMS countdown created by UnSubscribeViewHolder; onDestroy cancels it so no tick
     * reaches the views after the screen closes.
     */
    private CountDownTimer mTimer;

    /**
     * Set by fetchWoMusicCode after an SMS code request; its uid goes out with the unsubscribe
     * confirm, so the code must be requested before confirming.
     */
    private WoMusicCode mWoMusicCode;

    private Dialog mUnSubscribeDialog;

    private Dialog mTelecomTipDialog;
    private TextView mTxtTip;
    private EditText mWoEditCode;
    private TextView mWoTxtTitle;
    private TextView mBack;
    private TextView mConfirm;
    private Dialog mTelecomOrderDialog;
    private TextView mTxtTitle;
    private TextView mTxtPrice;
    private EditText mEditCode;
    private Dialog mWoPlusDialog;
    private TextView mWoTxtPrice;
    /**
     * Links the local order (id and number, set in toPayTelecomOrder) with the carrier order
     * number (added when createOrder succeeds); telecomOrderSync sends it after the SMS payment
     * succeeds.
     */
    private TelecomOrderSwitchBean orderSwitch;
    /**
     * Carrier order number from a successful createOrder; telecomPay needs it when the user
     * submits the SMS code.
     */
    private String mTelecomOrderNumber;
    /**
     * Tip text chosen on the network callback's thread and read later by the runnable posted to
     * the main thread.
     */
    private String result;
    /**
     * Created while the activity is constructed on the main thread, so its runnables run on the
     * main looper, where views may be touched.
     */
    private Handler mHandler = new Handler();
    /**
     * Telecom plan the user chose: 14, 15 or 16. It picks the tip text, the order dialog's title
     * and price, the item id sent to createTelecomOrder and the type passed to createOrder. It
     * starts at 14.
     */
    private int mTelecomVipType = 14;
    /**
     * Order token taken from a PayBean of type 7 or 8 and sent back with the SMS code on confirm.
     */
    private String mWoPlusOrderNumber;
    /**
     * Set from the chosen item in a type 3 group and parsed as an integer to pick the description
     * shown before ordering.
     */
    private String mBcId;
    /**
     * Chooses the unsubscribe route in onClick: 2, 3 or 4 for the three telecom VIP types, 5 or 12
     * for two pay channels. Any other value, including the initial 0, opens the SMS unsubscribe
     * dialog.
     */
    private int isTyVip;
    /**
     * Polls fetchVipInfo after a telecom payment succeeds; updateVipInfo and onDestroy cancel it.
     */
    private Timer mFetchVipTimer;
    private VipAdapter mAdapter;
    /**
     * Filled by UnionPlay.fetchUnionCode in initViews; it stays empty if that fetch fails, and the
     * type 12 unsubscribe then only shows a failure tip.
     */
    private String woPlusCode = "";

    /**
     * Shared by the three telecom tiles and their container. It maps the tapped view to a plan
     * type and opens the tip dialog. A tap on rlTelecomVip matches no case, so the dialog opens
     * for the type chosen last (14 at start).
     */
    private View.OnClickListener onTelecomClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_telecom_super2_vip:
                    mTelecomVipType = 16;
                    break;
                case R.id.ll_telecom_super_vip:
                    mTelecomVipType = 15;
                    break;
                case R.id.ll_telecom_vip:
                    mTelecomVipType = 14;
                    break;
            }
            showTelecomTipDialog();
        }
    };

    /**
     * Handles the three period tiles and the buy button. A tile tap stores its label in itemDes,
     * gives its price the highlight colour, resets the other two prices' style and swaps the
     * checked and unchecked backgrounds. Buy sends itemDes to fetchItemVips; showThreeItems then
     * posts the matching Vip on the bus, and onItemVipEvent turns it into an order.
     */
    private View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_year:
                    itemDes = "1年";
                    setTextColor(R.color.red_item, txtYear, R.style.dark_primary_txt, txtHalf, txtMonth);
                    setCheckedBackgrounds(R.drawable.slc_item_conner_chk, llYear,
                            R.drawable.slc_item_conner_unchk, llHalf, llMonth);
                    break;
                case R.id.ll_half:
                    itemDes = "半年";
                    setTextColor(R.color.red_item, txtHalf, R.style.dark_primary_txt, txtYear, txtMonth);
                    setCheckedBackgrounds(R.drawable.slc_item_conner_chk, llHalf,
                            R.drawable.slc_item_conner_unchk, llYear, llMonth);
                    break;
                case R.id.ll_month:
                    itemDes = "1个月";
                    setTextColor(R.color.red_item, txtMonth, R.style.dark_primary_txt, txtHalf, txtYear);
                    setCheckedBackgrounds(R.drawable.slc_item_conner_chk, llMonth,
                            R.drawable.slc_item_conner_unchk, llYear, llHalf);
                    break;
                case R.id.btn_buy:
                    if(!itemDes.equals("")){
                        mPresenter.fetchItemVips(itemDes);
                    }
                    break;
            }
        }
    };

    /**
     * Pay method dialog opened by buyOrderSucceed; the field lets both the confirm handler and
     * pay() close it.
     */
    private PayDialog mDialog;
    /**
     * Id of the last order handed to payment. onResume fetches its detail while it is above zero,
     * and onVipOrder resets it to 0 so each order is checked only once.
     */
    private int mOrderId;
    /**
     * -1 means no Vip has been picked; onItemVipEvent orders only when the event's id is not -1.
     */
    private int mId = -1;
    /**
     * Pay method sent with the order: 1 by default or after tapping Alipay, 2 after tapping
     * WeChat. pay() puts it back to 1 once a WeChat payment starts.
     */
    private int payType = 1;


    /**
     * Tip dialog buttons. Both close the dialog. Confirm also maps the plan type to the item id
     * for createTelecomOrder: 14 to 2, 15 to 3, 16 to 4, and any other value keeps the default 2.
     * For example, the super VIP tile sets type 15, so item 3 is ordered.
     */
    private View.OnClickListener onTelecomTipClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    if (mTelecomTipDialog.isShowing()) {
                        mTelecomTipDialog.dismiss();
                    }
                    break;
                case R.id.btn_confirm:
                    if (mTelecomTipDialog.isShowing()) {
                        mTelecomTipDialog.dismiss();
                    }
                    int itemId = 2;
                    switch (mTelecomVipType) {
                        case 14:
                            itemId = 2;
                            break;
                        case 15:
                            itemId = 3;
                            break;
                        case 16:
                            itemId = 4;
                            break;
                    }
                    mPresenter.createTelecomOrder(itemId);
                    break;
            }
        }
    };

    /**
     * Listener for the WoPlus dialog built with type 0. Confirm refuses an empty SMS code with a
     * tip and leaves the dialog open; otherwise it closes the dialog and sends the order token and
     * the code to confirmWoPlusOrder.
     */
    private View.OnClickListener onWoPlusOrderClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    if (mWoPlusDialog.isShowing()) {
                        mWoPlusDialog.dismiss();
                    }
                    break;
                case R.id.btn_confirm:
                    String smsCode = mWoEditCode.getText().toString().trim();
                    if (TextUtils.isEmpty(smsCode)) {
                        showTipMessage("请输入短信验证码");
                        break;
                    }
                    if (mWoPlusDialog.isShowing()) {
                        mWoPlusDialog.dismiss();
                    }
                    mPresenter.confirmWoPlusOrder(mWoPlusOrderNumber, smsCode);
                    break;
            }
        }
    };

    /**
     * Same as onWoPlusOrderClick, but for a dialog built with any type other than 0, and it
     * confirms through confirmWoPlus2Order.
     */
    private View.OnClickListener onWoPlus2OrderClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    if (mWoPlusDialog.isShowing()) {
                        mWoPlusDialog.dismiss();
                    }
                    break;
                case R.id.btn_confirm:
                    String smsCode = mWoEditCode.getText().toString().trim();
                    if (TextUtils.isEmpty(smsCode)) {
                        showTipMessage("请输入短信验证码");
                        break;
                    }
                    if (mWoPlusDialog.isShowing()) {
                        mWoPlusDialog.dismiss();
                    }
                    mPresenter.confirmWoPlus2Order(mWoPlusOrderNumber, smsCode);
                    break;
            }
        }
    };

    /**
     * Order dialog buttons. Confirm needs a non-empty SMS code, then sends it with
     * mTelecomOrderNumber to telecomPay, so createOrder must already have succeeded to set that
     * number.
     */
    private View.OnClickListener onTelecomOrderClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    if (mTelecomOrderDialog.isShowing()) {
                        mTelecomOrderDialog.dismiss();
                    }
                    break;
                case R.id.btn_confirm:
                    String smsCode = mEditCode.getText().toString().trim();
                    if (TextUtils.isEmpty(smsCode)) {
                        showTipMessage("请输入短信验证码");
                        break;
                    }
                    if (mTelecomOrderDialog.isShowing()) {
                        mTelecomOrderDialog.dismiss();
                    }
                    // The response's code field decides the outcome: 0 syncs the order and starts
                    // polling, and any other value reports a failed code submission. An
                    // IOException while reading the body is reported as a failed order.
                    OrderTelecomLogic.telecomPay(mTelecomOrderNumber, smsCode, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // The failure arrives off the main thread, so the tip is posted
                            // through mHandler before any view is touched.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTipMessage("订购失败");
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                Gson gson = new Gson();
                                TelecomPayBean payBean = gson.fromJson(response.body().string(), TelecomPayBean.class);
                                if (payBean.getCode() == 0) {
                                    result = "订购成功";
                                    // Sends the server the ids gathered in toPayTelecomOrder and
                                    // createOrder, so it can link the paid carrier order to the
                                    // local one.
                                    mPresenter.telecomOrderSync(orderSwitch);
                                    // Poll the VIP info until updateVipInfo cancels the timer
                                    mFetchVipTimer = new Timer();
                                    // The first fetch runs after 1000 ms and then every 3000 ms,
                                    // so fetches land at 1 s, 4 s, 7 s and so on until the timer
                                    // is cancelled.
                                    mFetchVipTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            mPresenter.fetchVipInfo();
                                        }
                                    }, 1000, 3000);
                                } else {
                                    result = "验证码提交失败！";
                                }
                                // A single post shows whichever tip was stored in result, for
                                // success and failure alike.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTipMessage(result);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTipMessage("订购失败");
                                    }
                                });
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Gives every view the same onItemClick listener, which tells them apart by view id.
     */
    private void setItemClickListener(View... checkedViews) {
        for (View view : checkedViews) {
            view.setOnClickListener(onItemClick);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip;
    }

    /**
     * Sets up the pay SDKs, the event bus and all listeners, then starts two loads: the VIP list
     * through the presenter and the code stored in woPlusCode.
     */
    @Override
    protected void initViews() {
        // Gives this activity to the Utils pay SDK before any payOnline call. The result of a
        // later payment comes through the listener passed in paiedByXiaoWo, so this listener is
        // empty.
        Utils.getInstances().initPayContext(this, new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String s, int i, int i1, String s1) {

            }
        });
        // Registering lets the @Subscribe methods receive Vip, MonthVip, MonthVipGroup and
        // MonthVipParent events; onDestroy unregisters.
        AppService.getBus().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        User user = ModelHelper.fetchUser();
        // The label reads "pay and open" for users without a VIP and "pay and renew" for users who
        // have one.
        if (user.getUserVip() == null) {
            btnBuy.setText("支付并开通");
        } else {
            btnBuy.setText("支付并续费");
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Built here because showTelecomOrderDialog and the createOrder callback use this dialog
        // and its views with no null check.
        initTelecomOrderDialog();
        txtTitle.setText(R.string.vip_center);
        mPresenter.fetchVips();
        txtUnSubscribe.setOnClickListener(this);
        txtWoMusic.setOnClickListener(this);
        llTelecomVip.setOnClickListener(onTelecomClick);
        llTelecomSuperVip.setOnClickListener(onTelecomClick);
        llTelecomSuper2Vip.setOnClickListener(onTelecomClick);
        rlTelecomVip.setOnClickListener(onTelecomClick);
        // The buy button shares the tiles' listener, which reads the selection from itemDes.
        setItemClickListener(llYear, llHalf, llMonth, btnBuy);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipAdapter(this, vipList);
        recyclerView.setAdapter(mAdapter);
        // A failed call or a non-2xx response leaves woPlusCode empty; a success reads
        // data.userCode from the JSON body.
        UnionPlay.fetchUnionCode(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                woPlusCode = "";
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    Log.d("VipActivity", string);
                    UnionPlusCode code = AppService.getGson().fromJson(string, UnionPlusCode.class);
                    woPlusCode = code.getData().getUserCode();
                } else {
                    woPlusCode = "";
                }
            }
        });
    }

    @Override
    protected VipMvpView obtainMvpView() {
        return this;
    }

    /**
     * Refreshes the header from the locally stored user, then asks the server for fresh VIP info
     * (updateVipInfo repeats the same mapping) and, if a payment left an order open, for that
     * order's detail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Closes any tip dialog still open from before the user left the screen.
        GenUIUtil.dismissTipDialog();
        User user = ModelHelper.fetchUser();
        // The avatar loads only when a URL is stored; otherwise the view keeps its current image.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(this).load(user.getAvatar())
                    .dontAnimate().centerCrop().into(imgAvatar);
        }
        txtName.setText(user.getNickname());
        if (user.getUserVip() == null) {
            txtLeft.setText("您还不是VIP");
            txtUnSubscribe.setVisibility(View.INVISIBLE);
            txtLevel.setVisibility(View.GONE);
        } else {
            // Maps the VIP type to header text and isTyVip. Only TIME_VIP shows an expiry date,
            // and it hides unsubscribe. Types that match no case fall to the else branch, where an
            // expiry of 0 means monthly auto-renewal that can be cancelled, and any other expiry
            // means it was already cancelled.
            if (user.getUserVip().getVipType().equals("TIME_VIP")) {
                txtLeft.setText("已开通VIP有效期至");
                long date = user.getUserVip().getExpiredtime();

                // The expiry timestamp is formatted by DateFormatter.getShortTime for the
                // right-hand header text.
                txtRight.setText(DateFormatter.getShortTime(date));
                txtUnSubscribe.setVisibility(View.INVISIBLE);
            } else if (user.getUserVip().getVipType().equals("NOTIME_VIP_TY")) {
                txtLeft.setText("小学神天翼会员");
                txtUnSubscribe.setVisibility(View.VISIBLE);
                isTyVip = 2;
            } else if (user.getUserVip().getVipType().equals("NOTIME_VIP_TY_GOLD")) {
                txtLeft.setText("小学神天翼金卡会员");
                txtUnSubscribe.setVisibility(View.VISIBLE);
                isTyVip = 3;
            } else if (user.getUserVip().getVipType().equals("NOTIME_VIP_TY_DIAMOND")) {
                txtLeft.setText("小学神天翼钻石会员");
                txtUnSubscribe.setVisibility(View.VISIBLE);
                isTyVip = 4;
            } else {
                // This pay channel sends unsubscribe to the SMS instructions (isTyVip 5); other
                // channels keep the previous isTyVip.
                if (user.getUserVip().getVipPayChannel().equals("小沃")) {
                    isTyVip = 5;
                }
                if (user.getUserVip().getExpiredtime() == 0) {
                    txtLeft.setTextColor(getResources().getColor(R.color.amber_700));
                    txtLeft.setText("已开启会员包月自动续费");
                    txtUnSubscribe.setVisibility(View.VISIBLE);
                } else {
                    txtLeft.setText("已退订次月生效");
                    txtUnSubscribe.setVisibility(View.INVISIBLE);

                }
            }


        }
        mPresenter.fetchVipInfo();
        // An id above zero means buyOrderSucceed or toPay started a payment, so its status is
        // checked now that the user is back on this screen.
        if (mOrderId > 0) {
            mPresenter.fetchVipOrderDetail(mOrderId);
        }
    }

    /**
     * Builds the tip dialog on first use and reuses it afterwards; each call sets the text for the
     * current mTelecomVipType before showing it.
     */
    private void showTelecomTipDialog() {
        if (mTelecomTipDialog == null) {
            mTelecomTipDialog = new Dialog(this, R.style.customDialog);
            mTelecomTipDialog.setContentView(R.layout.dialog_telecom_tip);
            mTxtTip = mTelecomTipDialog.findViewById(R.id.txt_content);
            mBack = mTelecomTipDialog.findViewById(R.id.btn_back);
            mConfirm = mTelecomTipDialog.findViewById(R.id.btn_confirm);
            mBack.setOnClickListener(onTelecomTipClick);
            mConfirm.setOnClickListener(onTelecomTipClick);
        }
        // A type other than 14, 15 or 16 keeps the text from the previous call.
        switch (mTelecomVipType) {
            case 14:
                mTxtTip.setText(R.string.tip_telecom_vip);
                break;
            case 15:
                mTxtTip.setText(R.string.tip_telecom_super_vip);
                break;
            case 16:
                mTxtTip.setText(R.string.tip_telecom_super2_vip);
                break;
        }
        mTelecomTipDialog.show();
    }

    /**
     * Builds the telecom order dialog once; showTelecomOrderDialog fills in its title and price
     * each time it is shown.
     */
    private void initTelecomOrderDialog() {
        if (mTelecomOrderDialog == null) {
            mTelecomOrderDialog = new Dialog(this);
            mTelecomOrderDialog.setContentView(R.layout.dialog_telecom_order);
            mTxtTitle = mTelecomOrderDialog.findViewById(R.id.txt_title);
            mTxtPrice = mTelecomOrderDialog.findViewById(R.id.txt_price);
            mEditCode = mTelecomOrderDialog.findViewById(R.id.edit_smsCode);
            TextView mBtnOrderBack = mTelecomOrderDialog.findViewById(R.id.btn_back);
            TextView mBtnOrderConfirm = mTelecomOrderDialog.findViewById(R.id.btn_confirm);
            mBtnOrderBack.setOnClickListener(onTelecomOrderClick);
            mBtnOrderConfirm.setOnClickListener(onTelecomOrderClick);
        }
    }

    /**
     * Builds the WoPlus SMS dialog only when none exists. The price text and the listener pair
     * (type 0 gives onWoPlusOrderClick, any other type gives onWoPlus2OrderClick) are set then,
     * and later calls leave the existing dialog as it was first built.
     */
    private void initWoPlusOrderDialog(String price, int type) {
        if (mWoPlusDialog == null) {
            mWoPlusDialog = new Dialog(this);
            mWoPlusDialog.setContentView(R.layout.dialog_wo_plus_order);
            mWoTxtTitle = mWoPlusDialog.findViewById(R.id.txt_title);
            mWoTxtPrice = mWoPlusDialog.findViewById(R.id.txt_price);
            mWoTxtPrice.setText(price);
            mWoEditCode = mWoPlusDialog.findViewById(R.id.edit_smsCode);
            TextView mBtnOrderBack = mWoPlusDialog.findViewById(R.id.btn_back);
            TextView mBtnOrderConfirm = mWoPlusDialog.findViewById(R.id.btn_confirm);
            if (type == 0) {
                mBtnOrderBack.setOnClickListener(onWoPlusOrderClick);
                mBtnOrderConfirm.setOnClickListener(onWoPlusOrderClick);
            } else {
                mBtnOrderBack.setOnClickListener(onWoPlus2OrderClick);
                mBtnOrderConfirm.setOnClickListener(onWoPlus2OrderClick);
            }
        }
    }

    /**
     * Sets the title and monthly price for the chosen type: 14 costs 10 per month, 15 costs 15 and
     * 16 costs 20. Any other value keeps the earlier text.
     */
    private void showTelecomOrderDialog() {
        switch (mTelecomVipType) {
            case 14:
                mTxtTitle.setText("您将开通：小学神会员");
                mTxtPrice.setText("资费：10元/月");
                break;
            case 15:
                mTxtTitle.setText("您将开通：小学神金卡会员");
                mTxtPrice.setText("资费：15元/月");
                break;
            case 16:
                mTxtTitle.setText("您将开通：小学神钻石会员");
                mTxtPrice.setText("资费：20元/月");
                break;
        }
        mTelecomOrderDialog.show();
    }

    @Override
    protected VipPresenter obtainPresenter() {
        // The presenter is stored in mPresenter as well as returned, so the listeners can use it.
        mPresenter = new VipPresenter();
        return mPresenter;
    }

    /**
     * Gives view the checked background and each of views the unchecked one. Before API 16
     * (JELLY_BEAN) only setBackgroundDrawable exists, so each call picks the setter by API level.
     */
    private void setCheckedBackgrounds(int slcBackground, View view, int unSlcBackground, View... views) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(getResources().getDrawable(slcBackground));
        } else {
            view.setBackground(getResources().getDrawable(slcBackground));
        }
        for (View v : views) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundDrawable(getResources().getDrawable(unSlcBackground));
            } else {
                v.setBackground(getResources().getDrawable(unSlcBackground));
            }
        }
    }

    /**
     * The chosen price gets a colour resource, but the others are reset by applying a whole text
     * style, so every attribute the style sets is restored, not only the colour.
     */
    private void setTextColor(int slcColor, TextView slcView, int unSlcColorStyle, TextView... unSlcViews) {
        slcView.setTextColor(getResources().getColor(slcColor));
        for (TextView unSlcView : unSlcViews) {
            unSlcView.setTextAppearance(this, unSlcColorStyle);
        }
    }

    /**
     * Handles the unsubscribe label; the txt_wo_music case does nothing. The route depends on
     * isTyVip, which onResume or updateVipInfo last set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_unSubscribe:
                switch (isTyVip) {
                    case 2:
                    case 3:
                    case 4:
                        // Confirm asks the presenter for the carrier order number, and
                        // unSubscribeTelecom then cancels that order.
                        GenUIUtil.showTipDialog(this, "会员退订", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.fetchTelecomOutOrderNo();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                GenUIUtil.dismissTipDialog();
                            }
                        });
                        break;
                    case 5:
                        // This channel is not cancelled in the app: the dialog only lists the SMS
                        // and phone options, and both buttons just close it.
                        GenUIUtil.showTipDialog(this, "退订方式",
                                "1.编辑短信\"CX\"到\"10650000001\"查询本机包月业务（如1:包月1），根据业务提示可编辑\"TD1\"到\"10650000001\"即可退订业务(1：包月1)\n2.客服退订（客服电话:4000000001）", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GenUIUtil.dismissTipDialog();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GenUIUtil.dismissTipDialog();
                                    }
                                });
                        break;
                    case 12:
                        // Needs the code loaded in initViews; an empty value means that fetch
                        // failed or has not finished.
                        if (TextUtils.isEmpty(woPlusCode)) {
                            showTipMessage("获取联通码失败");
                        } else {
                            GenUIUtil.showTipDialog(this, "会员退订", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    GenUIUtil.dismissTipDialog();
                                    // The cancel succeeds only on a 2xx response whose resultcode
                                    // is "0", and the VIP info is then fetched again. Every other
                                    // outcome, network failure included, shows a failure tip,
                                    // posted through toolbar to reach the main thread.
                                    UnionPlay.cancelVipOrder(woPlusCode, new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            toolbar.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showTipMessage("退订失败");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            if (response.isSuccessful()) {
                                                String string = response.body().string();
                                                Log.d("WoPlus", "response:   " + string);
                                                WoPlusCancelCode codeResponse = AppService.getGson().fromJson(string, WoPlusCancelCode.class);
                                                if (codeResponse.getResultcode().equals("0")) {
                                                    toolbar.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mPresenter.fetchVipInfo();
                                                            showTipMessage("退订成功");
                                                        }
                                                    });
                                                } else {
                                                    toolbar.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showTipMessage("退订失败");
                                                        }
                                                    });
                                                }
                                            } else {
                                                toolbar.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showTipMessage("退订失败");
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    GenUIUtil.dismissTipDialog();
                                }
                            });
                        }
                        break;
                    default:
                        // Any other value creates a new SMS unsubscribe dialog on each tap; it
                        // cannot be dismissed with back. UnSubscribeViewHolder wires its buttons
                        // and replaces mTimer.
                        mUnSubscribeDialog = new Dialog(this);
                        mUnSubscribeDialog.setCancelable(false);
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_unsubscribe_womusic, null, false);
                        new UnSubscribeViewHolder(view);
                        mUnSubscribeDialog.setContentView(view);
                        mUnSubscribeDialog.show();
                }
                break;
            case R.id.txt_wo_music:
                break;
        }
    }

    /**
     * Replaces the adapter's list with vips, then writes prices into the three tiles by matching
     * des labels. Prices are cast to int, so 99.9 shows as 99. A des that matches no label fills
     * no tile, and a tile with no match keeps its old text.
     */
    @Override
    public void showItems(List<Vip> vips) {
        vipList.clear();
        vipList.addAll(vips);
        mAdapter.notifyDataSetChanged();
        for (Vip vip : vips) {
            if (vip.getDes().equals("1年")) {
                txtYear.setText("￥" + (int) vip.getPrice() + "/年");
            } else if (vip.getDes().equals("半年")) {
                txtHalf.setText("￥" + (int) vip.getPrice() + "/" + vip.getDes());
            } else if (vip.getDes().equals("1个月")) {
                txtMonth.setText("￥" + (int) vip.getPrice() + "/月");
            }
        }
    }

    /**
     * Posts every Vip whose des equals the chosen label, so duplicates each trigger onItemVipEvent
     * and each place an order.
     */
    @Override
    public void showThreeItems(List<Vip> vips, String des) {
        for (Vip vip : vips) {
            if (vip.getDes().equals(des)){
                AppService.getBus().post(vip);
                Log.d("VipActivity",vip.getDes());
            }
        }
    }

    /**
     * Stores the order for onResume and opens the pay dialog with the real amount. The Alipay and
     * WeChat buttons only set payType; confirm sends the order id and payType to the presenter's
     * pay, whose reply arrives in pay(PayBean), and then closes the dialog.
     */
    @Override
    public void buyOrderSucceed(OrderResult orderResult) {
        mOrderId = orderResult.getOrderId();
        double money = orderResult.getRealMoney();
        mDialog = new PayDialog(this, money, new PayDialog.OnAliClickListener() {
            @Override
            public void onAliClick() {
                payType = 1;
            }
        }, new PayDialog.OnWxClickListener() {
            @Override
            public void onWxClick() {
                payType = 2;
            }
        }, new PayDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick() {
                Log.d("VipActivity", "mOrderId:" + mOrderId + "payType" + payType);
                mPresenter.pay(mOrderId, payType);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

            }
        });
        mDialog.show();
    }

    /**
     * Receives the Vip posted by showThreeItems and orders it through buyResult unless its id is
     * the -1 sentinel.
     */
    @Subscribe
    public void onItemVipEvent(Vip vip) {
        mId = vip.getId();
        Log.d("VipActivity", "mId:" + mId);
        if (mId != -1) {
            mPresenter.buyResult(mId, 0, 0);
        }
    }

    @Override
    public void fetchWoMusicCode(WoMusicCode code) {
        mWoMusicCode = code;
    }

    /**
     * Called after the SMS unsubscribe succeeds; it needs mUnSubscribeDialog, which only onClick's
     * default branch creates.
     */
    @Override
    public void unSubscribe() {
        mUnSubscribeDialog.dismiss();
        txtLeft.setText("您已退订次月生效");
        txtUnSubscribe.setVisibility(View.INVISIBLE);
        GenUIUtil.dismissTipDialog();
        GenUIUtil.showTipDialog(this, "退订成功");
    }

    /**
     * Cancels the carrier order whose number the presenter returned. On code 0 it shows success
     * and fetches the VIP info again one second later. A network failure, a non-zero code or any
     * exception while reading shows a failure tip.
     */
    @Override
    public void unSubscribeTelecom(TelecomUnSubscribe unSubscribe) {
        OrderTelecomLogic.cancelOrder(unSubscribe.getOutOrderNo(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showTipMessage("退订失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Gson gson = new Gson();
                    TelecomOrderBean order = gson.fromJson(response.body().string(), TelecomOrderBean.class);
                    if (order.getCode() == 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showTipMessage("退订成功");
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.fetchVipInfo();
                                    }
                                }, 1000);
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showTipMessage("退订失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showTipMessage("退订失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Fresh VIP info ends the polling started after a telecom payment, so the timer is cancelled
     * first. The header is then rebuilt from server data the same way as in onResume, and this
     * method also shows the level name and hides txtWoMusic.
     */
    @Override
    public void updateVipInfo(UserVip vip) {
        if (mFetchVipTimer != null) {
            mFetchVipTimer.cancel();
        }
        if (vip == null) {
            txtLeft.setText("您还不是VIP");
            txtUnSubscribe.setVisibility(View.INVISIBLE);
            txtLevel.setVisibility(View.GONE);
        } else {
            txtLevel.setText(vip.getVipName());
            txtLevel.setVisibility(View.VISIBLE);
            txtWoMusic.setVisibility(View.INVISIBLE);
            if (vip.getVipType().equals("TIME_VIP")) {
                txtLeft.setText("已开通VIP有效期至");
                long date = vip.getExpiredtime();
                txtRight.setText(DateFormatter.getShortTime(date));
                txtUnSubscribe.setVisibility(View.INVISIBLE);
            } else if (vip.getVipType().equals("NOTIME_VIP_TY")) {
                txtLeft.setText("小学神天翼会员");
                txtUnSubscribe.setVisibility(View.VISIBLE);
                isTyVip = 2;
            } else if (vip.getVipType().equals("NOTIME_VIP_TY_GOLD")) {
                txtLeft.setText("小学神天翼金卡会员");
                txtUnSubscribe.setVisibility(View.VISIBLE);
                isTyVip = 3;
            } else if (vip.getVipType().equals("NOTIME_VIP_TY_DIAMOND")) {
                txtLeft.setText("小学神天翼钻石会员");
                txtUnSubscribe.setVisibility(View.VISIBLE);
                isTyVip = 4;
            } else {
                // For auto-renewing VIPs the pay channel sets isTyVip (5 or 12) and whether
                // unsubscribe shows. A channel that matches none of these leaves both the label's
                // visibility and isTyVip unchanged.
                if (vip.getExpiredtime() == 0) {
                    if (vip.getVipPayChannel().equals("小沃")) {
                        isTyVip = 5;
                        txtUnSubscribe.setVisibility(View.VISIBLE);
                    } else if (vip.getVipPayChannel().equals("沃加")) {
                        isTyVip = 12;
                        txtUnSubscribe.setVisibility(View.VISIBLE);
                    } else if (vip.getVipPayChannel().contains("悦Me")) {
                        txtUnSubscribe.setVisibility(View.VISIBLE);
                    } else if (vip.getVipPayChannel().equals("沃加1")) {
                        txtUnSubscribe.setVisibility(View.INVISIBLE);
                    }
                    txtLeft.setTextColor(getResources().getColor(R.color.amber_700));
                    txtLeft.setText("已开启会员包月自动续费");
                } else {
                    txtLeft.setText("已退订次月生效");
                    txtUnSubscribe.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Keeps the order id for onResume and pays it with pay type 4; pay() then routes the returned
     * PayBean.
     */
    @Override
    public void toPay(OrderResult result) {
        mOrderId = result.getOrderId();
        mPresenter.pay(result.getOrderId(), 4);
    }

    /**
     * Starts the payment described by a PayBean, chosen by its pay type: 1 runs Alipay on a worker
     * thread, 2 runs WeChat, 7 and 8 show the SMS dialog prepared by showBottomSheet, and any
     * other type opens WebActivity with the pay token as its URL.
     */
    @Override
    public void pay(final PayBean payBean) {
        switch (payBean.getPayType()) {
            case 1:
                // PayTask.pay blocks until the Alipay flow returns, so it runs on its own thread,
                // and the raw result reaches aliPayHandler in a message with what set to 46.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipayTask = new PayTask(VipActivity.this);
                        String result = alipayTask.pay(payBean.getPayToken(), true);
                        Message msg = new Message();
                        msg.what = 46;
                        msg.obj = result;
                        aliPayHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
            case 2:
                CommonUtil.doWxPay(msgApi, payBean.getPayToken());
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Resets the method so the next order starts again from the default payType 1.
                payType = 1;
                break;
            case 7:
            case 8:
                // Stored so the confirm listener can send it back along with the SMS code.
                mWoPlusOrderNumber = payBean.getPayToken();
                mWoPlusDialog.show();
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putString("url", payBean.getPayToken());
                CommonUtil.startActivity(this, imgAvatar, WebActivity.class, bundle);
                break;
        }
    }

    /**
     * Starts the carrier side of a telecom order. It stores the local order id and number in
     * orderSwitch, shows the SMS dialog, and asks for a carrier order for mTelecomVipType and the
     * phone saved under the "account" preference; on success the user is told that the SMS code
     * was sent.
     */
    @Override
    public void toPayTelecomOrder(OrderResult result) {
        orderSwitch = new TelecomOrderSwitchBean();
        orderSwitch.setDmsOrderId(result.getOrderId());
        orderSwitch.setDmsOrderNo(result.getOrderNum());
        showTelecomOrderDialog();
        String phone = AppService.getPreferencesHelper().getStringConfig("account");
        // Code 0 stores the carrier order number for telecomPay and for orderSwitch. Any failure
        // shows a tip and closes the dialog, so no code can be submitted without a carrier order.
        OrderTelecomLogic.createOrder(mTelecomVipType, phone, result.getOrderNum(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showTipMessage("验证码发送失败");
                        if (mTelecomOrderDialog.isShowing()) {
                            mTelecomOrderDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Gson gson = new Gson();
                    TelecomOrderBean order = gson.fromJson(response.body().string(), TelecomOrderBean.class);
                    if (order.getCode() == 0) {
                        mTelecomOrderNumber = order.getData().getOutOrderNo();
                        orderSwitch.setTelecomOrderNo(order.getData().getOutOrderNo());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showTipMessage("短信验证码已发送");
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showTipMessage("订购失败");
                                if (mTelecomOrderDialog.isShowing()) {
                                    mTelecomOrderDialog.dismiss();
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showTipMessage("订购失败");
                            if (mTelecomOrderDialog.isShowing()) {
                                mTelecomOrderDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs READ_PHONE_STATE to read the device id. Without it, the permission is requested with
     * request code 557 and nothing is paid in this call. With it, the order is paid with type 6,
     * sending the IP address, the device id and the MAC address.
     */
    @Override
    public void toPayXiaoWoOrder(OrderResult result) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 557);
            showTipMessage("请开通读取手机状态权限");
        } else {
            final String imei;
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            mPresenter.payXiaoWo(result.getOrderId(), 6, IPUtils.getIpAddress(this), imei, IPUtils.getAdresseMAC(this));
        }
    }

    @Override
    public void toPayWoPlusOrder(OrderResult result) {
        // Type 7 makes pay() store the token and show the dialog built by initWoPlusOrderDialog.
        mPresenter.pay(result.getOrderId(), 7);
    }

    @Override
    public void toPayWoPlus2Order(OrderResult result) {
        // Type 8 takes the same route in pay() as type 7.
        mPresenter.pay(result.getOrderId(), 8);
    }

    /**
     * Drops the first group before passing the rest to the adapter; the list must hold at least
     * one group, or remove(0) throws.
     */
    @Override
    public void setUpMonthVipGroups(List<MonthVipGroup> vipGroups) {
        vipGroups.remove(0);
        mAdapter.setMonthVips(vipGroups);
    }

    @Override
    public void setUpMonthVipParents(List<MonthVipParent> vipParents) {
        mAdapter.setMonthVipParent(vipParents);
    }

    /**
     * Runs payOnline on the main thread through toolbar.post. The listener maps flag 1 to
     * submitted, 2 to failed, 3 to cancelled and any other value to unknown.
     */
    @Override
    public void paiedByXiaoWo(final PayBean payBean) {
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                Utils.getInstances().payOnline(VipActivity.this, payBean.getChargeId(),
                        "1", payBean.getPayToken(), new Utils.UnipayPayResultListener() {

                            @Override
                            public void PayResult(String transactionID, int flag, int requestCode, String resultString) {
                                switch (flag) {
                                    case 1:
                                        showTipMessage("支付请求已提交");
                                        break;
                                    case 2:
                                        showTipMessage("支付失败");
                                        break;
                                    case 3:
                                        showTipMessage("支付取消");
                                        break;
                                    default:
                                        showTipMessage("支付结果未知");
                                        break;
                                }
                            }
                        });

            }
        });
    }

    /**
     * Clears mOrderId so onResume does not check this order again; for status 1 the success dialog
     * appears 500 ms later.
     */
    @Override
    public void onVipOrder(OrderDetail orderDetail) {
        mOrderId = 0;
        if (orderDetail.getOrder().getStatus() == 1) {
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Start 31 and length 10 colour characters 31 to 40, which are the ten digits
                    // after the final full-width colon, ending at the end of the text.
                    SpannableString content = tipRender("您已成功购买小学神会员(学乐乐课程)，如有疑问请联系客服电话：4000000002", 31, 10);
                    GenUIUtil.showTipDialog(VipActivity.this, "订购成功", content);
                }
            }, 500);
        }
    }

    /**
     * The text with length characters from start in the primary colour.
     */
    private SpannableString tipRender(String text, int start, int length) {
        SpannableString content = new SpannableString(text);
        // The end index start + length must not go past the text length, or setSpan throws.
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start,
                start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    @Override
    public void confirmWoPlusOrder(int type) {
        // A type of 1 means success; any other value is reported as a failure.
        if (type == 1) {
            showTipMessage("订购成功");
        } else {
            showTipMessage("订购失败");
        }
    }

    /**
     * Unregisters from the bus first so no event reaches the closing screen, then cancels the
     * countdown and the polling timer if they were created.
     */
    @Override
    protected void onDestroy() {
        AppService.getBus().unregister(this);
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mFetchVipTimer != null) {
            mFetchVipTimer.cancel();
        }
    }

    /**
     * Asks for confirmation, then buys the first item of the MonthVip, so its item list must not
     * be empty.
     */
    @Subscribe
    public void onVipEvent(final MonthVip vip) {
        GenUIUtil.showTipDialog(this, "小学神会员(学乐乐课程)", "您即将购买小学神会员(学乐乐课程)，资费：10元/月,可在\"小学神\"观看海量会员专属课程", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GenUIUtil.dismissTipDialog();
                mPresenter.buy(vip.getMonthVipItemList().get(0).getId(), 0, 0);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GenUIUtil.dismissTipDialog();
            }
        });
    }

    @Subscribe
    public void onMonthVipEvent(MonthVipGroup vipGroup) {
        // A tapped group opens the sheet of its items.
        showBottomSheet(vipGroup);
    }

    @Subscribe
    public void onMonthVipParentEvent(final MonthVipParent vipParent) {
        // A parent opens a sheet of its groups, and the chosen group then opens its own item
        // sheet.
        showParentBottomSheet(vipParent);
    }

    /**
     * Lists the parent's groups, using each row's index as its id, so the id passed to the
     * listener indexes straight back into getGroups().
     */
    private void showParentBottomSheet(final MonthVipParent vipParent) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.title(vipParent.getTitle());
        for (int i = 0; i < vipParent.getGroups().size(); i++) {
            MonthVipGroup group = vipParent.getGroups().get(i);
            builder.sheet(i, group.getTitle());
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MonthVipGroup group = vipParent.getGroups().get(which);
                showBottomSheet(group);
            }
        }).build().show();
    }

    /**
     * Lists the group's items as price and title, with each index as the row id. The action
     * depends on the group type: 0 confirms and then buys; 1 maps item id 2, 3 or 4 to telecom
     * type 14, 15 or 16 and opens the tip dialog; 3 shows a description before a XiaoWo order; 4
     * and 5 prepare the SMS dialog and create a WoPlus order. Other types do nothing.
     */
    private void showBottomSheet(final MonthVipGroup vipGroup) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.title(vipGroup.getTitle());
        for (int i = 0; i < vipGroup.getMonthVipItemList().size(); i++) {
            final MonthVipItem vipItem = vipGroup.getMonthVipItemList().get(i);
            builder.sheet(i, vipItem.getPrice() + "¥   " + vipItem.getTitle());
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MonthVipItem vipItem = vipGroup.getMonthVipItemList().get(which);
                switch (vipGroup.getType()) {
                    case 0:
                        GenUIUtil.showTipDialog(VipActivity.this, "小学神会员(学乐乐课程)",
                                "您即将购买小学神会员(学乐乐课程)，资费：10元/月,可在\"小学神\"观看海量会员专属课程",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GenUIUtil.dismissTipDialog();
                                        mPresenter.buy(vipItem.getId(), 0, 0);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GenUIUtil.dismissTipDialog();
                                    }
                                });
                        break;
                    case 1:
                        // This is the reverse of the pairing in onTelecomTipClick; any other item
                        // id keeps the previously chosen telecom type.
                        switch (vipItem.getId()) {
                            case 2:
                                mTelecomVipType = 14;
                                break;
                            case 3:
                                mTelecomVipType = 15;
                                break;
                            case 4:
                                mTelecomVipType = 16;
                                break;
                        }
                        showTelecomTipDialog();
                        break;
                    case 3:
                        mBcId = vipItem.getBcId();
                        // mBcId must parse as a decimal integer, or Integer.valueOf throws. Id 37
                        // and all other values differ only in the description text, and both
                        // confirm with createXiaoWoOrder.
                        switch (Integer.valueOf(mBcId)) {
                            case 37:
                                GenUIUtil.showTipDialog(VipActivity.this, vipItem.getTitle(), "会员课程免费看，月下载视频20次，收费课程9折优惠。", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mPresenter.createXiaoWoOrder(vipItem.getId());
                                        GenUIUtil.dropProgressDialog();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        GenUIUtil.dropProgressDialog();
                                    }
                                });
                                break;
                            default:
                                GenUIUtil.showTipDialog(VipActivity.this, vipItem.getTitle(), "会员课程免费看，月下载视频100次，收费课程8折优惠。", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mPresenter.createXiaoWoOrder(vipItem.getId());
                                        GenUIUtil.dropProgressDialog();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        GenUIUtil.dropProgressDialog();
                                    }
                                });
                                break;
                        }
                        break;
                    case 4:
                        // The dialog is built before the order is created, so pay() can show it
                        // when the type 7 PayBean arrives.
                        initWoPlusOrderDialog("资费：" + vipItem.getPrice() + "/月", 0);
                        mPresenter.createWoPlusOrder(vipItem.getId());
                        break;
                    case 5:
                        initWoPlusOrderDialog("资费：" + vipItem.getPrice() + "/月", 1);
                        mPresenter.createWoPlus2Order(vipItem.getId());
                        break;
                }
            }
        }).build().show();
    }


    /**
     * Created as a field on the main thread, so handleMessage runs there. Status "9000" shows a
     * success toast and closes the screen, "8000" says the result is still being confirmed, and
     * any other status, including null, shows a failure tip.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 46:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtil.showToastTip("支付成功");
                        VipActivity.this.finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showTipMessage("支付结果确认中");
                        } else {
                            showTipMessage("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Binds the SMS unsubscribe dialog's views, makes itself their click listener and puts a new
     * 60-second countdown into mTimer.
     */
    class UnSubscribeViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_fetch_sms_code)
        TextView btnFetchSmsCode;
        @BindView(R.id.btn_confirm)
        TextView btnConfirm;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        @BindView(R.id.edit_password)
        ClearableEditText editPassword;
        @BindView(R.id.edit_phone)
        ClearableEditText editPhone;

        UnSubscribeViewHolder(View view) {
            ButterKnife.bind(this, view);
            btnFetchSmsCode.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // Ticks every 1000 ms for 60000 ms. While it runs the button is disabled and shows the
            // whole seconds left, so 59999 ms shows as 59. When it finishes the button is enabled
            // again with its normal text and colour.
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    btnFetchSmsCode.setEnabled(false);
                    btnFetchSmsCode.setTextColor(getResources().getColor(R.color.red_300));
                    btnFetchSmsCode.setText(l / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    btnFetchSmsCode.setEnabled(true);
                    btnFetchSmsCode.setText(R.string.sms_code_fetch);
                    btnFetchSmsCode.setTextColor(getResources().getColor(R.color.white));
                }
            };
        }

        /**
         * Both actions check the phone first: empty, then ValidationUtil.isPhoneNumber. Confirm
         * also needs a code, then sends the phone, the code, the uid from mWoMusicCode and 4.
         * Fetch starts the countdown and requests the code, and the reply sets mWoMusicCode
         * through fetchWoMusicCode.
         */
        @Override
        public void onClick(View v) {
            String phone = editPhone.getText().toString().trim();
            String code = editPassword.getText().toString().trim();
            switch (v.getId()) {
                case R.id.btn_cancel:
                    mUnSubscribeDialog.dismiss();
                    break;
                case R.id.btn_confirm:
                    if (TextUtils.isEmpty(phone)) {
                        CommonUtil.showToastTip("请输入手机号");
                    } else {
                        if (!ValidationUtil.isPhoneNumber(phone)) {
                            CommonUtil.showToastTip("请输入正确手机号");
                        } else {
                            if (TextUtils.isEmpty(code)) {
                                CommonUtil.showToastTip("请输入验证码");
                            } else {
                                mPresenter.unSubscribeWoMusic(phone, code, mWoMusicCode.getUid(), 4);
                            }
                        }
                    }
                    break;
                case R.id.btn_fetch_sms_code:
                    if (TextUtils.isEmpty(phone)) {
                        CommonUtil.showToastTip("请输入手机号");
                    } else {
                        if (!ValidationUtil.isPhoneNumber(phone)) {
                            CommonUtil.showToastTip("请输入正确手机号");
                            break;
                        } else {
                            mTimer.start();
                            mPresenter.fetchWoMusicCode(phone);
                        }
                    }
                    break;
            }
        }
    }
}
