// 替身：归因统计 SDK 的激活自定义参数回调（仅本项目实现的方法）
package com.bytedance.applog;

import java.util.Map;

public interface IActiveCustomParamsCallback {
    Map<String, String> getParams();
}
