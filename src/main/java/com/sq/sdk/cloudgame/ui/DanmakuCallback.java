/*
 * Connects a DanmakuView's DrawHandler callbacks to a DanmakuController, and only SUnionSdkEE does
 * any work. It sets the controller's running flag first, because the DanmakuSpawner thread it
 * starts loops only while that flag is true. Then it calls SUnionSdkOO on the view and starts a
 * new spawner thread.
 */
package com.sq.sdk.cloudgame.ui;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DanmakuCallback implements DrawHandler.Callback {
        public final DanmakuController controller;

        public DanmakuCallback(DanmakuController controller) {
            this.controller = controller;
        }

        @Override
        public void SUnionSdkQQ(BaseDanmaku danmaku) {

        }

        @Override
        public void SUnionSdkRR() {

        }

        @Override
        public void SUnionSdkQQ(DanmakuTimer danmakuTimer) {

        }

        @Override
        public void SUnionSdkEE() {
            controller.running = true;

            // 弹幕按照一定的频率一直循环
            controller.danmakuView.SUnionSdkOO();
            new Thread(new DanmakuSpawner(controller)).start();
        }
    }
