/*
 * Converts between dp and pixels using the screen density, and reads the screen size in pixels.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayMetricsUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds the result: 6 dp at density 2.75 is 16.5, which
        // gives 17.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
