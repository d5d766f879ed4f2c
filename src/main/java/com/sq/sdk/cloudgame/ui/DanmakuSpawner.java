/*
 * Runs on its own thread for as long as controller.running stays true. Each turn it takes a random
 * entry of danmakuMessages and builds a white danmaku at text size 56 from it. It hands that
 * danmaku to the draw task of the view's DrawHandler and sends message 11 to that handler. It then
 * sleeps about half a second before the next turn.
 */
package com.sq.sdk.cloudgame.ui;

import android.graphics.Color;

import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDrawTask;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuSpawner implements Runnable {
    public final DanmakuController controller;

    public DanmakuSpawner(DanmakuController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        while (controller.running) {
            // 按照时间间隔，随机发送弹幕
            Random random = new Random();
            // danmakuMessages must be non-empty while the loop runs, since nextInt(0) throws; the
            // index lies in 0 to size-1.
            int randomIndex = random.nextInt(controller.danmakuMessages.size());
            String message = controller.danmakuMessages.get(randomIndex);
            final float danmakuTextSize = 56;
            // running is checked again after a message is picked, so a stop that arrives in
            // between adds nothing on this turn.
            if (controller.running) {
                DanmakuFactory factory = controller.danmakuContext.SUnionSdkAA;
                BaseDanmaku danmaku = factory.SUnionSdkQQ(1, factory.SUnionSdkAA);
                danmaku.SUnionSdkEE = message;
                danmaku.SUnionSdkDD = 6;
                danmaku.SUnionSdkAA = danmakuTextSize;
                danmaku.SUnionSdkNN = true;
                danmaku.SUnionSdkYY = Color.WHITE;
                danmaku.SUnionSdkQQ(controller.danmakuView.getCurrentTime());
                // 加入绘制任务
                DanmakuView view = controller.danmakuView;
                // If the DrawHandler or its draw task is missing, this message is dropped, but the
                // loop keeps running.
                if (view.SUnionSdkEE != null) {
                    DrawHandler handler = view.SUnionSdkEE;
                    IDrawTask drawTask = handler.SUnionSdkPP_2;
                    if (drawTask != null) {
                        danmaku.h = handler.SUnionSdkQQ.SUnionSdkOO;
                        danmaku.d = handler.SUnionSdkII;
                        drawTask.SUnionSdkQQ(danmaku);
                        handler.obtainMessage(11).sendToTarget();
                    }
                }
            }
            // 发送弹幕的间隔
            int msgTimeInterval = 500;
            // The wait is 500 ms plus the picked index, e.g. index 7 gives 507 ms. An interrupt is
            // only printed and the loop goes on.
            msgTimeInterval += randomIndex;
            try {
                Thread.sleep(msgTimeInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
