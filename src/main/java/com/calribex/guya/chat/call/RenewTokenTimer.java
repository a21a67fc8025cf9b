/*
 * Counts seconds on a background Timer and hands each value to a listener on the thread that owns
 * the handler's Looper.
 */
package com.calribex.guya.chat.call;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

//每秒计数一次的循环计时器（0-59）

public class RenewTokenTimer {
    public Timer mTimer;
    public int mSchedule = 0;
    public OnTimerTokenListener helperListener;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSchedule= msg.what;
            // The listener must be set before the first tick, because it is called without a null
            // check; type is always 0.
            helperListener.onSchedule(0,mSchedule);
        }
    };

    public void startTiming() {

        mTimer = new Timer();

        // The first tick runs immediately: starting from 0 the listener sees 1, then 2, and after
        // 59 it sees 0.
        mTimer.schedule(new TimerTask() {
            public void run() {
                mSchedule++;
                if (mSchedule == 60) mSchedule = 0;

                handler.sendEmptyMessage(mSchedule);

            }
        }, 0, 1000);
    }

    public void onTimerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Sets the starting point; the next tick reports this value plus one.
     */
    public void setSchedule(int mSchedule){
        this.mSchedule = mSchedule;
    }
    public RenewTokenTimer setOnTimerListener(OnTimerTokenListener listener){
        helperListener=listener;
        return this;
    }

    public interface OnTimerTokenListener{
        void onSchedule(int type, int schedule);
    }

}
