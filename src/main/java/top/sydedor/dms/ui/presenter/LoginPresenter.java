/*
 * Logs a user in, by phone and password or by a social account, and sets up the session before
 * telling the view. Both paths send the request on the io scheduler and handle the reply on the
 * Android main thread. Both end the same way: ModelHelper caches the returned User, then
 * updateToken builds the auth value and gives it to the shared HTTP client and to preferences, and
 * only after that is loginSuccess called. Each Subscription is added to mCompositeSubscription,
 * inherited from BasePresenter.
 */
package top.sydedor.dms.ui.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.imp.EGUser;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.HttpErrorHelper;
import top.sydedor.dms.model.http.HttpFactory;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.LoginMvpView;
import top.sydedor.dms.util.common.CommonUtil;

public class LoginPresenter extends BasePresenter<LoginMvpView> {

    public void login(String phone, String pwd) {
        // Every login request sends the 0 and Build.MODEL along with the credentials, and the
        // shared ThrowableAction handles any error.
        Subscription subscription = AppService.getHttpApi().login(phone, pwd, 0, Build.MODEL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        //个人账户登录监控上传
                        EGUser.Builder builder = new EGUser.Builder(String.valueOf(user.getId()));
                        // The monitor profile is keyed by the user id as a string and carries the
                        // nickname and phone.
                        EGUser egUser = builder.setUserName(user.getNickname()).setPhoneNumber(user.getPhone()).build();
                        EguanMonitorAgent.getInstance().onProfileSignOn(GenApplication.getApplication(), egUser);

                        ModelHelper.cacheUser(user);

                        // The token is set before loginSuccess, so whatever the view does next
                        // already runs with the new session value.
                        updateToken(user);

                        MobclickAgent.onProfileSignIn(user.getPhone());

                        getMvpView().loginSuccess();
                    }
                }, new ThrowableAction());

        mCompositeSubscription.add(subscription);
    }

    public void socialLogin(final String socialId, final String socialUnionId, final int socialType,
                            final String nickname, final String avatar, final String intro) {
        Subscription subscription = AppService.getHttpApi()
                .socialLogin(socialId, socialUnionId, socialType, nickname, avatar, intro, 0, Build.MODEL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        ModelHelper.cacheUser(user);

                        updateToken(user);

                        getMvpView().loginSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String code = HttpErrorHelper.parseMessage(throwable).getCode() + "";

                            // The code is turned into text before the comparison, so a numeric
                            // 1009 becomes "1009". That code sends the user to phone binding, and
                            // every social field is passed back unchanged so the view can carry
                            // them on.
                            if (code.equals("1009")) {
                                getMvpView().bindPhone(socialId, socialUnionId, socialType, nickname, avatar, intro);
                            } else {
                                // Any other code shows the server message as a toast; a null or
                                // empty message shows nothing.
                                String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                                if (!TextUtils.isEmpty(info))
                                    CommonUtil.showToastTip(info);
                            }
                        } catch (Exception e) {
                            // Reached when parsing the throwable or reading its fields throws; a
                            // fixed fallback tip is shown instead.
                            CommonUtil.showToastTip("服务异常");
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    private void updateToken(User user) {

        // Header value is "dms " plus Base64 of "id:token", without line breaks. For example, id 42
        // and token "abc" give the body NDI6YWJj.
        String token = "dms " + Base64.encodeToString((user.getId() + ":" +
                user.getToken()).getBytes(), Base64.NO_WRAP);

        HttpFactory.sHttpClient.setToken(token);

        // The same header value is also written to preferences under the key "dms ".
        AppService.getPreferencesHelper().saveConfig("dms ", token);
    }
}
