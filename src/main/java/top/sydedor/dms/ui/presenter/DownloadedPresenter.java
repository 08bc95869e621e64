/*
 * Loads one lesson's download records from the database and hands the list, or null on failure, to
 * the view. The subscription goes into the composite, so detachView cancels a read that has not
 * finished.
 */
package top.sydedor.dms.ui.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.DownloadedMvpView;

public class DownloadedPresenter extends BasePresenter<DownloadedMvpView> {

    /**
     * Reads the lesson's download records from the local database on the io scheduler; the list
     * reaches the view on the main thread.
     */
    public void fetchDownloadedByLessonId(final int lessonId) {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<Download>>() {
            @Override
            public void call(Subscriber<? super List<Download>> subscriber) {
                // Runs on an io thread because of subscribeOn; an exception thrown here goes to
                // the error action.
                subscriber.onNext(ModelHelper.fetchDownloadByLessonId(lessonId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Download>>() {
                    @Override
                    public void call(List<Download> downloads) {
                        getMvpView().initDownloadedByLessonId(downloads);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The view shows its empty hint for null.
                        getMvpView().initDownloadedByLessonId(null);
                    }
                });
        // Without this, detachView could not cancel the read, and the callback could still reach a
        // torn-down view.
        mCompositeSubscription.add(subscription);
    }
}
