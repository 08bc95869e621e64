/*
 * Loads the current user's lessons for one status and passes the list to the view's showLesson,
 * delivering on the main thread.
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
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.StudyingMvpView;

/**
 * 课程进度
 */
public class StudyingPresenter extends BasePresenter<StudyingMvpView> {

    public void fetchStudying(int status){
        // Offset 0 and limit 15 are fixed, so this method always asks for the first page and has
        // no paging. status is forwarded unchanged after the user id.
        Subscription subscription=AppService.getHttpApi().fetchStuding(  GenApplication.sUid,
                                                                           0, 15,status)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Action1<List<Lesson>>() {
                                                @Override
                                                public void call(List<Lesson> lessons) {
                                                    // Errors go to ThrowableAction and leave the view
                                                    // untouched.
                                                    getMvpView().showLesson(lessons);
                                                }
                                            },new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
