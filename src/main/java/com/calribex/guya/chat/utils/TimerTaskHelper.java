/*
 * Counts seconds on a Timer background thread and passes each count to a Handler, which stores it
 * and reports it to the listener on the Handler's thread. The listener must be set before
 * startTiming, because the first tick fires at once.
 */
package com.calribex.guya.chat.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTaskHelper {
    public Timer mTimer;
    /**
     * Incremented on the timer thread and overwritten from msg.what on the handler thread.
     */
    public int mSchedule = 0;
    public OnTimerListener helperListener;

    /**
     * Ticks at once and then every 1000 ms; each tick increments the count first, so the first
     * value reported is one more than the starting count.
     */
    public void startTiming() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mSchedule++;
                handler.sendEmptyMessage(mSchedule);
            }
        }, 0, 1000);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSchedule = msg.what;
            helperListener.onSchedule(mSchedule);
        }
    };

    /**
     * Sets the starting count, e.g. 30 before startTiming makes the first report 31.
     */
    public void setSchedule(int mSchedule) {
        this.mSchedule = mSchedule;
    }

    /**
     * Stops future ticks; messages already queued are still delivered. A cancelled Timer cannot be
     * rescheduled, so startTiming always creates a new one.
     */
    public void onTimerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Returns this so the call can be chained with startTiming.
     */
    public TimerTaskHelper setOnTimerListener(OnTimerListener helperListener) {
        this.helperListener = helperListener;
        return this;
    }

    public interface OnTimerListener {
        void onSchedule(int schedule);
    }

}
