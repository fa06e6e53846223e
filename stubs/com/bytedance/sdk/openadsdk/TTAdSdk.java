// 替身：穿山甲广告 SDK 的 TTAdSdk（仅本项目调用到的成员），init 只记下 appId
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static String appId;
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Only the id is kept; nothing is initialised.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
