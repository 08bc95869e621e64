/*
 * Three list callbacks deliver LessonContent, Lesson and Downloaded entries, and the interface
 * leaves both the call order and the number of calls to the caller.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.ui.base.MvpView;

public interface DownloadCacheMvpView extends MvpView{

    void initContents(List<LessonContent> contents);

    void initLessons(List<Lesson> lessons);

    void initList(List<Downloaded> downloadeds);
}
