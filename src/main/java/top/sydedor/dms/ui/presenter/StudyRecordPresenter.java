/*
 * Loads the current user's study figures: a month summary and a day summary over caller-given time
 * ranges, plus an overall Statistics object. Each method issues one request keyed by
 * GenApplication.sUid and delivers the single result on the main thread to its own view method.
 * Each Subscription is added to mCompositeSubscription. The three calls share no state and may be
 * made in any order.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.DayStatic;
import top.sydedor.dms.model.pojo.MonthStatic;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.StudyRecordMvpView;

public class StudyRecordPresenter extends BasePresenter<StudyRecordMvpView> {

    public void fetchMonth(long startTime,long endTime){
        // startTime and endTime are forwarded unchanged after the user id, with no check that
        // startTime comes before endTime.
        Subscription subscription=AppService.getHttpApi().fetchMonthStatics(GenApplication.sUid,
                                                                                     startTime, endTime)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<MonthStatic>() {
                                                @Override
                                                public void call(MonthStatic monthStatic) {
                                                    getMvpView().initMonth(monthStatic);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchDay(long startTime,long endTime){
        // Same shape as fetchMonth, but the result goes to initDay. The range is again passed
        // through without checks.
        Subscription subscription=AppService.getHttpApi().fetchDayStatics(GenApplication.sUid,
                                                                                   startTime, endTime)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<DayStatic>() {
                                                @Override
                                                public void call(DayStatic dayStatics) {
                                                    // In all three methods, errors go to
                                                    // ThrowableAction, so the matching view method is
                                                    // simply not called on failure.
                                                    getMvpView().initDay(dayStatics);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchStatistics(){
        // Takes no range: only the user id is sent, and the result goes straight to
        // initStatistics.
        Subscription subscription=AppService.getHttpApi().fetchStatistics(GenApplication.sUid)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<Statistics>() {
                                                @Override
                                                public void call(Statistics statistics) {
                                                    getMvpView().initStatistics(statistics);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
