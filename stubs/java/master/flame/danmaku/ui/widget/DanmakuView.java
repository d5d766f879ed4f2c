// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;

/** The danmaku view: draws nothing; its handler is null until drawing starts, which it never does here. */
public class DanmakuView extends View {

    public DrawHandler SUnionSdkEE;
    final long startTime = SystemClock.uptimeMillis();

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts drawing: the stand-in draws nothing, so no handler is made. */
    public void SUnionSdkOO() {
    }

    /** Milliseconds since the view was made. */
    public long getCurrentTime() {
        // Counts from the view's creation here, unlike DanmakuFlameMaster, whose view asks its
        // draw handler for the danmaku clock and gives 0 without one.
        return SystemClock.uptimeMillis() - startTime;
    }
}
