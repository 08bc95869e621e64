/*
 * Registers the device for push and checks for an app update, each as a single request run on the
 * io scheduler with its result handled on the main thread. bindPush ignores a successful reply,
 * while updateVersion passes the AppVersion to the view. ThrowableAction handles failures in both.
 */
package top.sydedor.dms.ui.presenter;

import android.os.Build;
import android.util.Log;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.AppVersion;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.MainMvpView;

public class MainPresenter extends BasePresenter<MainMvpView> {

    public void bindPush(String token, int versionCode, String version) {
        // Sends the current GenApplication.sUid with the push token, the caller's version pair and
        // the device model, so a change of signed-in user needs a fresh call.
        Subscription subscription = AppService.getHttpApi().bindPush(GenApplication.sUid, token, 0,
                versionCode, version, Build.MODEL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new ThrowableAction());

        mCompositeSubscription.add(subscription);
    }

    public void updateVersion() {
        Subscription subscription = AppService.getHttpApi().versionUpdate(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<AppVersion>() {
                    @Override
                    public void call(AppVersion appVersion) {
                        getMvpView().updateVersion(appVersion);
                        Log.d("MainPresenter", "成功");
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

}
