/*
 * Reads the current display width in pixels from the context's resources, so it follows that
 * context's configuration and orientation.
 */
package com.norvolia.jinridaysm.xjutil;

import android.content.Context;

/**
 * @feature 屏幕尺寸
 */
public class PUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
