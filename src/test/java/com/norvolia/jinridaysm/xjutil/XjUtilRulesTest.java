/*
 * Checks that TimeUtils.getDaysBetween counts calendar dates with the sign set by argument order,
 * across year ends and a daylight-saving change. It also checks lunar and week text from
 * MyChineseCalendarInfo and TimeUtils.getWeekStr, and that LimitTimeClickListener drops taps
 * within one second, with time moved by Robolectric's ShadowSystemClock.
 */
package com.norvolia.jinridaysm.xjutil;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 天数与正负、农历文字、防连点
 */
@RunWith(RobolectricTestRunner.class)
public class XjUtilRulesTest {

    private static Calendar at(TimeZone zone, int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance(zone);
        // clear() zeroes the seconds and milliseconds, so only the given fields are set; the month
        // argument is 1-based.
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c;
    }

    @Test
    public void daysBetweenIsPositiveForPastAndCountsWholeDates() {
        Calendar now = Calendar.getInstance();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DATE, -5);
        Calendar future = Calendar.getInstance();
        future.add(Calendar.DATE, 3);
        // The earlier date goes first for a positive count: past to now gives 5, and future to now
        // gives -3.
        assertEquals(5, TimeUtils.getDaysBetween(past, now));
        assertEquals(-3, TimeUtils.getDaysBetween(future, now));
        assertEquals(0, TimeUtils.getDaysBetween(now, now));

        // 只看日期：23:59 到次日 00:01 算 1 天；跨年、跨夏令时（纽约 2024-03-10 少一小时）不差一天
        TimeZone ny = TimeZone.getTimeZone("America/New_York");
        assertEquals(1, TimeUtils.getDaysBetween(at(ny, 2023, 12, 31, 23, 59), at(ny, 2024, 1, 1, 0, 1)));
        // New York clocks skip an hour on 2024-03-10, so only 24 hours pass between these times,
        // yet the dates are two days apart and the expected count is 2.
        assertEquals(2, TimeUtils.getDaysBetween(at(ny, 2024, 3, 9, 23, 30), at(ny, 2024, 3, 11, 0, 30)));
        // 2024 is a leap year, so 366 days, negative because the later date comes first.
        assertEquals(-366, TimeUtils.getDaysBetween(at(ny, 2025, 1, 1, 12, 0), at(ny, 2024, 1, 1, 12, 0)));
    }

    @Test
    public void lunarAndWeekText() {
        assertEquals("甲辰年正月初一", MyChineseCalendarInfo.today(2024, 2, 10));
        // 2023 年闰二月：2023-03-22 为闰二月初一，前一天为二月三十
        assertEquals("癸卯年闰二月初一", MyChineseCalendarInfo.today(2023, 3, 22));
        assertEquals("癸卯年二月三十", MyChineseCalendarInfo.today(2023, 3, 21));
        // 2024-02-09 为除夕：癸卯年腊月三十
        assertEquals("癸卯年腊月三十", MyChineseCalendarInfo.today(2024, 2, 9));
        assertEquals("丁未年正月初一", MyChineseCalendarInfo.today(2027, 2, 6));
        // toWeek treats 0 as Sunday.
        assertEquals("周日", MyChineseCalendarInfo.toWeek(0));
        // getWeekStr takes a Calendar day constant, not an index from 0.
        assertEquals("星期六", TimeUtils.getWeekStr(Calendar.SATURDAY));
    }

    @Test
    public void repeatedTapsWithinOneSecondAreDropped() {
        // A one-element array lets the listener change the count.
        int[] count = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                count[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, count[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        view.performClick();
        assertEquals(1, count[0]);
        // At 999 ms the tap is dropped; one more millisecond (1000 ms after the first accepted
        // tap) lets it through. So a dropped tap does not restart the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, count[0]);
    }
}
