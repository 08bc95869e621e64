/*
 * Backs a lesson filter screen with two independent requests. courseFilter() loads the filter
 * options for one filterType, and queryLessons() loads the lessons matching the chosen values.
 * Each result reaches the CourseFilterMvpView on the Android main thread, and each Subscription is
 * added to mCompositeSubscription.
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
import top.sydedor.dms.model.pojo.CourseFilter;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CourseFilterMvpView;

public class CourseFilterPresenter extends BasePresenter<CourseFilterMvpView> {

    /**
     * The caller's arguments are reordered for the API, with subject and grade placed ahead of
     * bookVersion. The last two arguments are fixed at 0 and Integer.MAX_VALUE rather than taken
     * from the caller. The returned list is passed whole to refreshLesson, and errors go to
     * ThrowableAction.
     */
    public void queryLessons(String name, String bookVersion, String subject, String grade, int type, int sort) {
        Subscription subscription = AppService.getHttpApi().queryLessons(GenApplication.sUid, name, subject, grade, bookVersion, type, sort, 0, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().refreshLesson(lessons);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void courseFilter(String filterType) {
        Subscription subscription = AppService.getHttpApi().courseFilter(filterType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<CourseFilter>>() {
                    @Override
                    public void call(List<CourseFilter> courseFilters) {
                        getMvpView().courseFilter(courseFilters);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
