/*
 * Date helpers built on Calendar and format patterns. getDaysBetween compares local calendar days
 * through toEpochDay, and the formatters pad with zeros using the default locale.
 */
package com.norvolia.jinridaysm.xjutil;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @feature 日期、时间的计算与显示
 */
public class TimeUtils {

    /**
     * 两个日历相差的天数（只看年月日）：second - first，first 在过去时为正
     */
    public static int getDaysBetween(Calendar first, Calendar second) {
        return (int) (toEpochDay(second) - toEpochDay(first));
    }

    // 当地日期的天序号：加上时区和夏令时偏移后按整天取整，时分秒不影响
    private static long toEpochDay(Calendar c) {
        long millis = c.getTimeInMillis();
        // At UTC+8, 16:00 UTC on epoch day 0 is 57600000 ms, and adding 28800000 gives 86400000,
        // so it counts as local day 1. floorDiv keeps times before 1970 on the right day.
        return Math.floorDiv(millis + c.getTimeZone().getOffset(millis), DateUtils.DAY_IN_MILLIS);
    }

    /**
     * 毫秒时间按格式显示，如 "HH:mm"
     */
    public static String formatMillisTo(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数显示为 时:分:秒，如 3661 为 01:01:01
     */
    public static String formatSeconds(int seconds) {
        // Hours are not capped at 24, so 90000 seconds shows as 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 提醒时间显示，如 9、5 为 09:05
     */
    public static String getHourMinShowStr(int hour, int minute) {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * 某年某月（1-12）的天数
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so only the year, month and day 1 are set before the maximum
        // is read.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK（1 为周日）对应的星期
     */
    public static String getWeekStr(int dayOfWeek) {
        return "星期" + "日一二三四五六".charAt(dayOfWeek - 1);
    }
}
