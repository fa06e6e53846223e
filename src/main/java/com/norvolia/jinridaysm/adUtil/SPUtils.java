/*
 * Lazily created singleton that reads a saved OAID string from a private preferences file.
 */
package com.norvolia.jinridaysm.adUtil;

import android.content.Context;

/**
 * @feature 本地保存的 OAID
 */
public class SPUtils {

    private static SPUtils utils;

    public static SPUtils getInstance() {
        if (utils == null) {
            synchronized (SPUtils.class) {
                utils = new SPUtils();
            }
        }
        return utils;
    }

    /**
     * 保存过的 OAID，没有时为空字符串
     */
    public String getOaid() {
        // Needs the utility app context, which XjApplication initialises at startup before any
        // call here.
        return com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("xj_ad", Context.MODE_PRIVATE).getString("oaid", "");
    }
}
