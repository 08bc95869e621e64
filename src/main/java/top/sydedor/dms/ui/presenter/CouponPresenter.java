/*
 * Loads one page of the user's coupons with a given status and drives the view's refresh indicator
 * around the request.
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
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CouponMvpView;

public class CouponPresenter extends BasePresenter<CouponMvpView> {
    public void fetchCoupons(int offset, int status) {
        // The refresh indicator is turned on before the request starts and off when it ends.
        getMvpView().autoRefresh(true);
        // Page size is fixed at 15, and offset and status are passed through. GenApplication.sUid
        // fills both of the first two slots.
        Subscription subscription = AppService.getHttpApi()
                .fetchCoupon(GenApplication.sUid, GenApplication.sUid, offset, 15, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<CouponIndex>>() {
                    @Override
                    public void call(List<CouponIndex> couponIndices) {
                        // Refresh is turned off before the list is shown. A failure clears it too
                        // through the onThrowable override, so the indicator does not stay on
                        // after either outcome.
                        getMvpView().autoRefresh(false);
                        getMvpView().showCoupons(couponIndices);
                    }
                }, new ThrowableAction() {
                    @Override
                    public void onThrowable() {
                        getMvpView().autoRefresh(false);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
