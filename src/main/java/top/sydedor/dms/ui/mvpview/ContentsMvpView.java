/*
 * Four callbacks: initContents takes a LessonContent list, showDetail a single LessonDetail, and
 * favor and unFavor are signals that carry no data.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.ui.base.MvpView;

public interface ContentsMvpView extends MvpView{

    void initContents(List<LessonContent> contents);

    void showDetail(LessonDetail detail);

    void favor();

    void unFavor();
}
