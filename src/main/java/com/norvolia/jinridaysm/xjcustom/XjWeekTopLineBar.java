/*
 * Fills the calendar library's WeekBar with the xj_view_rili_weeker layout, which it inflates and
 * attaches to itself when constructed.
 */
package com.norvolia.jinridaysm.xjcustom;

import android.content.Context;
import android.view.LayoutInflater;

import com.haibin.calendarview.WeekBar;
import com.norvolia.jinridaysm.R;

/**
 * 自定义日历星期栏
 */
public class XjWeekTopLineBar extends WeekBar {


    public XjWeekTopLineBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.xj_view_rili_weeker, this, true);
    }

}
