/*
 * Three NumberPicker wheels for year, month and day that step through either Gregorian or lunar
 * dates. init fills the wheels, and every later wheel change goes through onWheelChanged. That
 * method rebuilds the month list when the lunar year changes and rebuilds the day list, then
 * converts the wheels back to a Gregorian Calendar for the listener. In lunar mode the month wheel
 * indexes lunarMonths, and the day wheel counts days from that month's first day. Order matters:
 * the year wheel is set before the month list is built, and the month wheel before the day list.
 */
package com.norvolia.jinridaysm.xjcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.List;

/**
 * 年、月、日三个滚轮的日期选择；公历或农历滚动，回调里给的总是公历日期
 */
public class XjRollCalendarView extends LinearLayout {
    /**
     * Year wheel index 0 is 1901, so the wheel holds 199 years and a wheel value v means year 1901
     * + v.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private boolean isGregorian = true;
    // 农历模式：当前农历年各月的初一
    private List<XjDateChCalendar> lunarMonths;
    private OnDateChangedListener onDateChangedListener;

    public XjRollCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // 只能滚动，不弹键盘
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged(picker);
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 公历模式，停在今天
     */
    public void init() {
        init(new XjDateChCalendar(), true);
    }

    /**
     * 停在 date 这天；isGregorian 为 false 时按农历滚动
     */
    public void init(XjDateChCalendar date, boolean isGregorian) {
        this.isGregorian = isGregorian;
        String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (MIN_YEAR + i) + "年";
        }
        if (isGregorian) {
            Calendar solar = date.getSolarCalendar();
            setWheel(yearPicker, years, solar.get(Calendar.YEAR) - MIN_YEAR);
            String[] months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
            // Calendar.MONTH is already 0-based, so it maps straight to the wheel index; the day
            // of month is shifted down by one.
            setWheel(monthPicker, months, solar.get(Calendar.MONTH));
            updateDays(solar.get(Calendar.DAY_OF_MONTH) - 1);
        } else {
            setWheel(yearPicker, years, date.getLunarYear() - MIN_YEAR);
            // updateLunarMonths reads the year wheel set just above to pick that year's months,
            // and updateDays then needs the lunarMonths it builds.
            updateLunarMonths(date.getLunarMonth(), date.isLeapMonth());
            updateDays(date.getLunarDay() - 1);
        }
    }

    private void onWheelChanged(NumberPicker picker) {
        if (picker == yearPicker && !isGregorian) {
            // 换年后尽量停在同名的月（闰月没有了就停在同名的平月）
            XjDateChCalendar month = lunarMonths.get(monthPicker.getValue());
            updateLunarMonths(month.getLunarMonth(), month.isLeapMonth());
        }
        // A change on the day wheel needs no rebuild, but a year or month change can alter the
        // month length, so the day list is rebuilt around the current day index.
        if (picker != dayPicker) {
            updateDays(dayPicker.getValue());
        }
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(new CalendarData(getSolarCalendar()));
        }
    }

    /**
     * Prefers the month with the same number and leap flag, then the plain month with that number,
     * and falls back to index 0 when neither exists. For example, asking for leap month 2 in a
     * year without one lands on the ordinary second month.
     */
    private void updateLunarMonths(int lunarMonth, boolean leap) {
        lunarMonths = XjDateChCalendar.getMonthsOfYear(MIN_YEAR + yearPicker.getValue());
        String[] names = new String[lunarMonths.size()];
        int index = -1;
        int plain = 0;
        for (int i = 0; i < names.length; i++) {
            XjDateChCalendar month = lunarMonths.get(i);
            names[i] = month.getMonthName();
            if (month.getLunarMonth() == lunarMonth) {
                if (month.isLeapMonth() == leap) {
                    index = i;
                } else if (!month.isLeapMonth()) {
                    plain = i;
                }
            }
        }
        setWheel(monthPicker, names, index >= 0 ? index : plain);
    }

    /**
     * 按当前年月重排日轮，日子超出本月天数时停在月末
     */
    private void updateDays(int dayIndex) {
        // The Gregorian length comes from the wheel's year and month, for example 29 for February
        // of a leap year; the lunar length comes from the selected entry in lunarMonths.
        int count;
        if (isGregorian) {
            Calendar first = Calendar.getInstance();
            first.set(MIN_YEAR + yearPicker.getValue(), monthPicker.getValue(), 1);
            count = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            count = lunarMonths.get(monthPicker.getValue()).getMonthDays();
        }
        String[] days = new String[count];
        for (int i = 0; i < count; i++) {
            days[i] = isGregorian ? (i + 1) + "日" : XjDateChCalendar.getDayName(i + 1);
        }
        // Clamping keeps an earlier day valid: index 30 (the 31st) in a 29-day month becomes index
        // 28.
        setWheel(dayPicker, days, Math.min(dayIndex, count - 1));
    }

    /**
     * The Gregorian branch keeps the current time of day because only the year, month and day are
     * set.
     */
    private Calendar getSolarCalendar() {
        if (isGregorian) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(MIN_YEAR + yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue() + 1);
            return calendar;
        }
        // The month's first day plus the day wheel index gives the date, so index 9 is the tenth
        // day of that lunar month.
        return lunarMonths.get(monthPicker.getValue()).addDays(dayPicker.getValue()).getSolarCalendar();
    }

    /**
     * value must lie within 0 to labels.length - 1.
     */
    private static void setWheel(NumberPicker picker, String[] labels, int value) {
        // 先清掉旧文字再改范围，否则新范围比旧文字多时会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    /**
     * 滚轮停下时的日期
     */
    public static class CalendarData {
        private final Calendar calendar;

        CalendarData(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * 公历日期（农历模式下也是换算后的公历）
         */
        public Calendar getCalendar() {
            return calendar;
        }
    }
}
