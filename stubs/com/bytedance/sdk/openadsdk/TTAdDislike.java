// 替身：穿山甲广告 SDK 的 TTAdDislike（仅本项目调用到的成员：不喜欢回调）
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
