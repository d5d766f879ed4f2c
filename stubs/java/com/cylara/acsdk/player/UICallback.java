// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.player;

import android.view.MotionEvent;
import android.view.View;

/** Sees each touch on the player view. */
public interface UICallback {

    void onTouch(View view, MotionEvent event);
}
