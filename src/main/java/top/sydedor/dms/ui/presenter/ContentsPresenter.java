/*
 * Drives a lesson page: it loads the lesson's content list and detail, and sets or clears the
 * current user's favourite on it. Each call is an independent request whose result goes to one
 * view method, so the view owns all displayed state. favor and unFavor report only success. Their
 * failures reach ThrowableAction with no view callback, which leaves the shown favourite state
 * unchanged.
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
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ContentsMvpView;

public class ContentsPresenter extends BasePresenter<ContentsMvpView> {
    /**
     * lessonId fills both arguments, as in CacheDetailPresenter.
     */
    public void fetchLessonContents(int lessonId) {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchLessonContents(lessonId, lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<LessonContent>>() {
                    @Override
                    public void call(List<LessonContent> lessonContents) {
                        getMvpView().initContents(lessonContents);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike the contents call, the second argument here is GenApplication.sUid, so the detail is
     * fetched for the current user.
     */
    public void fetchDetail(int lessonId) {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchLessonDetail(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<LessonDetail>() {
                    @Override
                    public void call(LessonDetail lessonDetail) {
                        getMvpView().showDetail(lessonDetail);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * The view's favor callback runs only after the server accepts, so the UI does not show a
     * favourite the server refused.
     */
    public void favor(int lessonId) {
        Subscription subscription = AppService
                .getHttpApi()
                .favor(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().favor();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Mirrors favor: unFavor on the view fires only on success.
     */
    public void unFavor(int lessonId) {
        Subscription subscription = AppService
                .getHttpApi()
                .unFavor(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().unFavor();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
