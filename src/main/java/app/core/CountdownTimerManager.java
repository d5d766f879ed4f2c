/*
 * Runs one shared countdown at a time and broadcasts each one-second tick, with the time left
 * formatted as HH:MM:SS, and the finish to every registered listener. Callers set the duration
 * with setRemainingSeconds, register listeners, then call startTimer. stopTimer cancels without
 * resetting, so a later startTimer resumes from the seconds left. The remaining time lives in
 * static fields, so it survives release, which only stops the timer and drops listeners.
 */
package app.core;

import android.os.CountDownTimer;

import java.util.ArrayList;

import log.Logger;

/**
 * 倒计时统一管理
 */

public class CountdownTimerManager {

    private static CountdownTimerManager instance;
    /**
     * Kept in step with remainingSeconds (seconds × 1000) and used as the duration when a timer
     * starts.
     */
    private static long remainingMillis;
    private static long remainingSeconds;
    public static final String TAG = "t1";
    private CountDownTimer countDownTimer;
    /**
     * Duplicates are allowed: a listener added twice is called twice per tick, and removeListener
     * drops one copy at a time.
     */
    private final ArrayList<TimerListener> listeners = new ArrayList<>();  // 存储监听器列表


    // 倒计时回调接口
    public interface TimerListener {
        void onTimerFinish();

        void onTimerTick(long secondsLeft, String formattedTime);
    }

    public static CountdownTimerManager getInstance() {
        if (instance == null) {
            instance = new CountdownTimerManager();
        }
        return instance;
    }

    public void clearAllListeners() {
        Logger.debug(TAG, "clearAllListener");
        try {
            if (listeners != null)
                listeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 移除倒计时结束和滴答结束的监听器
    public void removeListener(TimerListener listener) {
        Logger.debug(TAG, "clearListener " + listener);
        try {
            if (listener != null) {
                if (listeners != null && listeners.size() > 0)
                    listeners.remove(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 使用监听器模式在倒计时结束或滴答结束时，通知外部的调用代码
    private void startCountDown() {
        // 取消已有的倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 如果剩余时间为0或负数，则不启动倒计时
        if (remainingMillis < 1) {
            return;
        }
        // A new timer is made on each start; CountDownTimer delivers its ticks through a Handler
        // on the thread whose Looper created it.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Time is counted down one second per tick instead of being read from the timer.
                // For example, setRemainingSeconds(90) gives "00:01:29" on the first tick.
                remainingSeconds--;
                remainingMillis = remainingSeconds * 1000;
                String time = formatRemainingTime();
                try {

                    if (listeners != null && listeners.size() > 0) {
                        // A listener must not add or remove listeners from inside this callback:
                        // the for-each loop then throws ConcurrentModificationException, the catch
                        // swallows it and the remaining listeners miss this tick.
                        for (TimerListener listener : listeners) {
                            listener.onTimerTick(remainingSeconds,time);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Finishing does not reset remainingSeconds, so readRemainingSeconds afterwards
                // returns whatever the last tick left.
                try {

                    if (listeners != null && listeners.size() > 0) {
                        for (TimerListener listener : listeners) {
                            listener.onTimerFinish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private String formatRemainingTime() {
        // Clamps a negative count to zero in the shared field itself, not only in the text.
        if (remainingSeconds < 0) {
            remainingSeconds = 0;
        }

        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as
        // "01:02:05".
        long hours = remainingSeconds / 60 / 60;
        long minutes = (remainingSeconds / 60) % 60;
        long seconds = remainingSeconds % 60;

        return padTwoDigits(hours) + ":" +
                padTwoDigits(minutes) + ":" +
                padTwoDigits(seconds);
    }

    private String padTwoDigits(long value) {
        // Pads only values below 10, so hours of 100 or more print in full, as in "100:00:00".
        return (value < 10 ? "0" : "") + value;
    }


    /**
     * 停止倒计时并清除所有监听器
     */
    public void release() {
        try {
            Logger.debug(TAG, "release");
            stopTimer();
            clearAllListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 设置倒计时的结束时间（秒）
    public void setRemainingSeconds(long seconds) {
        Logger.debug(TAG, "=== 设置结束时间：" + seconds);
        // Only stores the value: a running timer keeps its original duration while its ticks count
        // down from the new value; call startTimer to restart with it.
        remainingSeconds = seconds;
        remainingMillis = seconds * 1000;
    }

    // 添加倒计时的监听器
    public void addListener(TimerListener listener) {
        Logger.debug(TAG, "setListener " + listener);
        if (listeners != null) {
            listeners.add(listener);
            Logger.debug(TAG, "mListenerList size =" + listeners.size());
        }
    }


    // 启动倒计时的方法
    public void startTimer() {
        Logger.debug(TAG, "startTimer");
        startCountDown();
    }


    // 停止倒计时的方法
    public void stopTimer() {
        Logger.debug(TAG, "stopTimer");

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returns the shared count as last decremented by a tick, clamped by formatting, or set by
     * setRemainingSeconds.
     */
    public long readRemainingSeconds() {
        return remainingSeconds;
    }


}
