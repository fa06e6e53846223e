package com.norvolia.jinridaysm.xjcustom;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 农历日期：公历与农历的换算交给 ICU 的 ChineseCalendar（按天文算法推算，不查表）。
 * 农历年用它正月初一所在的公历年表示，如 2024 年正月初一是 2024-02-10。
 */
public class XjDateChCalendar {
    // ICU 的 EXTENDED_YEAR 减去它即公历年号
    private static final int YEAR_OFFSET = 2637;
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿"};
    private static final String[] DAY_ONES = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private final ChineseCalendar chinese = new ChineseCalendar();

    /**
     * 今天
     */
    public XjDateChCalendar() {
        Calendar today = Calendar.getInstance();
        setJulianDay(new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).get(GregorianCalendar.JULIAN_DAY));
    }

    /**
     * 农历某年某月（leap 为闰月）某日
     */
    public XjDateChCalendar(int lunarYear, int lunarMonth, boolean leap, int lunarDay) {
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + YEAR_OFFSET);
        chinese.set(ChineseCalendar.MONTH, lunarMonth - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, lunarDay);
    }

    private XjDateChCalendar(int julianDay) {
        setJulianDay(julianDay);
    }

    private void setJulianDay(int julianDay) {
        chinese.clear();
        chinese.set(ChineseCalendar.JULIAN_DAY, julianDay);
    }

    public int getLunarYear() {
        return chinese.get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET;
    }

    /**
     * 1 到 12
     */
    public int getLunarMonth() {
        return chinese.get(ChineseCalendar.MONTH) + 1;
    }

    public boolean isLeapMonth() {
        return chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    public int getLunarDay() {
        return chinese.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /**
     * 本月天数：29 或 30（从本月初一数 29 天，落在三十就是大月）
     */
    public int getMonthDays() {
        XjDateChCalendar day30 = new XjDateChCalendar(getJulianDay() - getLunarDay() + 30);
        return day30.getLunarDay() == 30 ? 30 : 29;
    }

    /**
     * 如 "闰二月"
     */
    public String getMonthName() {
        return (isLeapMonth() ? "闰" : "") + MONTH_NAMES[getLunarMonth() - 1];
    }

    /**
     * 如 "初一"、"二十"、"廿九"
     */
    public static String getDayName(int lunarDay) {
        if (lunarDay == 20) return "二十";
        if (lunarDay == 30) return "三十";
        return DAY_TENS[(lunarDay - 1) / 10] + DAY_ONES[lunarDay % 10];
    }

    /**
     * 对应的公历日期
     */
    public Calendar getSolarCalendar() {
        GregorianCalendar g = new GregorianCalendar();
        g.clear();
        g.set(GregorianCalendar.JULIAN_DAY, getJulianDay());
        Calendar solar = Calendar.getInstance();
        solar.set(g.get(GregorianCalendar.YEAR), g.get(GregorianCalendar.MONTH), g.get(GregorianCalendar.DAY_OF_MONTH));
        return solar;
    }

    /**
     * 往后数 days 天
     */
    public XjDateChCalendar addDays(int days) {
        return new XjDateChCalendar(getJulianDay() + days);
    }

    /**
     * 某农历年各月的初一，按顺序，闰月排在同名月之后
     */
    public static List<XjDateChCalendar> getMonthsOfYear(int lunarYear) {
        List<XjDateChCalendar> months = new ArrayList<>();
        XjDateChCalendar month = new XjDateChCalendar(lunarYear, 1, false, 1);
        while (month.getLunarYear() == lunarYear) {
            months.add(month);
            month = month.addDays(month.getMonthDays());
        }
        return months;
    }

    private int getJulianDay() {
        return chinese.get(ChineseCalendar.JULIAN_DAY);
    }
}
