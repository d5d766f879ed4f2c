// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** One part of the stream pipeline: takes stream data and keeps its named command handlers. No stream comes, so nothing is fed. */
public abstract class StreamComponent {

    public final String tag;
    public final int type;
    public final Map<String, CommandHandler> commandHandlers = new HashMap<>();
    public Bundle params;
    public int handle;
    public boolean paused;

    public StreamComponent(String name, int type, Bundle params) {
        this.tag = name;
        this.type = type;
        this.params = params;
    }

    public abstract boolean enqueue(Object msg);

    public void configure(Bundle param) {
        params = param;
    }
}
