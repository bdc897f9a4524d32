/*
 * Runs a repeating java.util.Timer task that counts a remaining amount down by a fixed step and
 * reports start, tick and finish to a TimerListener. start stores the amounts and the listener,
 * schedules CountdownTask to run at once and then every interval seconds, and posts the start
 * event through a main-looper Handler. Each run calls onTick while the remaining value is above
 * zero; otherwise it cancels the timer and calls onFinish. The two public flags choose whether
 * those calls go to the main thread or run on the timer thread.
 */
package com.qd.gre.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer {
    private TimerListener listener;
    private Timer timer = new Timer();
    private long remainingSeconds;
    private long intervalSeconds;
    private Handler handler;
    public boolean finishOnUiThread;
    public boolean tickOnUiThread;

    private Handler createHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // The codes 0, 1 and 2 map to start, finish and tick, and they are the only values
                // this class sends; onStart therefore always arrives on the main thread.
                switch (message.what) {
                    case 0:
                        CountdownTimer.this.listener.onStart();
                        break;
                    case 1:
                        CountdownTimer.this.listener.onFinish();
                        break;
                    case 2:
                        CountdownTimer.this.listener.onTick();
                }

            }
        };
    }

    public CountdownTimer() {
        this.handler = this.createHandler();
    }

    public void cancel() {
        this.timer.cancel();
    }

    public void start(long remaining, long interval, TimerListener timerListener) {
        this.remainingSeconds = remaining;
        this.intervalSeconds = interval;
        this.listener = timerListener;
        // 间隔以秒为单位
        this.timer.scheduleAtFixedRate(new CountdownTask(), 0L, interval * 1000L);
        if (this.listener != null) {
            this.handler.sendEmptyMessage(0);
        }

    }

    private class CountdownTask extends TimerTask {
        private CountdownTask() {
        }

        @Override
        public void run() {
            if (remainingSeconds > 0L) {
                if (tickOnUiThread)
                    handler.sendEmptyMessage(2);
                else
                    listener.onTick();
            } else {
                timer.cancel();
                if (finishOnUiThread)
                    handler.sendEmptyMessage(1);
                else
                    listener.onFinish();
            }
            // The decrement comes after the check, so start(3, 1, l) ticks at 3, 2 and 1 and
            // finishes on the fourth run at 0. A value that the interval does not divide, such as
            // 5 with 2, ticks at 5, 3 and 1 and finishes at -1.
            remainingSeconds = remainingSeconds - intervalSeconds;
        }
    }
    public interface TimerListener {
        void onStart();
        void onFinish();
        void onTick();
    }

}
