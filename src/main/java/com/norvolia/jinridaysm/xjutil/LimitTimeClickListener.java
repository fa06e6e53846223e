/*
 * Drops any click that comes within one second of the last accepted click. The timer belongs to
 * each listener instance and uses elapsedRealtime, which system clock changes do not move. For
 * clicks at 5000, 5600 and 6100 ms, the first and third pass and the second is dropped.
 */
package com.norvolia.jinridaysm.xjutil;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点：上次点击后 1 秒内的点击丢弃，其余交给 onSingleClick()
 */
public abstract class LimitTimeClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    // 初值保证第一次点击总能通过
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick();
        }
    }

    protected abstract void onSingleClick();
}
