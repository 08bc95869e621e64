/*
 * showTeacher receives TeacherIndex entries and showCategory receives CourseFilter entries, the
 * same element type CourseFilterMvpView uses for courseFilter.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.CourseFilter;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.base.MvpView;

public interface TeacherFilterMvpView extends MvpView{

    void showTeacher(List<TeacherIndex> teacherIndices);

    void showCategory(List<CourseFilter> categoryList);
}
