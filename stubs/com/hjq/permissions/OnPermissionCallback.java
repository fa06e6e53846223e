// 替身：权限请求库的结果回调（仅本项目实现的方法）
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
}
