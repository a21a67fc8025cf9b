/*
 * Static checks that decide whether a simulated AIB call, a virtual call or a local push
 * notification may start, plus time-based throttles for page launches and clicks. All timestamps
 * are compared in milliseconds against TimeUtils.getCurrentTimeInLong().
 */
package com.calribex.guya.chat.utils;

import android.text.TextUtils;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.notification.NotificationLocalGuYaUtils;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.AIBMockCallGuYaActivity;

/**
 * <p>
 * 类名: JudeGuYaUtils
 * 功能: 推送、呼叫、展示 逻辑
 */

public class JudeGuYaUtils {

    /**
     * 判断GuYa-是否启动AIB呼叫
     */
    public static boolean isStartLaunchAIBGuYa() {
        // 1. 是否免打扰
        if (Constant.doNotDisturb) return false;
        // 2. 主播呼叫条件检测
        if (!AnchorInfoGuYaUtils.judgeAnchorCallCoinGuya()) return false;
        // 3. 是否在通话中
        return !AppActivityStack.create().isCalling();
    }

    /**
     * 判断GuYa-是否启动虚拟呼叫
     */
    public static boolean isStartLaunchVirtualGuYa(long time) {
        // 1. 是否免打扰、是否在通话中
        if (Constant.doNotDisturb) return false;
        // A virtual call is also refused while an AIBMockCallGuYaActivity is on the activity
        // stack, which is checked last.
        if (AppActivityStack.create().isCalling()) return false;
        // 2. 必要条件检测（页面间隔）
        if (!JudeGuYaUtils.isStartPageGuYa(time)) return false;
        // 3. 校验AIB呼叫页面是否已存在
        return !AppActivityStack.create().isContainActivity(AIBMockCallGuYaActivity.class);
    }

    //判断系统推送消息是否丢弃（app回到前台20s内）
    public static boolean isDiscardSystemMessage() {
        LogUtils.d("hpy--可见：" + (TimeUtils.getCurrentTimeInLong() - MxApplication.recordAppForegroundTime < 20 * 1000));
        // True within 20 000 ms after the app last came to the foreground; 15 s after gives true,
        // 25 s gives false.
        return (TimeUtils.getCurrentTimeInLong() - MxApplication.recordAppForegroundTime < 20 * 1000);
    }

    /**
     * 判断GuYa-页面间隔
     */
    public static boolean isStartPageGuYa(long time) {
        // Strictly more than one second must have passed since time; exactly 1000 ms fails.
        return TimeUtils.getCurrentTimeInLong() - time > 1000L;
    }

    //Guya-点击
    public static boolean enabledClickGuYa(long time) {
        // The same rule with 500 ms, so rapid repeated clicks are dropped.
        return ((TimeUtils.getCurrentTimeInLong() - time) > 500L);
    }

    /**
     * 判断是否 system / service 消息
     */
    public static boolean isServiceOrSystemMessage(String userId) {
        return TextUtils.equals(Constant.ID_SYSTEM, userId) || TextUtils.equals(Constant.ID_SERVICE, userId);
    }

    //判断是否为推送消息
    public static boolean isPushMessageGuYa(long anchorUserId) {
        // Refused for anchor id 0, for system or service ids, when notifications are off, once
        // anchorPushMessage already holds three entries, or when this anchor already has an entry.
        if ((0 == anchorUserId) || isServiceOrSystemMessage(String.valueOf(anchorUserId)) || isOffNotificationGuYa()
                || (MxApplication.anchorPushMessage.size() >= 3) || MxApplication.anchorPushMessage.containsKey(anchorUserId)) {
            return false;
        }
        return true;
    }


    //判断推送消息-是否关闭通知（app在前台 || 未打开通知权限 || 审核模式）
    public static boolean isOffNotificationGuYa() {
        // Being in the foreground suppresses notifications before the permission or review mode is
        // checked.
        if (Constant.appOnForeground) {
            return true;
        } else {
            if (!NotificationLocalGuYaUtils.enabledNotifications(MxApplication.context)) {
                return true;
            }
        }
        return BaseUserGuYaUtil.getInstance().getBasicInfo().isAppReviewMode();//当前用户为审核模式
    }
}
