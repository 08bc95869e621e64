/*
 * Three callbacks: initUser takes a single User, showAttendList a list of Lesson entries and
 * showFollowList a list of TeacherIndex entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.ui.base.MvpView;

public interface MyHomePageMvpView extends MvpView{

    void initUser(User user);

    void showAttendList(List<Lesson> lessons);

    void showFollowList(List<TeacherIndex> teacherIndices);
}
