package com.norvolia.jinridaysm.xjutil;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

/**
 * @feature 公历日期转农历文字、星期文字
 */
public class MyChineseCalendarInfo {
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAYS_TEN = {"初", "十", "廿", "三"};
    private static final String NUMS = "一二三四五六七八九十";

    /**
     * 公历年月日（月 1-12）的农历，如 2024、2、10 为 "甲辰年正月初一"，闰月为 "闰二月"
     */
    public static String today(int year, int month, int day) {
        ChineseCalendar cc = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        // YEAR 为六十甲子中的序号，1 为甲子
        int cycleYear = cc.get(ChineseCalendar.YEAR) - 1;
        int lunarMonth = cc.get(ChineseCalendar.MONTH);
        int lunarDay = cc.get(ChineseCalendar.DAY_OF_MONTH);
        String leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        return "" + GAN.charAt(cycleYear % 10) + ZHI.charAt(cycleYear % 12) + "年"
                + leap + MONTHS[lunarMonth] + "月" + dayName(lunarDay);
    }

    // 初一…初十、十一…十九、二十、廿一…廿九、三十
    private static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAYS_TEN[day / 10] + NUMS.charAt(day % 10 - 1);
    }

    /**
     * 星期，0 为周日，依次到 6 为周六
     */
    public static String toWeek(int week) {
        return "周" + "日一二三四五六".charAt(week);
    }
}
