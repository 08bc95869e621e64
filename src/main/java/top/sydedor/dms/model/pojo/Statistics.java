package top.sydedor.dms.model.pojo;

/**
 * The user's study totals in seconds, with the lessons being studied, finished and collected.
 * Each lesson may be null.
 */
public class Statistics {

    private int today;
    private int week;
    private int month;
    private Lesson studying;
    private Lesson studied;
    private Lesson collect;

    public int getToday() {
        return today;
    }

    public int getWeek() {
        return week;
    }

    public int getMonth() {
        return month;
    }

    public Lesson getStudying() {
        return studying;
    }

    public Lesson getStudied() {
        return studied;
    }

    public Lesson getCollect() {
        return collect;
    }
}
