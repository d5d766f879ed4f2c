// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/** Drives a danmaku view's drawing; the stand-in has no draw task, so messages to it do nothing. */
public class DrawHandler extends Handler {

    /** Told about drawing: a danmaku shown, drawing finished, the timer, ready to draw. */
    public interface Callback {
        void SUnionSdkQQ(BaseDanmaku danmaku);

        void SUnionSdkRR();

        void SUnionSdkQQ(DanmakuTimer timer);

        void SUnionSdkEE();
    }

    /** The live draw task, none here. */
    public IDrawTask SUnionSdkPP_2;
    /** The view's danmaku settings and clock. */
    public DanmakuContext SUnionSdkQQ = new DanmakuContext();
    public DanmakuTimer SUnionSdkII = new DanmakuTimer();

    public DrawHandler(Looper looper) {
        super(looper);
    }
}
