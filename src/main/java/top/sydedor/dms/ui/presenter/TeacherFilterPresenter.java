/*
 * Feeds the teacher filter screen. It offers a filtered teacher search, an unfiltered teacher list
 * that only takes a sort, and the CourseFilter list for a category. Both teacher queries fetch 15
 * at a time from a caller offset and deliver to the same showTeacher, so the view receives their
 * lists the same way. Each request subscribes on io, reports on the main thread and joins
 * mCompositeSubscription.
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
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.TeacherFilterMvpView;

public class TeacherFilterPresenter extends BasePresenter<TeacherFilterMvpView> {

    public void fetchTeacher(String keyword, int offset, String grade, String level, int sort) {

        // Sends the user id, keyword, offset and the fixed page size 15, then grade, level and
        // sort in that order. grade and level are strings passed as given.
        Subscription subscription = AppService.getHttpApi().advanceFetchTeachers(
                GenApplication.sUid,
                keyword, offset, 15, grade, level, sort)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribeOn(Schedulers.io())
                                              .subscribe(new Action1<List<TeacherIndex>>() {
                                                  @Override
                                                  public void call(List<TeacherIndex> teacherIndices) {
                                                      // On failure ThrowableAction takes the error and
                                                      // showTeacher is not called.
                                                      getMvpView().showTeacher(teacherIndices);
                                                  }
                                              }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchTeacherNoFilter(int offset, int sort) {
        // Drops keyword, grade and level. Only the user id, offset, page size 15 and sort are
        // sent.
        Subscription subscription = AppService.getHttpApi().advanceFetchTeachersNoFilter(GenApplication.sUid,
                                                                                       offset, 15, sort)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribeOn(Schedulers.io())
                                              .subscribe(new Action1<List<TeacherIndex>>() {
                                                  @Override
                                                  public void call(List<TeacherIndex> teacherIndices) {
                                                      getMvpView().showTeacher(teacherIndices);
                                                  }
                                              }, new ThrowableAction());

        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取课程分类
     */
    public void fetchCategory(int categoryId) {
        // This is the only call here that sends no user id. The CourseFilter list goes to
        // showCategory unchanged.
        Subscription subscription = AppService.getHttpApi().levelFilter(categoryId)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribeOn(Schedulers.io())
                                              .subscribe(new Action1<List<CourseFilter>>() {
            @Override
            public void call(List<CourseFilter> courseFilters) {
                getMvpView().showCategory(courseFilters);
            }
        }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
