/*
 * Loads the message list for one status and drives the view's refresh indicator around the
 * request. The status is passed to fetchMessage unchanged together with GenApplication.sUid. The
 * list arrives on the main thread and reaches showMsgs after the indicator is cleared.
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
import top.sydedor.dms.model.pojo.Message;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.MessageMvpView;

public class MessagePresenter extends BasePresenter<MessageMvpView> {

    public void fetchMessage(int status) {
        // getMvpView() is called before the request starts, so a view must already be attached.
        // The indicator is switched off when a list arrives, and on an error.
        getMvpView().autoRefresh(true);
        Subscription subscription = AppService.getHttpApi().fetchMessage(GenApplication.sUid, 0,
                status).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        // Cleared before showMsgs, so the list appears with the indicator already
                        // off.
                        getMvpView().autoRefresh(false);
                        getMvpView().showMsgs(messages);
                    }
                }, new ThrowableAction() {
                    // Overriding onThrowable clears the indicator on failure, so the view does not
                    // stay in its refreshing state.
                    @Override
                    public void onThrowable() {
                        getMvpView().autoRefresh(false);
                    }
                });

        mCompositeSubscription.add(subscription);
    }
}
