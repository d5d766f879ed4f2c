// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** The task that draws the danmakus of a view. */
public interface IDrawTask {

    /** Adds a danmaku to draw. */
    void SUnionSdkQQ(BaseDanmaku danmaku);
}
