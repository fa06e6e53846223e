// 替身：MMKV 键值存储（真库的 so 在本机 JVM 上加载不了），仅本项目调用到的成员，存在名为 mmkv_default 的 SharedPreferences 里
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultKv;
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    /** 记下应用 Context（每次应用启动重新取存储），返回存储目录 */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultKv = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (defaultKv == null) {
            defaultKv = new MMKV(appContext.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
        }
        return defaultKv;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    // 写入即落盘（commit），像真库一样不必再调 apply
    public MMKV putString(String key, String value) {
        sp.edit().putString(key, value).commit();
        return this;
    }

    public MMKV putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
        return this;
    }
}
