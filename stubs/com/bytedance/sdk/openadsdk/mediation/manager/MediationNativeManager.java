// 替身：穿山甲聚合的 MediationNativeManager（仅本项目调用到的成员），占位广告都按模板广告渲染
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    public boolean isExpress() {
        // Fixed at true here; the real manager reports this for each loaded ad.
        return true;
    }
}
