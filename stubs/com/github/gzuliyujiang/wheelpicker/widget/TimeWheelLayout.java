// 替身：滚轮选择器库的 TimeWheelLayout，用两个系统 NumberPicker（时 0-23、分 0-59）实现
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourPicker = addPicker(context, 23);
        minutePicker = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // 时或分改变都回报当前时间，秒固定为 0
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null) {
                listener.onTimeSelected(hourPicker.getValue(), minutePicker.getValue(), 0);
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
