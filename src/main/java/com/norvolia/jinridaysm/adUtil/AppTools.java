/*
 * Reads the app's version name and maps the device manufacturer to one of a fixed set of lowercase
 * names; both are static helpers with no shared state.
 */
package com.norvolia.jinridaysm.adUtil;

import android.content.Context;
import android.os.Build;

/**
 * @feature 获取应用的版本号、手机的型号（制造商）等操作
 */
public class AppTools {

    /**
     * 应用的版本号
     *
     * @param context 上下文
     * @return 版本名，获取失败时为空字符串
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Flag 0 asks the package manager for no extra package details; any exception leaves
            // the empty default in place.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取手机的制造商，未识别时返回huawei
     *
     * @return 制造商名称
     */
    public static String getTeleName() {
        String mdf = Build.MANUFACTURER;
        // Matching ignores case and returns the lowercase literal, so a capitalised manufacturer
        // string yields the lowercase name. A null or unlisted value falls through every branch to
        // the final else.
        if ("xiaomi".equalsIgnoreCase(mdf)) {
            return "xiaomi"; //小米公司
        } else if ("huawei".equalsIgnoreCase(mdf)) {
            return "huawei"; //华为
        } else if ("meizu".equalsIgnoreCase(mdf)) {
            return "meizu"; //魅族
        } else if ("oppo".equalsIgnoreCase(mdf)) {
            return "oppo";
        } else if ("vivo".equalsIgnoreCase(mdf)) {
            return "vivo";
        } else if ("rongyao".equalsIgnoreCase(mdf)) {
            return "rongyao";
        } else if ("qq".equalsIgnoreCase(mdf)) {
            return "qq";
        } else {
            return "huawei";
        }
    }

}
