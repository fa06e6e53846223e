// 替身：归因统计 SDK 的 OAID 监听（仅本项目用到的成员：Oaid.id）
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
