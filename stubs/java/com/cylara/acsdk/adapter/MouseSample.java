// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

/** One mouse event as sent to the device. */
public class MouseSample {

    public int type;
    public int code;
    public int value;
    public float x;
    public float y;
}
