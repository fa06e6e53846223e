/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package com.norvolia.jinridaysm.adUtil;

/**
 * 循环插屏广告关闭回调
 */
public interface OnAdChaPingAppLooperListener {
    void onAdClose();
}
