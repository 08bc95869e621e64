/*
 * Redeems a VIP code and then refreshes the cached user's VIP data. useCode calls exchangeVip and,
 * only on success, chains into fetchVip. fetchVip loads the UserVip, writes it into the cached
 * User and then tells the view the code worked. Errors in either step go to ThrowableAction, so
 * useCodeSucceed is not called when either request fails.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.UseCodeMvpView;

public class UseCodePresenter extends BasePresenter<UseCodeMvpView> {

    public void useCode(String code){
        // GenApplication.sUid is sent in both of the first two argument slots, followed by the
        // code as given.
        Subscription subscription=AppService.getHttpApi().exchangeVip(GenApplication.sUid,
                                                                      GenApplication.sUid, code)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<Void>() {
                                                @Override
                                                public void call(Void aVoid) {
                                                  // The view learns of success only after the VIP data
                                                  // is refreshed, not when the exchange alone
                                                  // succeeds.
                                                  fetchVip();
                                                }
                                            }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchVip(){
        Subscription subscription=AppService.getHttpApi().fetchVip( GenApplication
                                                                           .sUid,  GenApplication
                                                                                           .sUid)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<UserVip>() {
                                                @Override
                                                public void call(UserVip userVip) {
                                                    // Read-modify-write of the cached user: fetch it,
                                                    // set the new UserVip, cache it again, so the stored
                                                    // user carries the VIP data before useCodeSucceed
                                                    // runs. Because fetchVip is public, calling it
                                                    // directly also ends in useCodeSucceed.
                                                    User user=ModelHelper.fetchUser();
                                                    user.setUserVip(userVip);
                                                    ModelHelper.cacheUser(user);
                                                    getMvpView().useCodeSucceed();
                                                }
                                            }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
