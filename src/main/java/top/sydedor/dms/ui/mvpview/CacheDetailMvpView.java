/*
 * Extends MvpView with two list callbacks, one for LessonContent entries and one for Downloaded
 * entries, and the interface sets no order in which they arrive.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.ui.base.MvpView;

public interface CacheDetailMvpView extends MvpView{

    void initContents(List<LessonContent> contents);

    void initDownloaded(List<Downloaded> downloaded);
}
