/*
 * Two list callbacks: refreshLesson receives Lesson entries and courseFilter receives CourseFilter
 * entries, through a parameter named categoryList.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.CourseFilter;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.base.MvpView;

public interface CourseFilterMvpView extends MvpView{

    void refreshLesson(List<Lesson> lessonList);

    void courseFilter(List<CourseFilter> categoryList);
}
