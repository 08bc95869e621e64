/*
 * Serves a lesson's comment view: it pages through likes and comments, loads the lesson detail,
 * and posts new comments. Every request is keyed by lessonId and GenApplication.sUid, and each
 * result goes straight to one view method. No paging position is kept here, so the caller tracks
 * offset and num between calls.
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
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CourseCommentMvpView;

public class CourseCommentPresenter extends BasePresenter<CourseCommentMvpView> {
    /**
     * offset and num are forwarded unchanged. Each page goes to showZan on its own, so whether to
     * append or replace is the view's choice.
     */
    public void fetchZans(int lessonId, int offset, int num) {
        Subscription subscription = AppService.getHttpApi().fetchZans(lessonId, GenApplication.sUid, offset, num)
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

    /**
     * Pages the same way as fetchZans and delivers each page through showComment.
     */
    public void fetchComments(int lessonId, int offset, int num) {
        Subscription subscription = AppService.getHttpApi().fetchComments(lessonId, GenApplication.sUid, offset, num)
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

    /**
     * Makes the same detail request as ContentsPresenter and CourseDetailDetailPresenter.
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

    /**
     * Makes the same request as CommentPresenter.postComment: lessonId in both its slots, up
     * forwarded. The created Comment goes to onPostComment, so the view can add it without
     * refetching the list.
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
