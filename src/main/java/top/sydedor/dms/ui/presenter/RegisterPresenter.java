/*
 * Backs the sign-up screen. It requests SMS codes in two forms, downloads an image through
 * fetchRCode, and either registers a new account or binds a phone together with social profile
 * fields. The two account calls share one success path: cache the returned User, build and store
 * the auth token, then tell the view to open the main activity. All network work subscribes on the
 * io scheduler and reports on the main thread, and each Subscription joins mCompositeSubscription.
 */
package top.sydedor.dms.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.HttpFactory;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.RegisterMvpView;

public class RegisterPresenter extends BasePresenter<RegisterMvpView> {


    public void fetchSmsCode(String phone, int status) {
        // Only the success path touches the view: startSMSCodeTimer runs once the server accepts
        // the request. A failure goes to a plain ThrowableAction, and no timer starts.
        Subscription subscription = AppService.getHttpApi().fetchSmsCode(phone, status)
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
     * This overload sends rCode as a third value through fetchSmsCode2 instead of fetchSmsCode,
     * and starts the same timer on success.
     */
    public void fetchSmsCode(String phone, int status, String rCode) {
        Subscription subscription = AppService.getHttpApi().fetchSmsCode2(phone, status, rCode)
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .subscribeOn(Schedulers.io())
                                                   .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getMvpView().startSMSCodeTimer();
            }
        }, new ThrowableAction() {
            // This ThrowableAction subclass overrides onThrowable with an empty body, so whatever
            // the base class does there is skipped for this request. The timer is not started on
            // failure either.
            @Override
            public void onThrowable() {
            }
        });
        mCompositeSubscription.add(subscription);
    }

    public void fetchRCode(String phone){
        // autoProgress(true) is called before the request is built. Both the success and the error
        // callbacks call autoProgress(false), so every outcome turns it off again.
        getMvpView().autoProgress(true,"");
        Subscription subscription=AppService.getHttpApi().fetchRCode(phone)
                                            .map(new Func1<ResponseBody, Bitmap>() {
                                                @Override
                                                public Bitmap call(ResponseBody responseBody) {
                                                    // The map sits upstream of observeOn, so decoding
                                                    // runs on the io thread, not the main thread.
                                                    // decodeStream returns null instead of throwing when
                                                    // the bytes cannot be decoded, so beforeFetchSms can
                                                    // receive a null Bitmap.
                                                    return BitmapFactory.decodeStream(responseBody.byteStream());
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<Bitmap>() {
                                                @Override
                                                public void call(Bitmap bitmap) {
                                                    getMvpView().autoProgress(false,"");
                                                    getMvpView().beforeFetchSms(bitmap);
                                                }
                                            },new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    getMvpView().autoProgress(false,"");
                                                }
                                            });
        mCompositeSubscription.add(subscription);
    }

    public void register(String account, String pwd, String smsCode, String inviteCode) {
        // The API receives account, smsCode, pwd in that order, with smsCode before pwd, unlike
        // this method's parameters. Then come the device model from Build.MODEL and a fixed 0,
        // with inviteCode last.
        Subscription subscription = AppService.getHttpApi().register(account,
                                                                              smsCode,
                                                                              pwd,
                                                                              Build.MODEL, 0,
                                                                              inviteCode)
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .subscribeOn(Schedulers.io())
                                                   .subscribe(new Action1<User>() {
                                                       @Override
                                                       public void call(User user) {
                                                           // Order matters here: the user is cached, and the
                                                           // token is set on the shared client and saved,
                                                           // before the view is told to move on. So both are in
                                                           // place when the next screen starts.
                                                           ModelHelper.cacheUser(user);
                                                           updateToken(user);
                                                           getMvpView().startToMainActivity();
                                                       }
                                                   }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void bindPhone(String phone, String smsCode, String password,
                          String socialId, String socialUnionId, int socialType,
                          String nickname, String avatar, String intro) {

        // Sends the phone, code, password and the social profile fields, then a fixed 0 and
        // Build.MODEL. Here the model comes last, after the 0, the reverse of the order register
        // uses.
        Subscription subscription = AppService.getHttpApi().bindPhone(phone,
                                                                               smsCode,
                                                                               password,
                                                                               socialId,
                                                                               socialUnionId,
                                                                               socialType,
                                                                               nickname,
                                                                               avatar,
                                                                               intro,
                                                                               0,
                                                                               Build.MODEL)
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .subscribeOn(Schedulers.io())
                                                   .subscribe(new Action1<User>() {
                                                       @Override
                                                       public void call(User user) {
                                                           // Same success sequence as register: cache the user,
                                                           // update the token, then navigate.
                                                           ModelHelper.cacheUser(user);
                                                           updateToken(user);
                                                           getMvpView().startToMainActivity();
                                                       }
                                                   }, new ThrowableAction());
        mCompositeSubscription.add(subscription);

    }


    /**
     * Builds "dms " + Base64(id + ":" + token) and stores it both on the shared HTTP client and in
     * preferences. For example, id 7 with token "abc" gives "7:abc", which encodes to "NzphYmM=",
     * so the value is "dms NzphYmM=". NO_WRAP keeps line breaks, which a header cannot hold, out
     * of the encoded text.
     */
    private void updateToken(User user) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        String tokenNew = "dms " + Base64.encodeToString((user.getId() + ":" + user.getToken())
                                                                   .getBytes(), Base64.NO_WRAP);
        HttpFactory.sHttpClient.setToken(tokenNew);
        // The preference key is the same "dms " string used as the token prefix, trailing space
        // included. The stored value is the full header text, prefix and all.
        AppService.getPreferencesHelper().saveConfig("dms ", tokenNew);
    }

}
