// 替身：穿山甲广告 SDK 的 TTAdConstant（仅本项目用到的常量；竖屏为 1）
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
