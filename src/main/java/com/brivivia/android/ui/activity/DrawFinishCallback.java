package com.brivivia.android.ui.activity;

import app.dialog.MessageDialog;

import android.text.TextUtils;

import com.brivivia.android.ui.widget.lottery.LotteryPanelView;

/**
 * 启动获奖结果
 */
public class DrawFinishCallback implements LotteryPanelView.ResultCallback {
    /**
     * Carries the score and tip captured when the draw result arrived.
     */
    public final DrawResultTask task;

    /**
     * 转动后回调
     */
    @Override
    public void onFinish(int index) {
        //刷新分数
        task.activity.mTvScore.setText(String.valueOf(task.score));
        //刷新抽奖提示
        task.activity.updateDrawTips();
        //显示弹窗
        if (!TextUtils.isEmpty(task.tip)) {
            // The dialog opens only when the draw returned a non-empty tip. Otherwise, only
            // the score and tips refresh.
            MessageDialog dlg = new MessageDialog(task.activity, task.tip);
            dlg.setCancelable(true);
            dlg.show();
        }
    }

    public DrawFinishCallback(DrawResultTask task) {
        this.task = task;
    }
}
