// 替身：归因统计 SDK 的深度链接监听（仅本项目实现的方法）
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> map, Exception e);

    void onAttributionData(Map<String, String> map, Exception e);

    void onAttributionFailedCallback(Exception e);
}
