/*
 * Supports profile editing. fetchAliOss gets upload details, which the view uses through
 * uploadImg. modifyProfile sends the edited fields and shows progress while that request runs.
 * Both send the request on the io scheduler and handle the result on the main thread.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.AliOss;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ModifyProfileMvpView;

public class ModifyProfilePresenter extends BasePresenter<ModifyProfileMvpView> {
    public void fetchAliOss() {
        Subscription subscription = AppService.getHttpApi().fetchOss()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<AliOss>() {
                    @Override
                    public void call(AliOss aliOss) {
                        getMvpView().uploadImg(aliOss);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void modifyProfile(final User user) {
        // The progress indicator is shown before the request and cleared when it ends.
        getMvpView().autoProgress(true, null);
        // Every profile field is sent from the given User, so the caller should fill unchanged
        // fields with their current values; sUid fills both id parameters.
        Subscription subscription = AppService.getHttpApi().profile(GenApplication.sUid, GenApplication.sUid,
                user.getNickname(), user.getProvince(), user.getCity(), user.getIntro(), user.getGender(),
                user.getAvatar(), user.getJob(), user.getCover(), user.getLevel(), user.getGrade())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().autoProgress(false, null);
                        // The server reply is Void, so the view receives the same User object it
                        // submitted as the updated profile.
                        getMvpView().updateSucceed(user);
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
