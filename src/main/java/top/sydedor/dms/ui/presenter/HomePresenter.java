/*
 * Supplies the home screen. initHomeData, initBanners and initTeachers each load one block of
 * content and pass it to the matching HomeMvpView method. follow and unFollow send actions whose
 * success shows a toast through CommonUtil, and scanLogin shows nothing on success. Every request
 * runs on RxJava's io scheduler, with results observed on the Android main thread, errors handed
 * to ThrowableAction, and the Subscription kept in mCompositeSubscription. Besides that and the
 * static GenApplication.sUid, the methods share no state, so they can be called in any order.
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
import top.sydedor.dms.model.pojo.Banner;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.HomeMvpView;
import top.sydedor.dms.util.common.CommonUtil;

public class HomePresenter extends BasePresenter<HomeMvpView> {

    /**
     * page and size are forwarded unchanged, so choosing them is the caller's job. Each call
     * delivers one whole LessonIndex to initHomeData.
     */
    public void initHomeData(int page, int size) {
        Subscription subscription = AppService.getHttpApi().fetchIndex(GenApplication.sUid, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<LessonIndex>() {
                    @Override
                    public void call(LessonIndex lessonIndex) {
                        getMvpView().initHomeData(lessonIndex);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void initBanners() {
        Subscription subscription = AppService.getHttpApi().fetchBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Banner>>() {
                    @Override
                    public void call(List<Banner> banners) {
                        getMvpView().initBanners(banners);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike initHomeData, the teacher list is requested with the fixed values 0 and 15 instead of
     * caller-supplied ones.
     */
    public void initTeachers() {
        Subscription subscription = AppService.getHttpApi().fetchTeacherIndex(GenApplication.sUid,
                0, 15).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<TeacherIndex>>() {
                    @Override
                    public void call(List<TeacherIndex> teacherIndices) {
                        getMvpView().initTeachers(teacherIndices);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * teacherId fills both the first and second request parameters. Success shows a toast through
     * CommonUtil rather than through the view, so the view receives no callback.
     */
    public void follow(int teacherId) {
        Subscription following = AppService.getHttpApi().follow(teacherId, teacherId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CommonUtil.showToastTip("关注成功");
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(following);
    }

    /**
     * Same shape as follow(): the request goes to unFollow, and success shows its own toast while
     * leaving the view untouched.
     */
    public void unFollow(int teacherId) {
        Subscription unFollow = AppService.getHttpApi().unFollow(teacherId, teacherId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CommonUtil.showToastTip("已取消关注");
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(unFollow);
    }

    /**
     * 扫码登录
     */
    public void scanLogin(String token, int platform) {
        // The values are sent in the order sUid, platform, token, which differs from this method's
        // parameter order. The success handler is empty, so nothing on screen confirms the login.
        Subscription subscription = AppService.getHttpApi().scanLogin(GenApplication.sUid, platform, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
