/*
 * Formats epoch-millisecond times as display texts in the device's time zone. getRecentlyDate
 * counts whole calendar days between today's local midnight and the given time's midnight.
 * generateStringByTime buckets the time elapsed since now.
 */
package top.sydedor.dms.util.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the screens. Every time is in epoch milliseconds.
 */
public class DateFormatter {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * e.g. "2017-05-03 14:08".
     */
    public static String getShortTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "今天 14:08", "昨天 14:08", else the date, e.g. "2017-05-03".
     */
    public static String getRecentlyDate(long time) {
        // Both values are local midnights, so the difference is a whole number of days, except
        // across a daylight-saving change, where rounding absorbs the extra or missing hour.
        // Example: 14:08 yesterday gives 86,400,000 / DAY = 1, so "昨天". A future day gives a
        // negative count and falls through to the plain date.
        long days = Math.round((DateUtil.getTodayTimeRange(true) - startOfDay(time)) / (double) DAY);
        if (days == 0) {
            return "今天 " + format("HH:mm", time);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", time);
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前" within a week, else the date.
     */
    public static String generateStringByTime(long time) {
        // A future time gives a negative diff and so "刚刚". Division truncates: 150,000 ms gives
        // 150000 / 60000 = 2, so "2分钟前".
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * e.g. "2017年05月".
     */
    public static String yearAndMonth(long time) {
        return format("yyyy年MM月", time);
    }

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat on each call means no formatter is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Uses the same local-midnight truncation as DateUtil's today start, so the two values in
     * getRecentlyDate subtract cleanly.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
