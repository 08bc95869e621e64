/*
 * Each step is its own request: it runs on the io scheduler, the result comes back on the main
 * thread, and the subscription sits in the composite for detachView to cancel. No state passes
 * between steps, so the view must supply phone, rCode and smsCode on every call. Only fetchRCode
 * shows progress and gives its own error tip; the other two leave failures to ThrowableAction.
 */
package top.sydedor.dms.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.FetchPwdMvpView;

/**
 * Forgotten password: image code, then SMS code, then the new password with that SMS code.
 */
public class FetchPwdPresenter extends BasePresenter<FetchPwdMvpView> {

    /**
     * The image code arrives as a bitmap; the progress indicator is hidden on both result paths.
     */
    public void fetchRCode(String phone) {
        getMvpView().autoProgress(true, "");
        Subscription subscription = AppService.getHttpApi().fetchRCode(phone)
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // This map sits upstream of observeOn, so decoding runs on the io thread.
                        // decodeStream returns null for bytes it cannot decode, and beforeFetchSms
                        // then gets null.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        getMvpView().autoProgress(false, "");
                        getMvpView().beforeFetchSms(bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().autoProgress(false, "");
                        getMvpView().showTipMessage("图形验证码获取失败");
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * The countdown starts only after the server accepts the request.
     */
    public void fetchSmsCode(String phone, int status, String rCode) {
        // status is passed through unchanged; its meaning is up to the server.
        Subscription subscription = AppService.getHttpApi().fetchSmsCode2(phone, status, rCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().startSMSCodeTimer();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sets pwd as the new password of phone, proven by smsCode.
     */
    public void fetchPwd(String phone, String smsCode, String pwd) {
        Subscription subscription = AppService.getHttpApi().resetPwdBySms(phone, smsCode, pwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Called only on success; a wrong code or other error goes to
                        // ThrowableAction.
                        getMvpView().fetchSucceed();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
