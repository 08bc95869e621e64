/*
 * Drives the VIP purchase screen by turning user actions into HTTP calls through
 * AppService.getHttpApi() and passing each result to a matching VipMvpView callback. Every request
 * runs on the io scheduler, delivers on the Android main thread, and is added to the inherited
 * mCompositeSubscription. Most requests identify the user through the static GenApplication.sUid.
 * Buying is a chain: an order is created, then paid with pay, payXiaoWo or the Unicom SDK, or
 * confirmed by SMS code, and a telecom sync schedules a delayed fetchVipInfo refresh. Only
 * fetchVips starts a second request itself, loading the month groups after the plain items arrive.
 */
package top.sydedor.dms.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.HttpErrorHelper;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.MonthVipGroup;
import top.sydedor.dms.model.pojo.MonthVipParent;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Vip;
import top.sydedor.dms.model.pojo.WoMusicCode;
import top.sydedor.dms.platform.model.pojo.TelecomOrderSwitchBean;
import top.sydedor.dms.platform.model.pojo.TelecomUnSubscribe;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.VipMvpView;

/**
 * Every method below builds the same pipeline: subscribeOn(io) moves the request off the UI
 * thread, and observeOn(mainThread) makes both callbacks run on the main thread, so they may touch
 * the view directly.
 */
public class VipPresenter extends BasePresenter<VipMvpView> {


    /**
     * Loads the VIP items and then the monthly groups; the second request is only issued from the
     * success callback, so if the item request fails the month groups are never requested.
     */
    public void fetchVips() {
        // The trailing 1 is passed unchanged to fetchVipItems; its meaning is set by the HTTP API.
        Subscription subscriptionTask = AppService.getHttpApi().fetchVipItems(GenApplication.sUid,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Vip>>() {
                    @Override
                    public void call(List<Vip> vips) {
                        getMvpView().showItems(vips);

                        // Chained here rather than called alongside, so setUpMonthVipParents
                        // always runs after showItems has been applied.
                        fetchMonthGroupVips();

                    }
                }, new ThrowableAction());

        // Adding to mCompositeSubscription ties the request to the presenter, so clearing that
        // composite cancels it.
        mCompositeSubscription.add(subscriptionTask);
    }

    /**
     * Same request as fetchVips, but only des is forwarded with the list to showThreeItems, and no
     * month groups are loaded.
     */
    public void fetchItemVips(final String des) {
        Subscription subscriptionTask = AppService.getHttpApi().fetchVipItems(GenApplication.sUid,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Vip>>() {
                    @Override
                    public void call(List<Vip> vips) {
                        getMvpView().showThreeItems(vips,des);

                    }
                }, new ThrowableAction());

        mCompositeSubscription.add(subscriptionTask);
    }

    /**
     * Creates a VIP order with the chosen item and coupons; it sends the same buyVip request as
     * buy, but reports through buyOrderSucceed instead of toPay.
     */
    public void buyResult(int itemId, int couponId,int myCouponId){

        Subscription subscriptionTask = AppService.getHttpApi().buyVip(GenApplication.sUid,itemId,couponId,myCouponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().buyOrderSucceed(orderResult);
                    }
                }, new ThrowableAction());

        mCompositeSubscription.add(subscriptionTask);

    }

    /**
     * Builds one parent per channel from the type 5 month VIP groups and hands the list to the
     * view.
     */
    public void fetchMonthGroupVips(){

        Subscription subscriptionTask = AppService.getHttpApi().fetchMonthVipGroups(GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<MonthVipGroup>>() {
                    @Override
                    public void call(List<MonthVipGroup> monthVipGroups) {
                        // Keyed by channel; HashMap accepts a null channel, which then becomes a
                        // parent whose title is null.
                        Map<String ,List<MonthVipGroup> > parentMap = new HashMap<>();
                        List<MonthVipParent> parents = new ArrayList<>();
                        // Group the type 5 items by channel
                        for (int i = 0 ; i< monthVipGroups.size();i++){
                            // Items of any other type are dropped. For example, types [5 chA, 3
                            // chB, 5 chA, 5 chC] give chA with two groups and chC with one, and
                            // chB disappears.
                            if (monthVipGroups.get(i).getType() == 5) {
                                if (!parentMap.containsKey(monthVipGroups.get(i).getChannel())){
                                   List<MonthVipGroup> groups = new ArrayList<>();
                                    groups.add(monthVipGroups.get(i));
                                    parentMap.put(monthVipGroups.get(i).getChannel(),groups);
                                }else {
                                    List<MonthVipGroup> groups = parentMap.get(monthVipGroups.get(i).getChannel());
                                    groups.add(monthVipGroups.get(i));
                                }
                            }
                        }

                        // HashMap iteration order does not follow server order, so the parents may
                        // reach the view in any order. An empty response gives an empty list,
                        // which is still passed to the view.
                        for (Map.Entry<String ,List<MonthVipGroup>> entry : parentMap.entrySet()){
                            MonthVipParent parent = new MonthVipParent();
                            parent.setTitle(entry.getKey());
                            parent.setGroups(entry.getValue());
                            parents.add(parent);
                        }

                        getMvpView().setUpMonthVipParents(parents);




                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        mCompositeSubscription.add(subscriptionTask);
    }

    /**
     * Requests a code for the given phone number; the result goes to the view unchanged.
     */
    public void fetchWoMusicCode(String phone) {

        Subscription subscription = AppService.getHttpApi().fetchWoMusicCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<WoMusicCode>() {
                    @Override
                    public void call(WoMusicCode woMusicCode) {
                        getMvpView().fetchWoMusicCode(woMusicCode);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }

    /**
     * Sends the unsubscribe with the phone, the code from fetchWoMusicCode, the user id and a
     * platform value chosen by the caller, and signals success through unSubscribe.
     */
    public void unSubscribeWoMusic(String phone, String code, int uid, int platform) {

        Subscription subscription = AppService.getHttpApi().unSubscribesWoMusic(phone,code,uid,platform)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().unSubscribe();

                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }

    /**
     * Looks up the telecom order by GenApplication.sAccount rather than sUid. The view receives
     * the result through unSubscribeTelecom, and any error shows a fixed failure tip instead of
     * going through ThrowableAction.
     */
    public void fetchTelecomOutOrderNo() {

        Subscription subscription = AppService.getHttpApi().fetchTelecomOutOrder(GenApplication.sAccount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<TelecomUnSubscribe>() {
                    @Override
                    public void call(TelecomUnSubscribe telecomUnsubscribe) {
                        getMvpView().unSubscribeTelecom(telecomUnsubscribe);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().showTipMessage("退订失败");
                    }
                });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Fetches the detail of one order for the current user and passes it to onVipOrder.
     */
    public void fetchVipOrderDetail(int orderId) {

        Subscription subscriptionTask = AppService.getHttpApi().fetchOrderDetail(orderId,GenApplication.sUid,orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderDetail>() {
                    @Override
                    public void call(OrderDetail orderDetail) {
                        getMvpView().onVipOrder(orderDetail);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscriptionTask);
    }

    /**
     * Shows progress before the request and hides it on both paths, so the indicator cannot be
     * left on.
     */
    public void fetchVipInfo() {
        getMvpView().autoProgress(true, "");

        Subscription subscription = AppService.getHttpApi().fetchVip(GenApplication.sUid, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserVip>() {
                    @Override
                    public void call(UserVip userVip) {
                        getMvpView().autoProgress(false, "");
                        getMvpView().updateVipInfo(userVip);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().autoProgress(false, "");
                        // On failure the view receives null, so updateVipInfo must accept a null
                        // UserVip.
                        getMvpView().updateVipInfo(null);
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    /**
     * Same buyVip request as buyResult; here the order goes to toPay so the caller can move on to
     * payment.
     */
    public void buy(int itemId, int couponId, int myCouponId) {
        Subscription subscription = AppService.getHttpApi().buyVip(GenApplication.sUid, itemId, couponId,myCouponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().toPay(orderResult);
                    }
                }, new ThrowableAction());

        mCompositeSubscription.add(subscription);
    }


    /**
     * All four create*Order methods send the same buyMonthVip request for itemId and differ only
     * in the view callback, which picks the payment flow that follows.
     */
    public void createTelecomOrder(int itemId){

        Subscription subscription = AppService.getHttpApi().buyMonthVip(GenApplication.sUid,itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().toPayTelecomOrder(orderResult);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }

    /**
     * The resulting order is handed to toPayXiaoWoOrder, which is followed by payXiaoWo or
     * xiaoWoSdkPay.
     */
    public void createXiaoWoOrder(int itemId){

        Subscription subscription = AppService.getHttpApi().buyMonthVip(GenApplication.sUid,itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().toPayXiaoWoOrder(orderResult);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }

    /**
     * The resulting order goes to toPayWoPlusOrder; confirmWoPlusOrder with an SMS code completes
     * it.
     */
    public void createWoPlusOrder(int itemId){

        Subscription subscription = AppService.getHttpApi().buyMonthVip(GenApplication.sUid,itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().toPayWoPlusOrder(orderResult);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }

    /**
     * The resulting order goes to toPayWoPlus2Order; confirmWoPlus2Order completes it.
     */
    public void createWoPlus2Order(int itemId){

        Subscription subscription = AppService.getHttpApi().buyMonthVip(GenApplication.sUid,itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().toPayWoPlus2Order(orderResult);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }

    /**
     * Reports the link between the app's order id and the telecom order number, then refreshes the
     * VIP state; a failed sync is ignored and triggers no refresh.
     */
    public void telecomOrderSync(TelecomOrderSwitchBean orderSwitchBean) {

        Subscription subscription = AppService.getHttpApi().telecomOrderSync(orderSwitchBean.getDmsOrderId(),orderSwitchBean.getDmsOrderId(),orderSwitchBean.getTelecomOrderNo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Refresh the VIP state a second after the sync
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fetchVipInfo();
                            }
                        },1000);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Requests the payment data for an order and payment type; the PayBean goes to the view's pay
     * callback.
     */
    public void pay(int orderId, int payType) {

        Subscription subscription = AppService.getHttpApi().pay(orderId, GenApplication.sUid, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayBean>() {
                    @Override
                    public void call(PayBean payBean) {
                        getMvpView().pay(payBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // The server message is shown only when non-empty; an empty message shows
                        // nothing. If parsing the error throws, a fixed service-error tip is shown
                        // instead.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (!TextUtils.isEmpty(info)) {

                                getMvpView().showTipMessage(info);
                            }
                        }catch (Exception e){
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same payment request as pay, with the device's ip, imei and mac added, and the result
     * delivered to paiedByXiaoWo. Errors are handled the same way as in pay.
     */
    public void payXiaoWo(int orderId, int payType, String ip, String imei, String mac) {

        Subscription subscription = AppService.getHttpApi().pay(orderId, GenApplication.sUid, payType, ip,imei,mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayBean>() {
                    @Override
                    public void call(PayBean payBean) {
                        getMvpView().paiedByXiaoWo(payBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (!TextUtils.isEmpty(info)) {

                                getMvpView().showTipMessage(info);
                            }
                        }catch (Exception e){
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Confirms the order with the SMS code and reports 1 on success or 0 on any error through
     * confirmWoPlusOrder.
     */
    public void confirmWoPlusOrder(String orderNo, String smsCode) {

        Subscription subscription = AppService.getHttpApi().confirmWoPlusOrder(orderNo, smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().confirmWoPlusOrder(1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().confirmWoPlusOrder(0);
                    }
                });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Sends a different confirm request but reports through the same confirmWoPlusOrder callback
     * with 1 or 0, so the view cannot tell the two flows apart by this result.
     */
    public void confirmWoPlus2Order(String orderNo, String smsCode) {
        Subscription subscription = AppService.getHttpApi().confirmWoPlus2Order(orderNo, smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().confirmWoPlusOrder(1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().confirmWoPlusOrder(0);
                    }
                });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Hands payment to the Unicom SDK singleton; nothing is added to mCompositeSubscription, and
     * the outcome arrives only through listener.
     */
    public void xiaoWoSdkPay(Context mContext, String number, String monthType, String orderid, Utils.UnipayPayResultListener listener) {

        Utils.getInstances().payOnline(mContext, number, monthType, orderid, listener);

    }
}
