/*
 * Four callbacks: showComment and showZan receive lists of Comment and Zan entries, showDetail a
 * LessonDetail, and onPostComment a single Comment, with the same signature as in CommentMvpView.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.base.MvpView;

public interface CourseCommentMvpView extends MvpView{

    void showComment(List<Comment> comments);

    void showZan(List<Zan> zans);

    void showDetail(LessonDetail detail);

    void onPostComment(Comment comment);
}
