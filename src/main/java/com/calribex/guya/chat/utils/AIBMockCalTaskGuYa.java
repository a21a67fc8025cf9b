/*
 * Runs a one-second count on the main looper. Each time the count reaches AIB_WAIT_SECONDS ×
 * (Constant.AIB_WAIT_COUNT + 1), it asks the server for a robot anchor. It then opens the
 * mock-call screen from the live activity of the same class as the one it was built with. run only
 * schedules the first tick, and each tick schedules the next, so the chain lasts until
 * mStopRunnable is set.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.activity.AIBMockCallGuYaActivity;
import com.calribex.guya.chat.vm.AIBVideoInfoGuYa;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * AIB 主播呼叫任务：每隔 AIB_WAIT_SECONDS * (AIB_WAIT_COUNT + 1) 秒（每次挂断间隔变长，接听后复位），
 * 条件允许时拉取一个主播并打开 AIBMockCallGuYaActivity
 */
public class AIBMockCalTaskGuYa implements Runnable {

    public static final int AIB_WAIT_SECONDS = 30;
    /**
     * Static, so setting it stops the tick chain of every instance; clearing it later does not
     * restart a stopped chain, run must be called again.
     */
    public static boolean mStopRunnable;
    public Activity mActivity;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public AIBMockCalTaskGuYa(Activity activity) {
        mActivity = activity;
    }

    /**
     * Ticks since the last request; touched only on the main looper.
     */
    public int seconds;

    /**
     * 每秒在主线程计一次数（与界面时钟一致），到点拉取主播
     */
    @Override
    public void run() {
        mHandler.postDelayed(this::tick, 1000);
    }

    public final void tick() {
        if (mStopRunnable) return;
        // With AIB_WAIT_COUNT 0 the request fires on tick 30, that is every 30 s; with 2 it waits
        // 90 ticks.
        if (++seconds >= AIB_WAIT_SECONDS * (Constant.AIB_WAIT_COUNT + 1)) {
            // Reset before the request, so the next wait starts even when the request is skipped
            // or fails.
            seconds = 0;
            requestMockAnchor();
        }
        mHandler.postDelayed(this::tick, 1000);
    }

    public final void requestMockAnchor() {
        // Checked only when the count fires, so a skipped round still costs a full interval.
        if (!Constant.appOnForeground || !JudeGuYaUtils.isStartLaunchAIBGuYa()) return;
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/robot/mock-call/anchor"))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        LogUtils.d("AIBMockCalTaskGuYa", "拉取主播失败");
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        AIBVideoInfoGuYa infoGuYa = JsonUtil.parseJsonToBean(response, AIBVideoInfoGuYa.class);
                        // 页面可能已重建，取栈里同类的页面
                        Activity activity = AppActivityStack.create().findActivity(mActivity.getClass());
                        // Everything is checked again on the answer, because app state may have
                        // changed while the request was in flight.
                        if (infoGuYa == null || infoGuYa.getData() == null || infoGuYa.getData().getUid() == null
                                || activity == null || !JudeGuYaUtils.isStartLaunchAIBGuYa()) return;
                        AIBVideoInfoGuYa.VideoNotify data = infoGuYa.getData();
                        AnchorwomanBean.DataDTO anchorData = new AnchorwomanBean.DataDTO(String.valueOf(data.getUid()), data.getNickName(), data.getAge(), data.getAvatar());
                        anchorData.setGender(data.getGender());
                        Intent intent = new Intent(activity, AIBMockCallGuYaActivity.class);
                        intent.putExtra("anchorData", anchorData);
                        activity.startActivity(intent);
                    }
                });
    }
}
