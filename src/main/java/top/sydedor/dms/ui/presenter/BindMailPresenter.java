/*
 * Runs the two requests for attaching an email to the current user: sendCode asks the server to
 * mail a verification code, and bindMail submits the address with that code. Only a successful
 * bind touches the locally cached user.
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
import top.sydedor.dms.ui.mvpview.BindMailMvpView;
import top.sydedor.dms.util.common.CommonUtil;

public class BindMailPresenter extends BasePresenter<BindMailMvpView> {
    public void sendCode(String mail) {
        // observeOn comes before subscribeOn here, but callbacks still run on the main thread,
        // because subscribeOn only picks where the request starts and may sit anywhere in the
        // chain.
        Subscription subscription = AppService
                .getHttpApi()
                .mailCode(GenApplication.sUid, mail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CommonUtil.showToastTip("验证码已发送，请注意查收");
                        getMvpView().sendCode();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void bindMail(final String mail, String code) {
        Subscription subscription = AppService.getHttpApi()
                .bindMail(GenApplication.sUid, mail, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Needs a cached user to exist. Its email is replaced with the bound
                        // address and written back so the local copy matches what the server
                        // accepted.
                        User user = ModelHelper.fetchUser();
                        user.setEmail(mail);
                        ModelHelper.cacheUser(user);
                        getMvpView().bindSucceed();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
