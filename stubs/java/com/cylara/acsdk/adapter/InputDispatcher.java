// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

/** Sends input samples to the cloud device: no device is connected here, so they go nowhere. */
public class InputDispatcher {

    static final InputDispatcher INSTANCE = new InputDispatcher();

    public static InputDispatcher getInstance() {
        return INSTANCE;
    }

    public void sendKey(KeySample key) {
    }

    public void sendTouch(TouchSample touch) {
    }

    public void sendSensor(SensorSample sensor) {
    }

    public void sendInput(byte[] data, int size) {
    }

    public void sendText(String text) {
    }
}
