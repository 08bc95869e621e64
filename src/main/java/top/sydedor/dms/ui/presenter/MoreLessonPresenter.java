/*
 * Pages through three lesson lists for the current user: recommended, free and collected. Each
 * method passes GenApplication.sUid, the caller's offset and a fixed page size of 15. All three
 * send their result to the same showLessons, so the view has to track which list it asked for and
 * how each page is merged.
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
import top.sydedor.dms.ui.mvpview.MoreLessonMvpView;

public class MoreLessonPresenter extends BasePresenter<MoreLessonMvpView> {
    public void fetchMoreRec(int offset) {
        // The offset is forwarded unchanged. This presenter keeps no paging state, so the caller
        // must advance the offset between calls.
        Subscription subscription = AppService.getHttpApi().fetchMoreRec(GenApplication.sUid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().showLessons(lessons);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchMoreFree(int offset) {
        // Same flow as fetchMoreRec but for the free list. Failures reach ThrowableAction only,
        // with no view callback to end a loading state.
        Subscription subscription = AppService.getHttpApi().fetchMoreFree(GenApplication.sUid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().showLessons(lessons);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchCollect(int offset) {
        // The user's collected lessons, paged the same way.
        Subscription subscription = AppService.getHttpApi().fetchCollectedLessons(GenApplication.sUid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Lesson>>() {
                    @Override
                    public void call(List<Lesson> lessons) {
                        getMvpView().showLessons(lessons);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
