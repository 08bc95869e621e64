/*
 * Manages third-party account links for the user in GenApplication.sUid. bindSocial and unBind
 * each end by calling fetchSocial, so after a change the view receives the whole list again
 * through initSocial rather than patching it. unbindMail is separate: it removes the bound email
 * and only notifies the view. No list or user data is kept in the presenter between calls.
 */
package top.sydedor.dms.ui.presenter;

import android.os.Build;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.BindMvpView;
import top.sydedor.dms.util.common.CommonUtil;

public class BindPresenter extends BasePresenter<BindMvpView> {
    /**
     * The device model from Build.MODEL and a fixed 0 are sent along with the caller's fields. The
     * UserSocials returned by the server is ignored in favour of the full reload in fetchSocial.
     */
    public void bindSocial(String socialId, String socialUnionId, int socialType, String nickname, String avatar, String intro) {
        Subscription subscription =
                AppService
                        .getHttpApi()
                        .bindSocail(GenApplication.sUid, socialId, socialUnionId, socialType, nickname, avatar, intro, 0, Build.MODEL)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<UserSocials>() {
                            @Override
                            public void call(UserSocials userSocials) {
                                fetchSocial();
                            }
                        }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Each call starts its own request, so two changes made in quick succession may deliver two
     * lists to initSocial in either order.
     */
    public void fetchSocial() {
        Subscription subscription = AppService.getHttpApi()
                .fetchSocials(GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<UserSocials>>() {
                    @Override
                    public void call(List<UserSocials> userSocialses) {
                        getMvpView().initSocial(userSocialses);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unbinds an account for the current user, where socialId and socialType pick it. After
     * the toast the list is reloaded, the same as after bindSocial.
     */
    public void unBind(String socialId, int socialType) {
        Subscription subscription = AppService.getHttpApi()
                .unBindSocail(GenApplication.sUid, socialId, socialType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CommonUtil.showToastTip("解绑成功");
                        fetchSocial();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only calls unbindMail on the view. Unlike BindMailPresenter.bindMail, this does not change
     * the cached user's email.
     */
    public void unbindMail() {
        Subscription subscription = AppService.getHttpApi()
                .unbindMail(GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().unbindMail();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
