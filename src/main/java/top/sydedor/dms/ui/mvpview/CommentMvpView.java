/*
 * Extends MvpView with one callback that receives a single Comment object.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.ui.base.MvpView;

public interface CommentMvpView extends MvpView{

    void onPostComment(Comment comment);
}
