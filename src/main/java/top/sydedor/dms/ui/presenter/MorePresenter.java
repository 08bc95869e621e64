/*
 * Loads the likes and the comments of one lesson a page at a time for the current user. Both
 * methods send the lesson id, GenApplication.sUid, the caller's offset and a page size of 15. Each
 * runs its request on the io scheduler and passes the list to the view on the main thread, and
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
import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.MoreMvpView;

/**
 * 更多presenter
 */
public class MorePresenter extends BasePresenter<MoreMvpView> {

    public void fetchZans(int lessonId, int offset) {
        // No paging state is kept here; the caller supplies the offset for each page, and the list
        // goes straight to showZan.
        Subscription subscription = AppService.getHttpApi().fetchZans(lessonId, GenApplication.sUid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Zan>>() {
                    @Override
                    public void call(List<Zan> zans) {
                        getMvpView().showZan(zans);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

    public void fetchComments(int lessonId, int offset) {
        // Same request shape as fetchZans, feeding showComment.
        Subscription subscription = AppService.getHttpApi().fetchComments(lessonId, GenApplication.sUid, offset, 15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Comment>>() {
                    @Override
                    public void call(List<Comment> comments) {
                        getMvpView().showComment(comments);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }

}
