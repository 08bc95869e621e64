/*
 * Posts feedback under the signed-in user's id, with progress shown for as long as the request
 * runs. Success hides it and tells the view; failure hides it and leaves any further handling to
 * ThrowableAction.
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
import top.sydedor.dms.ui.mvpview.FeedbackMvpView;

/**
 * Sends the user's feedback. contact may be empty; an empty value is sent as it is.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackMvpView> {

    public void feedback(String content, String contact) {
        // Shown before the request is built, so the indicator is up even when the answer comes at
        // once.
        getMvpView().autoProgress(true, null);
        Subscription subscription = AppService.getHttpApi().feedback(GenApplication.sUid, content, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().autoProgress(false, null);
                        getMvpView().feedbackSucceed();
                    }
                }, new ThrowableAction() {
                    @Override
                    public void onThrowable() {
                        // Hidden on failure too, so the dialog is never left spinning.
                        getMvpView().autoProgress(false, null);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
