/*
 * Registers a notification channel on Android O and later, then returns the given id unchanged so
 * callers can pass it straight to a NotificationCompat.Builder.
 */
package com.calribex.guya.chat.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelId {


    public static String createChannelId(Context context, String channelId, String channelName, String channelDescription) {
        // Below API 26 channels do not exist, so the id is returned with no side effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //注意通道重要性设置IMPORTANCE_HIGH 开启悬浮 IMPORTANCE_NONE 不允许声音和震动
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            channel.enableVibration(false);
            //锁屏可见 VISIBILITY_PRIVATE 开启三方锁屏
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists updates only its name and description.
            // The importance and vibration chosen on first creation stay in effect.
            notificationManager.createNotificationChannel(channel);
        }
        return channelId;
    }
}
