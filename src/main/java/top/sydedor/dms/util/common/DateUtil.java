package top.sydedor.dms.util.common;

import java.util.Calendar;

/**
 * Day and month ranges in epoch milliseconds, local time. A range runs from its first millisecond
 * to its last one.
 */
public class DateUtil {

    /**
     * start true: 00:00:00.000 today; false: 23:59:59.999 today.
     */
    public static long getTodayTimeRange(boolean start) {
        Calendar calendar = startOfToday();
        if (!start) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * offset 0 is this month, -1 the month before. start true: its first millisecond; false: its
     * last one.
     */
    public static long getMonthTimeRange(int offset, boolean start) {
        Calendar calendar = startOfToday();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        if (!start) {
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
        }
        return calendar.getTimeInMillis();
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
