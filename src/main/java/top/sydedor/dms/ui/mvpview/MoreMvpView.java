/*
 * Two list callbacks, showComment for Comment entries and showZan for Zan entries, with the same
 * signatures as in CourseCommentMvpView.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.base.MvpView;

public interface MoreMvpView extends MvpView{

    void showComment(List<Comment> comments);

    void showZan(List<Zan> zans);
}
