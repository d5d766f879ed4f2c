// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.danmaku.model;

/** One danmaku: text size, a flag and two values its spawner sets. */
public class BaseDanmaku {

    public float SUnionSdkAA;
    public boolean SUnionSdkNN;
    public Object h;
    public Object d;
}
