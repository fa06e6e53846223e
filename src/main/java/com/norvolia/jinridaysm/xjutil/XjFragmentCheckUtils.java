/*
 * Switches one container between a fixed list of fragments. In a single transaction it hides the
 * others and shows or adds the requested one. Each fragment is added on first request and
 * afterwards only shown or hidden, so it keeps its views and state. The listener hears about each
 * switch after the transaction has run.
 */
package com.norvolia.jinridaysm.xjutil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * @feature 在一个容器里切换显示一组 fragment 中的一个（add/show/hide）
 */
public class XjFragmentCheckUtils {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> fragments;
    private OnFragmentPageChangeListener onFragmentPageChangeListener;

    public XjFragmentCheckUtils(FragmentActivity activity, int containerId, List<Fragment> fragments) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
        this.fragments = fragments;
    }

    public void setOnFragmentPageChangeListener(OnFragmentPageChangeListener listener) {
        this.onFragmentPageChangeListener = listener;
    }

    /**
     * 显示第 position 个 fragment：未添加的先添加，其余隐藏
     */
    public Fragment getFragment(int position) {
        // position must be a valid index into the list given to the constructor.
        Fragment target = fragments.get(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(containerId, target);
        }
        // 立即执行，连续切换时 isAdded() 已是最新
        transaction.commitNowAllowingStateLoss();
        if (onFragmentPageChangeListener != null) {
            onFragmentPageChangeListener.fragment(position, target);
        }
        return target;
    }

    public interface OnFragmentPageChangeListener {
        void fragment(int position, Fragment fragment);
    }
}
