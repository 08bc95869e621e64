/*
 * Starts payment for an order and reads back the order's state. pay hands the server's PayBean to
 * the view and reports failures through the view's showTipMessage. loopOrderStatus makes one
 * order-detail request per call and passes the result to loopOrderDetail. Requests run on the io
 * scheduler, and results reach the main thread.
 */
package top.sydedor.dms.ui.presenter;

import android.text.TextUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.HttpErrorHelper;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.PayMvpView;

public class PayPresenter extends BasePresenter<PayMvpView> {

    public void pay(int orderId, int payType) {
        // orderId is passed twice, followed by the payment type the caller chose.
        Subscription subscription = AppService.getHttpApi().pay(orderId, orderId, payType)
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
                        try {
                            // An empty or null message shows nothing, and a failure while parsing
                            // falls to the fixed tip below. Unlike LoginPresenter, the tip goes
                            // through the view rather than CommonUtil.
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (!TextUtils.isEmpty(info))
                                getMvpView().showTipMessage(info);
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void loopOrderStatus(int orderId) {
        // One request per call, so any repeated polling has to be scheduled by the caller, which
        // gets each result through loopOrderDetail.
        Subscription subscription = AppService.getHttpApi().fetchOrderDetail(orderId,
                GenApplication.sUid, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderDetail>() {
                    @Override
                    public void call(OrderDetail orderDetail) {
                        getMvpView().loopOrderDetail(orderDetail);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

}
