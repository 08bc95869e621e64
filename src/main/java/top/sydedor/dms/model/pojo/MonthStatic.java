package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * Study statistics per day over a range. sumStudyTime is in seconds.
 */
public class MonthStatic {

    private int lessonNum;
    private int sumStudyTime;
    private List<MonthStaticIndex> dayStudyTimeVos;

    public int getLessonNum() {
        return lessonNum;
    }

    public int getSumStudyTime() {
        return sumStudyTime;
    }

    public List<MonthStaticIndex> getDayStudyTimeVos() {
        return dayStudyTimeVos;
    }
}
