// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.danmaku.model.android;

/** A view's danmaku settings, with its factory. */
public class DanmakuContext {

    public DanmakuFactory SUnionSdkAA = new DanmakuFactory();
    /** The flags every danmaku of this context is drawn with. */
    public Object SUnionSdkOO = new Object();
}
