/*
 * Formats timestamps into fixed date patterns and relative descriptions such as minutes or days
 * ago, and answers calendar questions like same day, same month, start of month and weekday.
 * Inputs may be seconds or milliseconds: formatWithPattern and both relative formatters treat
 * values below 10^11 as seconds and multiply by 1000, while formatMillisWithPattern uses its value
 * as milliseconds unchanged. All calendar results use the default time zone and locale through
 * Calendar.getInstance and SimpleDateFormat.
 */
package cool.dingstock.lib_base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static long toMillis(long time) {
        // Values below 10^10 are read as seconds, so 1_600_000_000 becomes 1_600_000_000_000 ms,
        // and larger values pass through unchanged. This cutoff is 10^10, unlike the 10^11 checked
        // by formatWithPattern.
        return time < 10_000_000_000L ? time * 1000 : time;
    }

    public static String formatWithPattern(long time,
                                           String pattern) {
        // Anything below 10^11 is taken as seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms
        // before formatting.
        if (time < Math.pow(10, 11)) {
            time *= 1000;
        }
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }


    public static String formatMillisWithPattern(long time,
                                                 String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }

    public static String formatMonthDayTime(long time) {
        // Passes time straight to formatMillisWithPattern, so the value must already be in
        // milliseconds; a seconds value would format as a moment near 1970.
        return formatMillisWithPattern(time, "MM/dd HH:mm");
    }

    public static String formatDateMinute(long time) {
        return formatWithPattern(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatChineseMonthDayTime(long time) {
        return formatWithPattern(time, "MM月dd日 HH:mm");
    }

    public static String formatMonthDayTimeDash(long startedTime) {
        return formatWithPattern(startedTime, "MM-dd HH:mm");
    }

    public static String formatDateTimeSeconds(long time) {
        return formatWithPattern(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 返回 2018-10 这样的日期
     */
    public static String formatYearMonth(long time) {
        return formatWithPattern(time, "yyyy-MM");
    }

    /**
     * 返回 2018.10.01 这样的日期
     */
    public static String formatDotDate(long time) {
        return formatWithPattern(time, "yyyy.MM.dd");
    }

    public static String formatSlashDateMinute(long time) {
        // Like formatMonthDayTime, this expects milliseconds and does no seconds conversion.
        return formatMillisWithPattern(time, "yyyy/MM/dd HH:mm");
    }

    /**
     * 当前毫秒时间戳
     */
    public static long now() {
        return new Date().getTime();
    }

    /**
     * 相对当前时刻时间的描述
     */
    public static String formatRelativeTime(long time) {

        if (time < Math.pow(10, 11)) {
            time *= 1000;
        }

        // Elapsed whole seconds. The int cast holds for spans up to about 68 years. A future time
        // gives a negative duration, which falls into the first branch and shows 刚刚.
        int duration = (int) ((System.currentTimeMillis() - time) / 1000);
        if (duration < 5 * 60)
            return "刚刚";

        // Example: 7,500 s elapsed is 125 minutes, which is not below 60, so it falls through to
        // hours: 7500 / 3600 = 2, giving 2小时前.
        int m = duration / 60;
        if (m < 60)
            return m + "分钟前";

        int h = duration / (60 * 60);
        if (h < 24)
            return h + "小时前";

        // Days are counted from whole hours. Nine days ago still shows 天前, while ten days or more
        // shows a formatted date.
        int d = h / 24;
        if (d < 10)
            return d + "天前";

        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(System.currentTimeMillis());

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time);

        // Older times within the current calendar year drop the year (MM/dd HH:mm); times from
        // other years use yyyy/MM/dd HH:mm.
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            return TimeUtils.formatMonthDayTime(time);
        }

        return formatSlashDateMinute(time);

    }


    /**
     * 相对当前时刻时间的描述
     */
    public static String formatRelativeTimeShort(long time) {

        if (time < Math.pow(10, 11)) {
            time *= 1000;
        }

        int duration = (int) ((System.currentTimeMillis() - time) / 1000);
        if (duration < 5 * 60)
            return "刚刚";

        int m = duration / 60;
        if (m < 60)
            return m + "分钟前";

        int h = duration / (60 * 60);
        if (h < 24)
            return h + "小时前";

        int d = h / 24;
        if (d < 10)
            return d + "天前";

        // Exactly 10 days falls through to the full date, while anything over 10 days returns an
        // empty string.
        if (d > 10)
            return "";

        return formatSlashDateMinute(time);
    }

    /**
     * 返回当前月份的开始时间
     */
    public static Long startOfMonth(long current) {
        // The result is local midnight on day 1 of the month containing current, in epoch
        // milliseconds, boxed as a Long.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(current);

        //当前月的最小值
        int firstDay = c.getActualMinimum(Calendar.DAY_OF_MONTH);
        //设置当前日期
        c.set(Calendar.DAY_OF_MONTH, firstDay);

        //重置小时，分钟，秒，毫秒
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }

    /**
     * 返回星期几（周一，周二）
     */
    public static String weekdayName(long time) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DAY_OF_WEEK is one of the seven Calendar constants from SUNDAY to SATURDAY, and each has
        // a case, so a real weekday always returns from the switch.
        switch (cal.get(Calendar
                .DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar
                    .WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return
                        "周五";
            case Calendar.SATURDAY:
                return "周六";
            case Calendar.SUNDAY:

                return "周日";
        }
        return "";
    }

    /**
     * 判断是否是同一天
     */
    public static Boolean isSameDay(Long time, Long otherTime) {
        // Both Longs are unboxed, so a null argument throws NullPointerException. The days are
        // compared as local yyyy-MM-dd strings.
        Date date1 = new Date(time);
        Date date2 = new Date(otherTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String d1 = format.format(date1);
        String d2 = format.format(date2);
        return d1.equals(d2);
    }

    /**
     * 判断是不是一个月
     */
    public static boolean isSameMonth(long time, long otherTime) {

        Date date1 = new Date();
        date1.setTime(time);
        Date date2 = new Date();
        date2.setTime(otherTime);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int month2 = cal2.get(Calendar.MONTH);

        System.out.println(year1 + "  " + month1);
        System.out.println(year2 + "  " + month2);

        // MONTH is zero-based, but equality still holds because both sides read the same field.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);

    }

    public static int getMonth(long time) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        return cal.get(Calendar.MONTH) + 1;

    }
}
