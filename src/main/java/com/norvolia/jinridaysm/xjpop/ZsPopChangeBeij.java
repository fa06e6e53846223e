/*
 * Builds a full-width popup from an inflated binding and shows it at the bottom of a window. The
 * caller fills the binding's views through getZsPopChangeBgBinding and can close the popup through
 * getPopupWindow. The popup is created once in the constructor and reused by every show call.
 */
package com.norvolia.jinridaysm.xjpop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjPopChangeBgBinding;

/**
 * 更换背景的底部弹窗，列表由调用方通过 getZsPopChangeBgBinding() 装配
 */
public class ZsPopChangeBeij {
    private final XjPopChangeBgBinding zsPopChangeBgBinding;
    private final PopupWindow popupWindow;

    public ZsPopChangeBeij(Activity activity) {
        zsPopChangeBgBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.xj_pop_change_bg, null, false);
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is open.
        popupWindow = new PopupWindow(zsPopChangeBgBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点弹窗外面关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public XjPopChangeBgBinding getZsPopChangeBgBinding() {
        return zsPopChangeBgBinding;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 贴着 parent 的底部弹出
     */
    public void show(View parent) {
        // parent only supplies the window; the position comes from Gravity.BOTTOM with zero
        // offsets.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
