/*
 * Checks that XjRollCalendarView in lunar mode reports the matching Gregorian date through its
 * date-changed listener. It rolls the year, month and day NumberPickers to lunar dates and
 * compares the reported Calendar with the expected solar date.
 */
package com.norvolia.jinridaysm.xjcustom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 农历模式：滚到的农历日报出对应的公历日（期望值合于公布的农历）
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测控件，不启动整个应用
public class XjRollCalendarViewTest {
    /**
     * Last Calendar passed to the listener; it stays null until the first roll.
     */
    private Calendar reported;

    @Test
    public void lunarModeReportsSolarDate() throws Exception {
        XjRollCalendarView picker = new XjRollCalendarView(RuntimeEnvironment.getApplication(), null);
        picker.init(new XjDateChCalendar(), false);
        picker.setOnDateChangedListener(data -> reported = data.getCalendar());
        // Children 0, 1 and 2 are the year, month and day pickers.
        NumberPicker year = (NumberPicker) picker.getChildAt(0);
        NumberPicker month = (NumberPicker) picker.getChildAt(1);
        NumberPicker day = (NumberPicker) picker.getChildAt(2);

        // 2024 正月初一
        roll(year, Arrays.asList(year.getDisplayedValues()).indexOf("2024年"));
        roll(month, Arrays.asList(month.getDisplayedValues()).indexOf("正月"));
        roll(day, 0);
        // Day value 0 is shown as "初一".
        assertEquals("初一", day.getDisplayedValues()[day.getValue()]);
        assertDate(2024, 2, 10);
        // 丁未年正月初一：朔在 2027-02-06 23:56（北京时间），是 2027-02-06
        roll(year, Arrays.asList(year.getDisplayedValues()).indexOf("2027年"));
        // Only the year changes; month and day stay at 正月初一.
        assertDate(2027, 2, 6);

        // 2023 有闰二月：13 个月，闰二月初一是 2023-03-22
        roll(year, Arrays.asList(year.getDisplayedValues()).indexOf("2023年"));
        // A year with a leap month lists 13 months.
        assertEquals(13, month.getDisplayedValues().length);
        roll(month, Arrays.asList(month.getDisplayedValues()).indexOf("闰二月"));
        roll(day, 0);
        assertDate(2023, 3, 22);
    }

    // 模拟手指滚动：NumberPicker 只在用户滚动时回调
    private static void roll(NumberPicker picker, int value) throws Exception {
        // setValueInternal is private, so it is reached by reflection; passing true makes it
        // notify the listener.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(picker, value, true);
    }

    private void assertDate(int y, int m, int d) {
        // Calendar.MONTH is zero-based, hence the +1. Comparing one string makes a failure show
        // the whole date.
        assertEquals(y + "-" + m + "-" + d, reported.get(Calendar.YEAR) + "-"
                + (reported.get(Calendar.MONTH) + 1) + "-" + reported.get(Calendar.DAY_OF_MONTH));
    }
}
