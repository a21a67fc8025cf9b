/*
 * Switches status bar icons between light and dark styles, picking a method by the ROM type that
 * RomUtils reports and caching that type in DEVICE_FIRM. One method calls a MIUI window method
 * through reflection, one sets a Meizu layout flag through reflection, and one writes the standard
 * system UI visibility flags. It also reads the status bar height from the framework dimension
 * resource.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置系统状态栏文字图标颜色
 */
public class StatusBarUtil {

    /**
     * -1 means the ROM type has not been detected yet; the first call on API 23 or higher caches
     * RomUtils' value here.
     */
    public static int DEVICE_FIRM = -1;

    /**
     * 适配了MIUI\魅族\原生android
     *
     * @param activity
     * @param light    状态栏是否为浅色
     * @param dark     原生状态栏是否同时设置全屏布局标志
     */
    public static void setLightStatusBar(Activity activity, boolean light, boolean dark) {

        // Below API 23 nothing is changed. A cached type other than 1, 2 or 3 also falls through
        // without any change.
        if (Build.VERSION.SDK_INT >= 23) {
            if (DEVICE_FIRM == -1) {
                DEVICE_FIRM = RomUtils.getLightStatusBarAvailableRomType();
            }
            switch (DEVICE_FIRM) {
                case 1:
                    MIUISetStatusBarLightMode(activity, light);
                    break;
                case 2:
                    // Type 2 uses the native flags above API 23 and the reflective Meizu flag on
                    // API 23 itself.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setAndroidNativeLightStatusBar(activity, light, dark);
                    } else
                        setFlymeLightStatusBar(activity, light);
                    break;
                case 3:
                    setAndroidNativeLightStatusBar(activity, light, dark);
                    break;
            }
        }
    }

    /**
     * 设置魅族状态栏深色浅色切换
     *
     * @param window Activity 或 Window
     * @param light  是否使用深色状态栏图标
     */
    public static boolean setFlymeLightStatusBar(Object window, boolean light) {
        // Accepts an Activity or a Window; anything else, or any failed reflection step, returns
        // false.
        Window win = null;
        if (window instanceof Activity) {//兼容可能传过来的是Activity
            win = ((Activity) window).getWindow();
        } else {
            if (window instanceof Window) {
                win = (Window) window;
            }
        }

        if (win != null) {
            try {
                WindowManager.LayoutParams lp = win.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag mask is read from a static field, so no instance is passed. light sets
                // that bit in meizuFlags and false clears it, leaving the other bits unchanged.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (light) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params take effect only when written back to the window.
                win.setAttributes(lp);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }


    /**
     * 设置原生状态栏深色浅色切换
     *
     * @param window   Activity 或 Window
     * @param light    是否使用深色状态栏图标
     * @param override 是否同时设置全屏布局标志
     */
    public static void setAndroidNativeLightStatusBar(Object window, boolean light, boolean override) {
        View decor = null;
        if (window instanceof Activity) {
            decor = ((Activity) window).getWindow().getDecorView();
        } else {
            if (window instanceof Window) {
                decor = ((Window) window).getDecorView();
            }
        }

        // DecorView 就是在 Activity 调用 set ContentView 设置的 View 之外的那部分。
        // 可以通过Window.getDecorView()获取到。

        if (decor == null) return;

        // Each branch replaces the decor view's whole visibility value, so any other flags set
        // earlier are cleared. Light gives the LIGHT_STATUS_BAR flag for dark icons; override adds
        // LAYOUT_FULLSCREEN.
        if (light) {
            if (override) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (override) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the framework dimension is not found or the lookup throws.
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }


    /**
     * 设置 MIUI 的状态栏是否为浅色，即黑色字体和图标
     *
     * @param activity 需要设置的 activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回 true
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        // Reads MIUI's dark-mode flag from a hidden class and passes it as setExtraFlags' second
        // argument in both cases; only the first argument differs between turning it on and off.
        // Any reflection failure prints the stack trace and returns false.
        boolean result = true;
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }


}
