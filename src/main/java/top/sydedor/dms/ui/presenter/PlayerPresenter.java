/*
 * Drives the video player screen through two requests on the shared HTTP API. One loads a
 * section's Video and hands it to the view; the other posts a learning record and then closes the
 * view. Each request subscribes on the io scheduler and delivers on the Android main thread. Each
 * Subscription is added to the presenter's mCompositeSubscription, a CompositeSubscription that
 * unsubscribes every member when it is itself unsubscribed.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.PlayerMvpView;

public class PlayerPresenter extends BasePresenter<PlayerMvpView> {

    public void fetchVideo(int sectionId){
        // Although observeOn is written first, RxJava applies subscribeOn to the source wherever
        // it appears. So the request runs on an io thread and only the callbacks move to the main
        // thread. Errors are passed to ThrowableAction and do not reach the view.
        Subscription subscription=AppService.getHttpApi().fetchVideo(sectionId)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                             .subscribe(new Action1<Video>() {
                                                 @Override
                                                 public void call(Video video) {
                                                     getMvpView().fetchVideo(video);
                                                 }
                                             },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void postLearnRecordExit(int lessonId,final int sectionId,int progress,int during,long startTime,
                                    long endTime){
        // The arguments go in the order lessonId, sUid, lessonId, sectionId, startTime, endTime,
        // during, progress. So lessonId fills two slots, and during is sent before progress, the
        // reverse of the parameter list.
        Subscription subscription=AppService.getHttpApi().postLearnRecord(lessonId,  GenApplication.sUid,
                                                lessonId,
                                                sectionId,
                                                startTime,
                                                endTime,
                                                during,progress)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<Void>() {
                                                @Override
                                                public void call(Void aVoid) {
                                                    getMvpView().close();
                                                }
                                            }, new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    // The error callback calls close too, so the view is
                                                    // closed whether or not the record was saved.
                                                    getMvpView().close();
                                                }
                                            });

        mCompositeSubscription.add(subscription);
    }
}
