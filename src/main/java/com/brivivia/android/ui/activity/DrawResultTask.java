/*
 * Posted with a delay after a draw result arrives; run stops the panel's spin on the prize index
 * and passes itself to DrawFinishCallback, which then applies the stored score and tip.
 */
package com.brivivia.android.ui.activity;

/**
 * 停止转盘回调
 */
public class DrawResultTask implements Runnable {
    public final LotteryActivity activity;
    public final int index;
    public final int score;
    public final String tip;

    @Override
    public void run() {
        activity.mLotteryPanel.stopSpin(index, new DrawFinishCallback(this));
    }

    public DrawResultTask(LotteryActivity activity, int index, int score, String tip) {
        this.activity = activity;
        this.index = index;
        this.score = score;
        this.tip = tip;
    }
}
