// 替身：权限请求库 XXPermissions（仅本项目调用到的成员）：已授予的立即回报，其余向系统申请后回报结果
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private static int seq;
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            permissions.add(name);
        }
        return this;
    }

    /** 全部已授予则立即回报；否则经 Activity 的结果注册表向系统申请，回报已授予的列表及是否全部授予，再回报被拒的列表 */
    public void request(OnPermissionCallback callback) {
        boolean all = true;
        for (String name : permissions) {
            all &= ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("XXPermissions" + (seq++),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String name : permissions) {
                        (Boolean.TRUE.equals(result.get(name)) ? granted : denied).add(name);
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        // Always passes false for never, where the library reports whether the
                        // user denied permanently.
                        callback.onDenied(denied, false);
                    }
                });
        holder[0].launch(permissions.toArray(new String[0]));
    }
}
