// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes danmakus; holds the value its callers pass on when making one. */
public class DanmakuFactory {

    public Object SUnionSdkAA;

    /** A new danmaku of the type (1: scrolling right to left). */
    public BaseDanmaku SUnionSdkQQ(int type, Object context) {
        // Makes a danmaku for any type and ignores the context; DanmakuFlameMaster's factory gives
        // null for an unknown type.
        return new BaseDanmaku(type);
    }
}
