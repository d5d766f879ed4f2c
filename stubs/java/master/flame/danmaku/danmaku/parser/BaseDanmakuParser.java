// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** Reads the danmakus a view starts with. */
public abstract class BaseDanmakuParser {

    public abstract IDanmakus SUnionSdkEE();
}
