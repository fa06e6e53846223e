// 替身：穿山甲广告 SDK 的 TTAdManager（仅本项目调用到的成员）
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
