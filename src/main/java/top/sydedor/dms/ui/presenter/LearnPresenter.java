/*
 * Backs the learning screen with two independent requests for the static GenApplication.sUid.
 * fetchStatistics() loads a Statistics object for initStatistics, and fetchStudying() loads a
 * lesson list for showLesson. Both run on the io scheduler, report on the Android main thread, and
 * add their Subscription to mCompositeSubscription.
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
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.LearnMvpView;

public class LearnPresenter extends BasePresenter<LearnMvpView> {

    public void fetchStatistics() {
        Subscription subscription = AppService.getHttpApi().fetchStatistics(GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Statistics>() {
                    @Override
                    public void call(Statistics statistics) {
                        getMvpView().initStatistics(statistics);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only status varies between calls: it is sent after the fixed values 0 and 15. The returned
     * lessons go whole to showLesson, and errors go to ThrowableAction.
     */
    public void fetchStudying(int status) {
        Subscription subscription = AppService.getHttpApi().fetchStuding(GenApplication.sUid, 0, 15, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().showLesson(lessons);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
