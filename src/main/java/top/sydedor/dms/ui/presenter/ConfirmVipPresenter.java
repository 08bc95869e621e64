/*
 * Handles a VIP purchase the way ConfirmPresenter handles an order. It loads the user's coupons,
 * then buys by id with a ticket id and a useTicket flag, and reports the OrderResult through
 * buySucceed.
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
import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ConfirmVipMvpView;

public class ConfirmVipPresenter extends BasePresenter<ConfirmVipMvpView> {
    /**
     * Uses the same coupon query as ConfirmPresenter.fetchCoupon: offset 0, count
     * Integer.MAX_VALUE, status 0.
     */
    public void fetchCoupon() {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchCoupon(GenApplication.sUid, GenApplication.sUid, 0, Integer.MAX_VALUE, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<CouponIndex>>() {
                    @Override
                    public void call(List<CouponIndex> couponIndices) {
                        getMvpView().showCoupons(couponIndices);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * id, ticketId and useTicket go to buyVip unchanged, along with GenApplication.sUid. Nothing
     * here checks that ticketId matches a coupon from fetchCoupon, so that pairing is up to the
     * caller.
     */
    public void buy(int id, int ticketId, int useTicket) {
        Subscription subscription = AppService.getHttpApi().buyVip(GenApplication.sUid,
                id, ticketId, useTicket)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<OrderResult>() {
                    @Override
                    public void call(OrderResult orderResult) {
                        getMvpView().buySucceed(orderResult);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
