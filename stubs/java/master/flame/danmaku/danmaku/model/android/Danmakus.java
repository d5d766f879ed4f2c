// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** A list of danmakus (empty: the stand-in keeps none). */
public class Danmakus implements IDanmakus {
}
