/*
 * Holds the state that DanmakuCallback and DanmakuSpawner share: the view and its context, the
 * pool of message texts, and the running flag that keeps the spawner loop going.
 */
package com.sq.sdk.cloudgame.ui;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuController {
    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    public List<String> danmakuMessages = new ArrayList<>();
    public boolean running;

    /**
     * The parser's SUnionSdkEE returns a new, empty Danmakus on each call.
     */
    public BaseDanmakuParser parser = new BaseDanmakuParser() {

        @Override
        public IDanmakus SUnionSdkEE() {
            return new Danmakus();
        }
    };

}
