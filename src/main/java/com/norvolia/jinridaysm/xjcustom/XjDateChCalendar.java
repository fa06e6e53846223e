/*
 * Wraps a Lunar value from the lunar library and exposes it as year, month, day, leap flag and
 * month length. The library marks a leap month with a negative month number. getLunarMonth strips
 * that sign, isLeapMonth reads it, and getMonthDays passes the signed value back so a leap month
 * gets its own length. addDays and getMonthsOfYear build new instances; the wrapped value is
 * final.
 */
package com.norvolia.jinridaysm.xjcustom;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 农历日期：公历与农历的换算交给 cn.6tail:lunar（按北京时间定朔）。
 * 农历年用它正月初一所在的公历年表示，如 2024 年正月初一是 2024-02-10。
 */
public class XjDateChCalendar {
    private final Lunar lunar;

    /**
     * 今天
     */
    public XjDateChCalendar() {
        this(new Lunar());
    }

    private XjDateChCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    public int getLunarYear() {
        return lunar.getYear();
    }

    /**
     * 1 到 12
     */
    public int getLunarMonth() {
        return Math.abs(lunar.getMonth());
    }

    public boolean isLeapMonth() {
        return lunar.getMonth() < 0;
    }

    public int getLunarDay() {
        return lunar.getDay();
    }

    /**
     * 本月天数：29 或 30
     */
    public int getMonthDays() {
        return LunarMonth.fromYm(lunar.getYear(), lunar.getMonth()).getDayCount();
    }

    /**
     * 如 "闰二月"
     */
    public String getMonthName() {
        return lunar.getMonthInChinese() + "月";
    }

    /**
     * 如 "初一"、"二十"、"廿九"
     */
    public static String getDayName(int lunarDay) {
        // Indexes the library's day-name table by the day number itself, so callers pass the
        // 1-based day as returned by getLunarDay.
        return LunarUtil.DAY[lunarDay];
    }

    /**
     * 对应的公历日期
     */
    public Calendar getSolarCalendar() {
        Solar s = lunar.getSolar();
        // getInstance starts at the current moment and set changes only the year, month and day,
        // so the result keeps the current time of day. The library month (1-12) is shifted to
        // Calendar's 0-11.
        Calendar solar = Calendar.getInstance();
        solar.set(s.getYear(), s.getMonth() - 1, s.getDay());
        return solar;
    }

    /**
     * 往后数 days 天
     */
    public XjDateChCalendar addDays(int days) {
        return new XjDateChCalendar(lunar.next(days));
    }

    /**
     * 某农历年各月的初一，按顺序，闰月排在同名月之后
     */
    public static List<XjDateChCalendar> getMonthsOfYear(int lunarYear) {
        List<XjDateChCalendar> months = new ArrayList<>();
        for (LunarMonth month : LunarYear.fromYear(lunarYear).getMonthsInYear()) {
            // month.getMonth() keeps the library's sign, so a leap month yields the first day of
            // that leap month.
            months.add(new XjDateChCalendar(Lunar.fromYmd(lunarYear, month.getMonth(), 1)));
        }
        return months;
    }
}
