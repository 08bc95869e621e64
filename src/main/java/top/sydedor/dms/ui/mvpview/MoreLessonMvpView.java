/*
 * One callback, showLessons, which receives a list of Lesson entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.base.MvpView;

public interface MoreLessonMvpView extends MvpView{

    void showLessons(List<Lesson> lessons);
}
