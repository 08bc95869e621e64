/*
 * Serves a download-list screen with the lesson list read through ModelHelper and, for each
 * lesson, its contents from the HTTP API. Both results reach the DownloadListMvpView on the
 * Android main thread, and each Subscription joins mCompositeSubscription.
 */
package top.sydedor.dms.ui.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.DownloadListMvpView;

public class DownloadListPresenter extends BasePresenter<DownloadListMvpView> {

    public void fetchLessons() {
        // The OnSubscribe runs on the io thread chosen by subscribeOn. It emits one list from
        // ModelHelper.fetchLessons() and then completes, and the single onNext action hands that
        // list to initLessons.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<Lesson>>() {
            @Override
            public void call(Subscriber<? super List<Lesson>> subscriber) {
                subscriber.onNext(ModelHelper.fetchLessons());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().initLessons(lessons);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void fetchLessonContents(int lessonId) {
        // Requests one lesson's contents with lessonId supplied for both parameters. Errors are
        // handed to ThrowableAction, not to the view.
        Subscription subscription = AppService.getHttpApi().fetchLessonContents(lessonId, lessonId)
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
}
