/*
 * Backs a teacher's page. It loads the teacher's profile and paged lessons into the view, and
 * follows or unfollows the teacher. The follow calls report success only through a toast from
 * CommonUtil and never call the view. Every request passes teacherId and GenApplication.sUid, runs
 * on the io scheduler, delivers on the main thread and is added to mCompositeSubscription.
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
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.TeacherMvpView;
import top.sydedor.dms.util.common.CommonUtil;

public class TeacherPresenter extends BasePresenter<TeacherMvpView> {

    public void fetchTeacherInfo(int teacherId) {
        // teacherId fills the first two argument slots, followed by the user id. follow and
        // unFollow use the same argument layout.
        Subscription mSubscription = AppService.getHttpApi().fetchTeacherInfo(teacherId, teacherId,
                                                                              GenApplication.sUid)
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribeOn(Schedulers.io())
                                               .subscribe(new Action1<TeacherIndex>() {
            @Override
            public void call(TeacherIndex teacher) {
                getMvpView().showTeacherInfo(teacher);
            }
        }, new ThrowableAction());
        mCompositeSubscription.add(mSubscription);
    }

    public void follow(int teacherId) {
        Subscription mSubscription = AppService.getHttpApi().follow(teacherId, teacherId,
                                                                    GenApplication.sUid)
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribeOn(Schedulers.io())
                                               .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Success shows the tip "关注成功" (followed successfully). Nothing in the view is
                // updated here.
                CommonUtil.showToastTip("关注成功");
            }
        }, new ThrowableAction());
        mCompositeSubscription.add(mSubscription);
    }

    public void unFollow(int teacherId) {
        Subscription mSubscription = AppService.getHttpApi().unFollow(teacherId, teacherId,
                                                                      GenApplication.sUid)
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribeOn(Schedulers.io())
                                               .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The tip "取消关注" (unfollow) is the only feedback. As with follow, a failure goes
                // to ThrowableAction and no tip is shown.
                CommonUtil.showToastTip("取消关注");
            }
        }, new ThrowableAction());
        mCompositeSubscription.add(mSubscription);
    }

    public void fetchLessons(int teacherId, int offset) {
        // Sends teacherId, the user id, the caller's offset and a fixed page size of 15. The list
        // goes to showLesson unchanged.
        Subscription mSubscription = AppService.getHttpApi().fetchAllLessons(teacherId,  GenApplication
                                                                                              .sUid,
                                                                      offset,
                                                                      15)
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribeOn(Schedulers.io())
                                               .subscribe(new Action1<List<Lesson>>() {
            @Override
            public void call(List<Lesson> lessons) {
                getMvpView().showLesson(lessons);
            }
        }, new ThrowableAction());
        mCompositeSubscription.add(mSubscription);
    }
}
