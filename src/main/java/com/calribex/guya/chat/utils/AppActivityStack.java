/*
 * Tracks live activities in creation order and answers lookups by exact class, so subclasses never
 * match. Activities already finishing count as gone for find and top queries, but finishActivity
 * still calls finish on every match.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;

import com.calribex.guya.chat.ui.activity.AIBMockCallGuYaActivity;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.ui.activity.CallDialingActivity;
import com.calribex.guya.chat.ui.activity.CallGuYaVirtualActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 进程内唯一的页面栈，BaseActivity 在 onCreate/onDestroy 时加入/移除；正在结束的页面视为已关闭
 */
public class AppActivityStack {

    public static final AppActivityStack INSTANCE = new AppActivityStack();
    /**
     * Index 0 is the oldest activity added.
     */
    public final Stack<Activity> activityStack = new Stack<>();

    public static AppActivityStack create() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity findActivity(Class<?> cls) {
        // Iterates a copy, so that adds or removes during the loop do not disturb it; the oldest
        // matching instance is returned.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Class<?> cls) {
        // Finishes every instance of the class, not just the first.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    public Activity getChatActivity() {
        return findActivity(ChatActivity.class);
    }

    //通话中页面
    public boolean isCallBusyPage() {
        return isContainActivity(CallBusyActivity.class);
    }

    //是否有呼叫/通话页面（拨打、被叫、通话中、虚拟通话、AIB呼叫）
    public boolean isCalling() {
        // True as soon as any one of the five call screens is alive.
        return isContainActivity(CallDialingActivity.class) || isContainActivity(CallCalledActivity.class)
                || isContainActivity(CallBusyActivity.class) || isContainActivity(CallGuYaVirtualActivity.class)
                || isContainActivity(AIBMockCallGuYaActivity.class);
    }

    public boolean isContainActivity(Class<?> cls) {
        return findActivity(cls) != null;
    }

    public Class<?> topActivityClass() {
        // Walks down from the newest entry and skips finishing ones, so during a finish the page
        // below is reported; null when none are left.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity.getClass();
            }
        }
        return null;
    }
}
