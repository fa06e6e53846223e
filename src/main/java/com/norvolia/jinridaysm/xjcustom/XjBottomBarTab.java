/*
 * A single tab that inflates its icon-and-title layout into itself and restyles it whenever its
 * selected state changes. The constructor calls setSelected(false), so a new tab keeps the grey,
 * translucent look until the bar selects it.
 */
package com.norvolia.jinridaysm.xjcustom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.ZsViewBottombarItemBinding;

/**
 * 底部导航的一个标签：图标 + 文字，选中时文字变红、图标不透明
 */
public class XjBottomBarTab extends FrameLayout {
    private final ZsViewBottombarItemBinding binding;

    public XjBottomBarTab(Context context, int iconRes, String title) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.zs_view_bottombar_item, this, true);
        binding.ivIcon.setImageResource(iconRes);
        binding.tvTitle.setText(title);
        setSelected(false);
    }

    /**
     * Calls super first so the view's selected state stays in step, then sets the title colour and
     * the icon alpha (1 when selected, 0.4 when not).
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.tvTitle.setTextColor(selected ? Color.parseColor("#E85D4A") : Color.parseColor("#999999"));
        binding.ivIcon.setAlpha(selected ? 1f : 0.4f);
    }
}
