/*
 * One callback, showLesson, which receives a list of Lesson entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.base.MvpView;

public interface StudyingMvpView extends MvpView{

    void showLesson(List<Lesson> lessons);
}
