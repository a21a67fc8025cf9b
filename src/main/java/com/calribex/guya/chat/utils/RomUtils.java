/*
 * Sorts the device by light status bar support through an ordered chain of checks.
 */
package com.calribex.guya.chat.utils;

import android.os.Build;

/**
 * 判断可设置浅色状态栏的 ROM 类型：1 MIUI，2 Flyme，3 原生 Android 6.0+，4 不支持
 */
public class RomUtils {

    public static int getLightStatusBarAvailableRomType() {
        // Order matters: a Xiaomi device on Android 6.0 or later still returns 1, not 3.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return 3;
        }
        return 4;
    }
}
