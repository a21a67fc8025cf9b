/*
 * Debug logging gated by Constant.isShowLog, under the default tag or a given one.
 */
package com.calribex.guya.chat.utils;

import android.util.Log;

import com.calribex.guya.chat.commion.Constant;

/**
 * 日志工具，Constant.isShowLog 为 false 时不输出
 */
public class LogUtils {

    public static final String TAG = "GuYa";

    public static void d(Object msg) {
        if (Constant.isShowLog) {
            // String.valueOf lets any object, null included, be logged as text.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object value) {
        if (Constant.isShowLog) {
            Log.d(tag, String.valueOf(value));
        }
    }
}
