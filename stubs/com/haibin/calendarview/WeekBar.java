// 替身：日历控件库的星期栏基类 WeekBar（仅本项目用到的构造）
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }
}
