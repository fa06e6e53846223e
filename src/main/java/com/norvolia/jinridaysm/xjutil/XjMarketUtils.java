/*
 * Opens the app store's detail page for the running app's own package through a market: URI, using
 * one lazily created shared instance.
 */
package com.norvolia.jinridaysm.xjutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * @feature 跳到应用市场给本应用评分
 */
public class XjMarketUtils {

    private static XjMarketUtils tools;

    public static XjMarketUtils getTools() {
        if (tools == null) {
            synchronized (XjMarketUtils.class) {
                tools = new XjMarketUtils();
            }
        }
        return tools;
    }

    /**
     * 打开应用市场里本应用的详情页
     */
    public void startMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the store activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
