/*
 * Two list callbacks deliver Lesson and LessonContent entries, the same pair DownloadCacheMvpView
 * has but without its Downloaded list.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.ui.base.MvpView;

public interface DownloadListMvpView extends MvpView{

    void initLessons(List<Lesson> lessons);

    void initContents(List<LessonContent> contents);
}
