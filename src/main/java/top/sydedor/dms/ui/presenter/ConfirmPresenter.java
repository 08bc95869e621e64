/*
 * Loads the user's coupons and VIP level for the view, submits an order, and can delete cart
 * entries. Each request runs on its own and reports to a single view method. The presenter holds
 * no order state, and the OrderRequest passed to buy is built entirely by the caller.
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
import top.sydedor.dms.model.pojo.OrderRequest;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.VipLevel;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ConfirmMvpView;

public class ConfirmPresenter extends BasePresenter<ConfirmMvpView> {
    /**
     * Asks for offset 0 with Integer.MAX_VALUE as the count and status 0. This sets no practical
     * size limit, unlike CouponPresenter's pages of 15.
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
     * request is sent as-is. The resulting OrderResult goes to buySucceed, and failures produce no
     * view callback.
     */
    public void buy(OrderRequest request) {
        Subscription subscription = AppService.getHttpApi().buy(request)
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

    /**
     * Makes the same deleteCart call as CartPresenter.delete, but success is not reported to the
     * view; only failures reach ThrowableAction.
     */
    public void delete(String ids) {
        Subscription subscription = AppService.getHttpApi()
                .deleteCart(GenApplication.sUid, ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchVipLevel() {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchVipLevel(GenApplication.sUid, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<VipLevel>() {
                    @Override
                    public void call(VipLevel vipLevel) {
                        getMvpView().onVipLevel(vipLevel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().onVipLevel(null);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
