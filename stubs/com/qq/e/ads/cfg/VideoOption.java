// 替身：优量汇广告 SDK 的 VideoOption（仅本项目调用到的 Builder 设置项，占位广告不用它们）
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        /**
         * Setters ignore their values, unlike the SDK.
         */
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
