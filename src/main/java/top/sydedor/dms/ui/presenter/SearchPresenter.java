/*
 * Supplies the search screen with data. It runs paged teacher and lesson searches, loads the home
 * data for initFreeLessons and initHotTeachers, and reads the local search history. Every remote
 * call sends GenApplication.sUid first and hands its single result to one view method; errors go
 * to ThrowableAction. The history read is wrapped in Observable.create so the local lookup also
 * runs on an io thread. Each Subscription is added to mCompositeSubscription.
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
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.SearchHistory;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.SearchMvpView;

public class SearchPresenter extends BasePresenter<SearchMvpView> {

    public void searchTeacher(int offset,String keyword){
        // Page size is fixed at 15. The offset comes from the caller and is passed through
        // unchanged after the keyword.
        Subscription subscription=AppService.getHttpApi().searchTeacher(GenApplication.sUid,
                                                                                  keyword,
                                                                                  offset,15)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<List<TeacherIndex>>() {
                                                @Override
                                                public void call(List<TeacherIndex> teacherIndices) {
                                                    getMvpView().showTeacher(teacherIndices);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void searchLesson(int offset,String keyword){

        // Uses the same fixed page size of 15 as searchTeacher, with a fixed -1 sent between
        // keyword and offset.
        Subscription subscription=AppService.getHttpApi().searchLesson(GenApplication.sUid,
                                                                                   keyword,-1,offset,15)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<List<Lesson>>() {
                                                @Override
                                                public void call(List<Lesson> lessons) {
                                                    getMvpView().showLesson(lessons);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchSearchHistory(){
        // Observable.create defers the read until subscription, and subscribeOn(io) makes
        // ModelHelper.fetchSearchHistory run on an io thread. The list is then delivered to
        // showHistory on the main thread.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<SearchHistory>> subscriber) {
                // Emits exactly one list per call, then completes. Only an onNext action is passed
                // to subscribe below, with no error action, unlike the remote calls in this class.
                subscriber.onNext(ModelHelper.fetchSearchHistory());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SearchHistory>>() {
                    @Override
                    public void call(List<SearchHistory> searchHistories) {
                        getMvpView().showHistory(searchHistories);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 初始化搜索首页的数据
     * @param offset
     * @param limit
     */
    public void initHomeData(int offset,int limit){
        // Unlike the two search methods, the page size here is the caller's limit. The whole
        // LessonIndex goes to initFreeLessons in one call.
        Subscription subscription=AppService.getHttpApi().fetchIndex(GenApplication.sUid,offset,limit)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<LessonIndex>() {
                                                @Override
                                                public void call(LessonIndex index) {
                                                    getMvpView().initFreeLessons(index);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void initTeachers(int offset,int limit){
        // Also sized by the caller: offset and limit are forwarded as given, and the list reaches
        // initHotTeachers unchanged.
        Subscription subscription=AppService.getHttpApi().fetchTeacherIndex(GenApplication.sUid,  offset, limit)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<List<TeacherIndex>>() {
                                                @Override
                                                public void call(List<TeacherIndex> teacherIndices) {
                                                    getMvpView().initHotTeachers(teacherIndices);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
