/*
 * Loads a user's home page: the user record, the lessons they joined and the teachers they follow.
 * The two lists are paged by 15 from an offset the caller gives. The uid parameter names the page
 * owner, who need not be the signed-in user. Results reach the view on the main thread, and
 * ThrowableAction handles errors.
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
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.MyHomePageMvpView;

public class MyHomePagePresenter extends BasePresenter<MyHomePageMvpView> {

    public void fetchAttend(int uid, int offset) {
        // Unlike the other two methods, uid fills both id parameters here and GenApplication.sUid
        // is not sent.
        Subscription subscription = AppService.getHttpApi().fetchJoinLesson(uid, uid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().showAttendList(lessons);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchFollow(int uid, int offset) {
        // The signed-in GenApplication.sUid goes first and the page owner's uid second.
        Subscription subscription = AppService.getHttpApi().fetchFollowTeacher(GenApplication.sUid, uid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<TeacherIndex>>() {
                    @Override
                    public void call(List<TeacherIndex> teacherIndices) {
                        getMvpView().showFollowList(teacherIndices);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchUserInfo(int uid) {
        // Same id order as fetchFollow; with uid equal to sUid, this matches
        // MinePresenter.fetchUserInfo.
        Subscription subscription = AppService.getHttpApi().fetchUserInfo(GenApplication.sUid, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        getMvpView().initUser(user);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

}
