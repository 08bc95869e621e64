/*
 * Loads the content list for one lesson and hands it to the view through initContents; it keeps no
 * state of its own.
 */
package top.sydedor.dms.ui.presenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CacheDetailMvpView;

public class CacheDetailPresenter extends BasePresenter<CacheDetailMvpView> {
    /**
     * lessonId fills both arguments of fetchLessonContents, the same request
     * ContentsPresenter.fetchLessonContents makes. A failure goes to ThrowableAction with no view
     * callback.
     */
    public void fetchLessonContents(int lessonId) {
        Subscription subscription = AppService
                .getHttpApi()
                .fetchLessonContents(lessonId, lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<LessonContent>>() {
                    @Override
                    public void call(List<LessonContent> lessonContents) {
                        getMvpView().initContents(lessonContents);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
