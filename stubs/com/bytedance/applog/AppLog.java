// 替身：归因统计 SDK 的 AppLog（仅本项目调用到的成员）：init 只记下配置，getDid 给本机生成并保存的设备 id
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.alink.IALinkListener;

import java.util.UUID;

public class AppLog {
    private static Context appContext;
    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        appContext = context.getApplicationContext();
        config = initConfig;
    }

    /** 本机首次调用时生成随机 id，之后一直用它；init 之前还没有 id，返回空串 */
    public static String getDid() {
        if (appContext == null) {
            return "";
        }
        SharedPreferences sp = appContext.getSharedPreferences("applog_did", Context.MODE_PRIVATE);
        String did = sp.getString("did", "");
        if (did.isEmpty()) {
            did = UUID.randomUUID().toString();
            sp.edit().putString("did", did).commit();
        }
        return did;
    }

    /**
     * In this stub these setters have empty bodies; the real AppLog applies the given options,
     * listeners and observers.
     */
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
    }

    public static void setActiveCustomParams(IActiveCustomParamsCallback callback) {
    }

    public static void setHeaderInfo(String key, Object value) {
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }
}
