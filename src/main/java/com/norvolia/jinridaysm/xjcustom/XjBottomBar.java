/*
 * Lays tabs out side by side with equal widths and keeps one tab marked selected. addItem wires
 * each tab's click to selectTab using the index the tab had when it was added. setCurrentItem goes
 * through the same selectTab path, so a switch made in code reports to the listener exactly like a
 * tap. mTabs and mCurrentPosition are the shared state, and indices in mTabs match child order
 * when tabs are only added through addItem.
 */
package com.norvolia.jinridaysm.xjcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：横排的 XjBottomBarTab，点哪个选中哪个并回调
 */
public class XjBottomBar extends LinearLayout {
    /**
     * Indexed by tab position; addItem appends here and to the view children together.
     */
    private List<XjBottomBarTab> mTabs = new ArrayList<>();
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public XjBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 放标签的容器（就是自己）
     */
    public LinearLayout getTabLayout() {
        return this;
    }

    public void setTabs(List<XjBottomBarTab> tabs) {
        mTabs = tabs;
    }

    /**
     * 追加一个标签，第一个默认选中
     */
    public void addItem(XjBottomBarTab tab) {
        // Read before appending, so the first tab gets 0, the second 1, and so on; the click
        // listener keeps this index.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        if (position == 0) {
            mCurrentPosition = 0;
            tab.setSelected(true);
        }
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * 切到第 position 个标签，和点击一样回调
     */
    public void setCurrentItem(int position) {
        selectTab(position);
    }

    /**
     * Tapping the current tab only reports a reselect. Otherwise, with current 0 and position 2:
     * tab 0 is deselected, tab 2 is selected, and then onTabSelected(2, 0) is called before
     * onTabUnselected(0).
     */
    private void selectTab(int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
