// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

import android.view.MotionEvent;

/** One touch event as sent to the device: the action and each pointer's id and position. */
public class TouchSample {

    public int action;
    public int count;
    public int[] ids = new int[0];
    public float[] xs = new float[0];
    public float[] ys = new float[0];
    public long time;

    public void setMotionEvent(MotionEvent event) {
        action = event.getActionMasked();
        count = event.getPointerCount();
        ids = new int[count];
        xs = new float[count];
        ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }
        time = event.getEventTime();
    }
}
