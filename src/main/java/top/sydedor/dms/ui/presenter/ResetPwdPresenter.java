/*
 * Sends the change under GenApplication.sUid on the io scheduler and calls resetSucceed on the
 * main thread. Failures go to ThrowableAction, and no progress indicator is shown.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ResetPwdMvpView;

/**
 * Changes the signed-in user's password; the server checks oldPwd.
 */
public class ResetPwdPresenter extends BasePresenter<ResetPwdMvpView> {

    public void resetPwd(String oldPwd, String newPwd) {
        Subscription subscription = AppService.getHttpApi().resetPwd(GenApplication.sUid, oldPwd, newPwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().resetSucceed();
                    }
                }, new ThrowableAction());
        // Kept in the composite so detachView cancels a request that is still pending.
        mCompositeSubscription.add(subscription);
    }
}
