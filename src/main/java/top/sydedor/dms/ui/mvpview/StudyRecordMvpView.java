/*
 * Three callbacks that each receive one object: a Statistics through initStatistics, a MonthStatic
 * through initMonth and a DayStatic through initDay.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.DayStatic;
import top.sydedor.dms.model.pojo.MonthStatic;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.ui.base.MvpView;

public interface StudyRecordMvpView extends MvpView{

    void initStatistics(Statistics statistics);

    void initMonth(MonthStatic month);

    void initDay(DayStatic day);
}
