/*
 * Posts one comment on a lesson for the current user and passes the server's returned Comment to
 * the view.
 */
package top.sydedor.dms.ui.presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CommentMvpView;

public class CommentPresenter extends BasePresenter<CommentMvpView> {
    /**
     * lessonId is sent in both of its slots and up is forwarded unchanged. This matches
     * CourseCommentPresenter.postComment, so the two should change together.
     */
    public void postComment(String content, int lessonId, int up) {
        Subscription subscription = AppService.getHttpApi()
                .postComment(lessonId, GenApplication.sUid, lessonId, content, up)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Comment>() {
                    @Override
                    public void call(Comment comment) {
                        getMvpView().onPostComment(comment);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
