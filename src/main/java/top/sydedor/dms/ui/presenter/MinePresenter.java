/*
 * Backs the signed-in user's own profile screen. It loads the user record, the VIP data and the
 * linked social accounts, and it binds or unbinds a social account. Every request uses
 * GenApplication.sUid, runs on the io scheduler and reports on the main thread. After each
 * successful bind or unbind, fetchSocial runs again, so the view's social list is rebuilt from a
 * fresh server copy rather than patched locally.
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
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.MineMvpView;
import top.sydedor.dms.util.common.CommonUtil;

public class MinePresenter extends BasePresenter<MineMvpView> {

    public void fetchUserInfo() {
        // GenApplication.sUid fills both id parameters, so this asks for the signed-in user's own
        // record. MyHomePagePresenter.fetchUserInfo passes another uid in the second place.
        Subscription subscription = AppService.getHttpApi().fetchUserInfo(GenApplication.sUid, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        getMvpView().refreshUserInfo(user);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchVipInfo() {
        Subscription subscription = AppService.getHttpApi().fetchVip(GenApplication.sUid, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserVip>() {
                    @Override
                    public void call(UserVip userVip) {
                        getMvpView().updateVipInfo(userVip);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void unBind(String socialId, int socialType) {
        Subscription subscription = AppService.getHttpApi().unBindSocail(GenApplication.sUid, socialId, socialType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Order on success: show the toast, let the view react through unBind,
                        // then reload the list; the new subscription joins the same composite.
                        CommonUtil.showToastTip("解绑成功");
                        getMvpView().unBind();
                        fetchSocial();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchSocial() {
        Subscription subscription = AppService.getHttpApi().fetchSocials(GenApplication.sUid)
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

    public void bindSocial(String socialId, String socialUnionId, int socialType,
                           String nickname, String avatar, String intro) {
        // This request carries the same social fields, 0 and Build.MODEL as socialLogin in
        // LoginPresenter, but here GenApplication.sUid leads, and no token is set and no user is
        // cached.
        Subscription subscription = AppService.getHttpApi().bindSocail(GenApplication.sUid,
                socialId, socialUnionId, socialType, nickname, avatar, intro, 0, Build.MODEL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserSocials>() {
                    @Override
                    public void call(UserSocials userSocials) {
                        // The returned UserSocials is not used; the whole list is fetched again so
                        // the view shows the server's current set.
                        fetchSocial();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

}
