/*
 * Reads and edits the current user's cart, with both requests keyed by GenApplication.sUid.
 * fetchCart shows the list via showCart, and delete removes entries.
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
import top.sydedor.dms.model.pojo.LessonCart;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CartMvpView;

public class CartPresenter extends BasePresenter<CartMvpView> {
    /**
     * No progress state is set here. A failed load only reaches ThrowableAction, and showCart is
     * not called, so the view's current list stays as it was.
     */
    public void fetchCart() {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchCart(GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<LessonCart>>() {
                    @Override
                    public void call(List<LessonCart> lessonCarts) {
                        getMvpView().showCart(lessonCarts);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * ids is passed to the server unchanged, so it must already be in the form deleteCart expects.
     * On success only deleteSucceed is called; the list is not refetched here, so updating it is
     * left to the view or a later fetchCart.
     */
    public void delete(String ids) {
        Subscription subscription = AppService.getHttpApi()
                .deleteCart(GenApplication.sUid, ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().deleteSucceed();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
