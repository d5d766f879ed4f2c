// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.danmaku.model;

/** One danmaku: its text, padding, colour, text size, live flag, show time, and the flags and timer it is drawn with. */
public class BaseDanmaku {

    public final int type;
    public CharSequence SUnionSdkEE;
    public int SUnionSdkDD;
    public int SUnionSdkYY;
    public float SUnionSdkAA;
    public boolean SUnionSdkNN;
    public long time;
    public Object h;
    public Object d;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** Sets when (on the view's clock, in ms) it shows. */
    public void SUnionSdkQQ(long time) {
        this.time = time;
    }
}
