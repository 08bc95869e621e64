/*
 * Three callbacks: initBanners takes a Banner list, initHomeData a single LessonIndex object and
 * initTeachers a TeacherIndex list, with no call order fixed by the interface.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Banner;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.base.MvpView;

public interface HomeMvpView extends MvpView{

    void initBanners(List<Banner> banners);

    void initHomeData(LessonIndex lessonIndex);

    void initTeachers(List<TeacherIndex> teacherList);
}
