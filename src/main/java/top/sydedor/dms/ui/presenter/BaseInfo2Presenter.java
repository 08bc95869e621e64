/*
 * Sends one profile update built from a User. Only after the server accepts it does it store that
 * User locally and move the view on to the main screen. A progress indicator stays on for the
 * length of the request.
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
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.BaseInfo2MvpView;

/**
 * Saves the school level and grade chosen after sign-up, with the profile request that
 * ModifyProfilePresenter makes; the cached user is updated once the server has it.
 */
public class BaseInfo2Presenter extends BasePresenter<BaseInfo2MvpView> {

    /**
     * user must be non-null. Its getters fill every field of the request, and GenApplication.sUid
     * fills both of the first two slots. The same object is cached unchanged on success.
     */
    public void saveBaseInfo(final User user) {
        getMvpView().autoProgress(true, null);
        Subscription subscription = AppService.getHttpApi().profile(GenApplication.sUid, GenApplication.sUid,
                user.getNickname(), user.getProvince(), user.getCity(), user.getIntro(), user.getGender(),
                user.getAvatar(), user.getJob(), user.getCover(), user.getLevel(), user.getGrade())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Progress is cleared before navigating, and the cache is written before
                        // startToMainActivity, so it already holds the update when navigation
                        // starts.
                        getMvpView().autoProgress(false, null);
                        ModelHelper.cacheUser(user);
                        getMvpView().startToMainActivity();
                    }
                }, new ThrowableAction() {
                    @Override
                    public void onThrowable() {
                        getMvpView().autoProgress(false, null);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
