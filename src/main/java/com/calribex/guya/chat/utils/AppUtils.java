/*
 * Static helpers for the keyboard, version name, md5, duration text, random index and system
 * settings screens; only hideInput needs an instance, built around its activity.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.activity.SplashActivity;

import java.security.MessageDigest;
import java.util.Random;

/**
 * 应用通用工具
 */
public class AppUtils {

    public Activity activity;

    public AppUtils(Activity activity) {
        this.activity = activity;
    }

    //隐藏软键盘
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token hides the keyboard whichever view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        // Focus comes first, since showSoftInput works on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // An empty string, not null, when the package lookup fails.
            return "";
        }
    }

    //32位小写md5
    public static String md5(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives the unsigned byte, so each byte becomes exactly two hex digits and
                // 16 bytes give 32 characters; an exception yields an empty string.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 秒数转时长文本，例：125 -> "02:05"，3725 -> "01:02:05"
     */
    public static String duration2Str(long seconds) {
        long hour = seconds / 3600;
        // Hours are not capped: 3600 gives "01:00:00" and 360000 gives "100:00:00".
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
    }

    //取 [0, num) 的随机数
    public static int getRemainderRandomGuYa(int num) {
        // num must be positive, or Random.nextInt throws IllegalArgumentException; each call makes
        // a new Random.
        return new Random().nextInt(num);
    }

    //从启动页重新打开应用，并清空任务栈
    public static void rootStart(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every existing activity of the task before the
        // splash page starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    //应用详情设置页
    public static void startSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    //权限被拒绝时提示去设置页开启
    public static void startSettingDialog(Activity activity, String content) {
        // A dialog cannot attach to a finishing or destroyed activity, so the call does nothing
        // then.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton(activity.getString(R.string.ep), (dialog, which) -> startSetting(activity))
                .setNegativeButton(activity.getString(R.string.da), null)
                .show();
    }

    //通知设置页
    public static void openNotificationSettingsForApp(Activity activity) {
        // The per-app notification page exists from Android 8.0; older versions fall back to the
        // app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            startSetting(activity);
        }
    }
}
