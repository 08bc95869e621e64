/*
 * Drives a lesson detail screen. Each public method starts one HTTP call through
 * AppService.getHttpApi(), runs it on RxJava's io scheduler, and hands the result to the attached
 * CourseDetailMvpView on the Android main thread. Every call except fetchVideo sends the static
 * GenApplication.sUid, read at the moment the method runs. Each Subscription is added to the
 * inherited mCompositeSubscription, which is the only state the methods share. The methods stand
 * alone, except that cart() chains into fetchCartCount() after a successful add.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.CartItem;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CourseDetailMvpView;

public class CourseDetailPresenter extends BasePresenter<CourseDetailMvpView> {

    /**
     * Passes the lesson detail for lessonId to showDetail. observeOn(mainThread) moves the result
     * onto the UI thread. subscribeOn(io) still decides where the request runs even though it is
     * written after observeOn, because RxJava applies subscribeOn to the whole upstream whatever
     * its position.
     */
    public void fetchDetail(int lessonId) {
        Subscription subscription = AppService.getHttpApi().fetchLessonDetail(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<LessonDetail>() {
                    @Override
                    public void call(LessonDetail detail) {
                        getMvpView().showDetail(detail);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * The response has no body (Void), so the only sign of success is the view's favor() callback.
     * On failure the error goes to ThrowableAction and the view is not called.
     */
    public void favor(int id) {
        Subscription subscription = AppService.getHttpApi().favor(id, GenApplication.sUid)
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
     * Mirror of favor(), with the same arguments and threading, but it calls the view's unFavor()
     * on success.
     */
    public void unFavor(int id) {
        Subscription subscription = AppService.getHttpApi().unFavor(id, GenApplication.sUid)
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

    /**
     * The argument order here is sUid first, then cartLessonId, the reverse of favor(). The tip
     * and fetchCartCount() run only after the server accepts the add, so the count is a second
     * request issued afterwards. If the add fails, neither of them runs.
     */
    public void cart(int cartLessonId) {
        Subscription subscription = AppService.getHttpApi().addCart(GenApplication.sUid, cartLessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().showTipMessage("add succeed");
                        fetchCartCount();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Pushes getCartItemCount() to setCartNum. cart() calls it after each successful add, and it
     * can also be called on its own. The CartItem is dereferenced without a null check.
     */
    public void fetchCartCount() {
        Subscription subscription = AppService.getHttpApi().fetchCartCount(GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<CartItem>() {
                    @Override
                    public void call(CartItem cartItem) {
                        getMvpView().setCartNum(cartItem.getCartItemCount());
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * The success handler is empty, so the view is never told the outcome. Errors still go to
     * ThrowableAction.
     */
    public void zan(int lessonId) {
        Subscription subscription = AppService.getHttpApi().zan(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Counterpart to zan(), with the same empty success handler.
     */
    public void unZan(int lessonId) {
        Subscription subscription = AppService.getHttpApi().unZan(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * 学习
     */
    public void start(int lessonId) {
        Subscription subscription = AppService.getHttpApi().startLearn(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // start() and reStart() report through the same started() callback, so the
                        // view cannot tell which request completed.
                        getMvpView().started();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * 重复学习
     */
    public void reStart(int lessonId) {
        // Differs from start() only in the endpoint, reStartLearn instead of startLearn.
        Subscription subscription = AppService.getHttpApi().reStartLearn(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getMvpView().started();
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取视频信息
     */
    public void fetchVideo(int id) {
        // The video is looked up by id alone, with no sUid, and handed to the view's fetchVideo
        // callback.
        Subscription subscription = AppService.getHttpApi().fetchVideo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Video>() {
                    @Override
                    public void call(Video video) {
                        getMvpView().fetchVideo(video);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * lessonId fills both the first and third request parameters. The remaining values go to the
     * API as startTime, endTime, during, progress, not in this method's own parameter order. Both
     * handlers are empty, so neither success nor failure reaches the view or ThrowableAction.
     */
    public void postLearnRecord(int lessonId, int sectionId, int progress, int during, long startTime, long endTime) {
        Subscription subscription = AppService.getHttpApi().postLearnRecord(lessonId, GenApplication.sUid,
                lessonId, sectionId, startTime, endTime, during, progress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same upload as postLearnRecord, but close() runs on success and on error alike. The view
     * therefore closes whatever the server answers.
     */
    public void postLearnRecordExit(int lessonId, int sectionId, int progress, int during, long startTime, long endTime) {
        Subscription subscription = AppService.getHttpApi().postLearnRecord(lessonId, GenApplication.sUid,
                lessonId, sectionId, startTime, endTime, during, progress)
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
                        getMvpView().close();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends sUid for both request parameters. On error the view receives updateVipInfo(null)
     * instead of going through ThrowableAction, so updateVipInfo has to handle a null argument.
     */
    public void fetchVipInfo() {
        Subscription subscription = AppService.getHttpApi().fetchVip(GenApplication.sUid, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserVip>() {
                    @Override
                    public void call(UserVip vip) {
                        getMvpView().updateVipInfo(vip);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().updateVipInfo(null);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
