/*
 * One callback, showDetail, which receives a single LessonDetail object.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.ui.base.MvpView;

public interface CourseDetailDetailMvpView extends MvpView{
    void showDetail(LessonDetail detail);
}
