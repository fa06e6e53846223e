/*
 * Reads manifest application meta-data, mainly the channel name that XjApplication passes to
 * analytics setup and to the ad-config request.
 */
package com.norvolia.jinridaysm.adUtil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * @feature 渠道号、清单 meta-data
 */
public class Utils {

    /**
     * 渠道号：清单里的 UMENG_CHANNEL
     */
    public static String getChannelName() {
        return getAppMetaData(com.blankj.utilcode.util.Utils.getApp(), "UMENG_CHANNEL");
    }

    /**
     * 读取 application 的 meta-data，没有时为空字符串
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string values go through toString, so integer meta-data 123 returns "123"; a
            // missing bundle, key or package each return the empty string.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
