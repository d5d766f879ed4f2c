// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

import android.view.KeyEvent;

/** One key event as sent to the device. */
public class KeySample {

    public int action;
    public int keyCode;
    public int metaState;
    public long time;

    public void setKeyEvent(KeyEvent event) {
        action = event.getAction();
        keyCode = event.getKeyCode();
        metaState = event.getMetaState();
        time = event.getEventTime();
    }
}
