/*
 * Two callbacks: initStatistics receives a single Statistics object and showLesson a list of
 * Lesson entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.ui.base.MvpView;

public interface LearnMvpView extends MvpView{

    void initStatistics(Statistics statistics);

    void showLesson(List<Lesson> lessons);
}
