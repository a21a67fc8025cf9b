/*
 * Shows the customer-service help text in a hint dialog.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;

import com.calribex.guya.chat.R;

/**
 * 客服会话的帮助提示弹窗
 */
public class FeedBackHelpDialogUtils {

    public static void showHelpDialogAskim(Activity activity) {
        // Skipped when the activity is closing.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new HintDialogUtils(activity).textHintDialog(activity.getString(R.string.service_help_tips));
    }
}
