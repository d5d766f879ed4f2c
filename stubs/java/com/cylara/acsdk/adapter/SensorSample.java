// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

import android.hardware.SensorEvent;
import android.location.Location;

/** One sensor reading (or location, or cell info) as sent to the device. */
public class SensorSample {

    public int type;
    public float[] values = new float[6];

    public void setSensorEvent(int type, SensorEvent event) {
        setValues(type, event.values);
    }

    public void setLocation(int type, Location location) {
        setValues(type, new float[]{(float) location.getLatitude(), (float) location.getLongitude(),
                (float) location.getAltitude(), location.getAccuracy(), location.getSpeed(), location.getBearing()});
    }

    public void setValues(int type, float[] source) {
        this.type = type;
        values = new float[Math.max(6, source.length)];
        System.arraycopy(source, 0, values, 0, source.length);
    }
}
