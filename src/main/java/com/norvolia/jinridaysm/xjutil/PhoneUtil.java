/*
 * Reports whether the device manufacturer string equals "vivo", ignoring case.
 */
package com.norvolia.jinridaysm.xjutil;

import android.os.Build;

/**
 * @feature 手机厂商判断
 */
public class PhoneUtil {

    public static boolean isVIVO() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
