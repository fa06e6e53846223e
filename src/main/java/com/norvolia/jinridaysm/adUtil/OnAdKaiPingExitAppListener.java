/*
 * XjApplication calls onAdClose directly for members, without showing an ad.
 */
package com.norvolia.jinridaysm.adUtil;

/**
 * 退出广告关闭回调
 */
public interface OnAdKaiPingExitAppListener {
    void onAdClose();
}
