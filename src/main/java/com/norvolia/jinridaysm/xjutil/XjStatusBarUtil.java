/*
 * Makes the status bar draw over app content, and sets its colour or text tone through window
 * flags.
 */
package com.norvolia.jinridaysm.xjutil;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @feature 状态栏
 */
public class XjStatusBarUtil {

    /**
     * 沉浸式状态栏：内容延伸到状态栏下，darkText 为 true 时状态栏文字为深色
     */
    public static void setImmersiveStatusBar(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        // This flag is what lets the window paint the status bar, so setStatusBarColor depends on
        // it being set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // These flags replace any earlier system UI visibility value rather than adding to it.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
