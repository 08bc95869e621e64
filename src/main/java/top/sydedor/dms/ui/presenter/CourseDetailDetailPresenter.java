/*
 * Fetches one lesson's detail for the current user and passes it to the view's showDetail; it
 * keeps no state.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CourseDetailDetailMvpView;

public class CourseDetailDetailPresenter extends BasePresenter<CourseDetailDetailMvpView> {
    /**
     * Sends lessonId with GenApplication.sUid; the same call appears in ContentsPresenter and
     * CourseCommentPresenter. On failure, ThrowableAction handles the error and showDetail is not
     * called, so the view keeps whatever it showed before.
     */
    public void fetchDetail(int lessonId) {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchLessonDetail(lessonId, GenApplication.sUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<LessonDetail>() {
                    @Override
                    public void call(LessonDetail lessonDetail) {
                        getMvpView().showDetail(lessonDetail);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
