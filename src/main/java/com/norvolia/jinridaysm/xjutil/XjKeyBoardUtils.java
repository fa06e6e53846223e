/*
 * Hides the soft keyboard using the given view's window token; the view must be attached to a
 * window for that token to exist.
 */
package com.norvolia.jinridaysm.xjutil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @feature 软键盘
 */
public class XjKeyBoardUtils {

    /**
     * 关闭输入框弹出的软键盘
     */
    public static void closeKeyboard(View editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
