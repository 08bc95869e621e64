/*
 * Read-only holder of study totals and a per-topic breakdown; nothing here sets or checks the
 * fields, so any value never filled in stays 0 or null.
 */
package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * Study statistics over a range of days. totalLearnTime is in seconds.
 */
public class DayStatic {

    private int totalLessonNum;
    private int totalLearnTime;
    private int studied;
    private int studying;
    /**
     * Each entry is a DayStaticIndex topic count; the getter hands back this list itself, not a
     * copy.
     */
    private List<DayStaticIndex> topicStudyList;

    public int getTotalLessonNum() {
        return totalLessonNum;
    }

    public int getTotalLearnTime() {
        return totalLearnTime;
    }

    public int getStudied() {
        return studied;
    }

    public int getStudying() {
        return studying;
    }

    public List<DayStaticIndex> getTopicStudyList() {
        return topicStudyList;
    }
}
