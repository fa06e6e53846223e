/*
 * Converts a Gregorian date to lunar text through the lunar library's Solar-to-Lunar conversion,
 * and maps week numbers to Chinese weekday names.
 */
package com.norvolia.jinridaysm.xjutil;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * @feature 公历日期转农历文字、星期文字
 */
public class MyChineseCalendarInfo {

    /**
     * 公历年月日（月 1-12）的农历，如 2024、2、10 为 "甲辰年正月初一"，闰月为 "闰二月"
     */
    public static String today(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * 星期，0 为周日，依次到 6 为周六
     */
    public static String toWeek(int week) {
        // Index 0 to 6 selects the character; any other value throws
        // StringIndexOutOfBoundsException.
        return "周" + "日一二三四五六".charAt(week);
    }
}
