/*
 * Fetches the invite records for the static GenApplication.sUid, sending that id for both request
 * parameters, and passes the list to showInvites on the Android main thread. The request runs on
 * the io scheduler, errors go to ThrowableAction, and the Subscription joins
 * mCompositeSubscription.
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
import top.sydedor.dms.model.pojo.UserInvite;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.InviteMvpView;

public class InvitePresenter extends BasePresenter<InviteMvpView> {

    public void fetchInvites() {
        Subscription subscription = AppService.getHttpApi().fetchInvites(GenApplication.sUid, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<UserInvite>>() {
                    @Override
                    public void call(List<UserInvite> invites) {
                        getMvpView().showInvites(invites);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
