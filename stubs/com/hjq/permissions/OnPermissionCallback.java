// 替身：权限请求库的结果回调（仅本项目实现的方法：有授予的报 onGranted，有被拒的报 onDenied）
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
