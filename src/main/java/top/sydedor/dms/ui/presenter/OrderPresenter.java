/*
 * Lists the current user's orders by status and cancels an order. fetchOrders turns the view's
 * refresh indicator on before the request and off when a page or an error arrives. cancelOrder
 * only reports success and leaves any reloading to the view. Requests run on the io scheduler, and
 * results arrive on the main thread.
 */
package top.sydedor.dms.ui.presenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.OrderMvpView;

public class OrderPresenter extends BasePresenter<OrderMvpView> {

    public void fetchOrders(int offset, int status) {
        // Called before the request is built, so a view must be attached when fetchOrders runs.
        getMvpView().autoRefresh(true);
        // Sends GenApplication.sUid, the caller's offset, a page size of 15 and the status filter
        // unchanged.
        Subscription subscription = AppService.getHttpApi().fetchOrders(GenApplication.sUid, offset,
                15, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<OrderDetail>>() {
                    @Override
                    public void call(List<OrderDetail> orderDetails) {
                        // The indicator is cleared when a page arrives, and on an error.
                        getMvpView().autoRefresh(false);
                        getMvpView().showDetail(orderDetails);
                    }
                }, new ThrowableAction() {
                    @Override
                    public void onThrowable() {
                        getMvpView().autoRefresh(false);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void cancelOrder(int orderId) {
        Subscription subscription = AppService.getHttpApi().cancelOrder(orderId,
                GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The list is not refreshed here; the view decides what to do after
                        // cancelSucceed.
                        getMvpView().cancelSucceed();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

}
