/*
 * Feeds a download/cache screen from two sources. fetchLessons() and fetchDownloaded() read
 * through ModelHelper inside Observable.create, while fetchLessonContents() asks the HTTP API for
 * one lesson's contents. All three deliver to the DownloadCacheMvpView on the Android main thread
 * and add their Subscription to mCompositeSubscription.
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
import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.DownloadCacheMvpView;

public class DownloadCachePresenter extends BasePresenter<DownloadCacheMvpView> {

    public void fetchLessons() {
        // Observable.create runs this OnSubscribe on the io thread chosen by subscribeOn, which
        // keeps ModelHelper.fetchLessons() off the main thread. It emits exactly one list and then
        // completes. The subscribe call receives only an onNext action.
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

    public void fetchDownloaded() {
        // Same single-emission pattern as fetchLessons(), but it reads
        // ModelHelper.fetchDownloaded() and passes the list to initList.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<Downloaded>>() {
            @Override
            public void call(Subscriber<? super List<Downloaded>> subscriber) {
                subscriber.onNext(ModelHelper.fetchDownloaded());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Downloaded>>() {
                    @Override
                    public void call(List<Downloaded> downloadeds) {
                        getMvpView().initList(downloadeds);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void fetchLessonContents(int lessonId) {
        // lessonId is sent for both request parameters. The contents list goes to initContents,
        // and errors go to ThrowableAction.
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
