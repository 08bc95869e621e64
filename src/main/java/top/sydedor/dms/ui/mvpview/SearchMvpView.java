/*
 * Five callbacks: initHotTeachers and showTeacher both receive TeacherIndex lists, initFreeLessons
 * a single LessonIndex, showHistory a list of SearchHistory entries and showLesson a list of
 * Lesson entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.SearchHistory;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.base.MvpView;

public interface SearchMvpView extends MvpView{

    void initHotTeachers(List<TeacherIndex> teachers);

    void initFreeLessons(LessonIndex lessonIndex);

    void showHistory(List<SearchHistory> searchHistories);

    void showLesson(List<Lesson> lessons);

    void showTeacher(List<TeacherIndex> teachers);
}
