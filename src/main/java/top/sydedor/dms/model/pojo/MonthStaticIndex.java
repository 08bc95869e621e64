package top.sydedor.dms.model.pojo;

/**
 * The study time of one day, in seconds.
 */
public class MonthStaticIndex {

    private int month;
    private int day;
    private int studyTime;

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getStudyTime() {
        return studyTime;
    }
}
