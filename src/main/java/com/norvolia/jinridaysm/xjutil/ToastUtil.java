/*
 * Shows a short or long toast through Toast.makeText; call it from a thread with a Looper,
 * normally the main thread.
 */
package com.norvolia.jinridaysm.xjutil;

import android.content.Context;
import android.widget.Toast;

/**
 * @feature 提示
 */
public class ToastUtil {

    /**
     * isLong 为 true 时长提示
     */
    public static void showToast(String msg, boolean isLong, Context context) {
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
