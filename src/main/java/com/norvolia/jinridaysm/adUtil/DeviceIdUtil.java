/*
 * Reads the device's Android ID from the secure settings store through the context's content
 * resolver.
 */
package com.norvolia.jinridaysm.adUtil;

import android.content.Context;
import android.provider.Settings;

/**
 * @feature 获取androidId
 */
public class DeviceIdUtil {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
