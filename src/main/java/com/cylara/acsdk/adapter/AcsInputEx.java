/*
 * Turns Android touch, key, sensor and location callbacks, plus key, text, raw-input and cell data
 * pushed in by other code, into sample objects and sends them to the InputDispatcher singleton.
 * Each kind of event overwrites one shared static sample before passing it on. The static
 * controllable flag gates every handle method. The per-instance ignoreInput flag gates only this
 * object's listener callbacks, so static callers bypass it. Touch samples also go to an optional
 * TouchObserver registered with setPlayer.
 */
package com.cylara.acsdk.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.player.TouchObserver;
import com.cylara.acsdk.sensor.LocationMonitor;
import com.cylara.acsdk.sensor.SensorFilter;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.Log;

import org.json.JSONObject;

public final class AcsInputEx extends AcsInput implements View.OnTouchListener,
        View.OnKeyListener, SensorEventListener, LocationListener {
    public static boolean controllable = true;
    public boolean ignoreInput = false;
    public static TouchObserver player;

    /**
     * Reused for every event of its kind: each handle method overwrites the fields before
     * dispatching.
     */
    public final static KeySample keySample = new KeySample();
    public final static TouchSample touchSample = new TouchSample();
    public final static SensorSample sensorSample = new SensorSample();
    public final static SensorSample locationSample = new SensorSample();
    public final static SensorSample cellSample = new SensorSample();

    public static native void nativeReset(int major, int minor);
    public static native void nativeHandleTextInput(String text);
    public static native void nativeHandleKeyEvent(KeySample key);
    public static native void nativeHandleTouchEvent(TouchSample touch);
    public static native void nativeHandleSensorEvent(SensorSample sensor);
    public static native void nativeHandleMouseEvent(MouseSample mouse);
    public static native void nativeHandleMouseEvent2(int type, int code, int value, float x, float y);
    public static native void nativeHandleJoypadEvent(int type, int code, int value, int has1,
                                                       int x1, int y1, int has2, int x2, int y2);

    public static native void nativeHandleInputEvent(byte[] data, int size);

    /**
     * Sends a press and then a release of the same key with no meta state. Both pass through
     * handleKey and are dropped while controllable is false.
     */
    public static void sendKeyPair(int key) {
        sendKey(KeyEvent.ACTION_DOWN, key);
        sendKey(KeyEvent.ACTION_UP, key);
    }

    public static void handleKey(KeyEvent key) {
        if (controllable) {
            keySample.setKeyEvent(key);
            InputDispatcher.getInstance().sendKey(keySample);
        }
    }

    public static void setControllable(boolean value) {
        controllable = value;
        Log.info("AcsInputEx", "mControllable=" + controllable);
    }

    /**
     * Reads producer.general.version from the native push-producer JSON and passes its first two
     * dot-separated parts as integers, so "3.2.1" gives nativeReset(3, 2). Bad JSON, a missing
     * key, a version with no dot or a non-numeric part throws. The exception is swallowed and
     * nativeReset is not called.
     */
    public static void applyProducerVersion() {
        try {
            JSONObject json = new JSONObject(AcsConfigEx.nativeGetPushProducer());
            String value = json.getJSONObject("producer").getJSONObject("general").getString("version");
            String[] token = value.split("\\.");
            nativeReset(Integer.valueOf(token[0]), Integer.valueOf(token[1]));
        } catch (Exception e) {
        }
    }

    /**
     * Returns true even when input is ignored, so this listener consumes every key event.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!ignoreInput) {
            handleKey(event);
        }
        return true;
    }

    /**
     * LocationMonitor is notified after handleLocation returns, even when controllable is false
     * and nothing was sent.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (!ignoreInput && null != location) {
            handleLocation(location);
            LocationMonitor.onLocationUpdated();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.info("AcsInputEx", "sensor=%d, accuracy=%d", sensor.getType(), accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!ignoreInput && null != event) {
            handleSensor(event);
        }
    }

    /**
     * Reports every touch as consumed, whether or not it was forwarded.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!ignoreInput) {
            handleTouch(event);
        }
        return true;
    }

    public void setIgnoreInput(boolean ignore) {
        this.ignoreInput = ignore;
    }

    /**
     * When the activity rotates itself, the given size is ignored and -1, -1 is passed instead.
     */
    public static void setSize(int width, int height) {
        if (PlayerFragment.activityAutoRotate()) {
            AcsInput.setDisplaySize(-1, -1);
        } else {
            AcsInput.setDisplaySize(width, height);
        }
    }

    public static void sendKey(int action, int key) {
        sendKey(action, key, 0);
    }

    public static void sendKey(int action, int key, int meta) {
        handleKey(buildKeyEvent(action, key, meta));
    }

    public static void handleTouch(MotionEvent event) {
        if (controllable) {
            touchSample.setMotionEvent(event);
            // A cancelled gesture is forwarded as a release.
            if (touchSample.action == MotionEvent.ACTION_CANCEL) {
                touchSample.action = MotionEvent.ACTION_UP;
            }
            // The dispatcher receives the result of adjustTouch, while the observer receives
            // touchSample itself. player is read once into a local, so a concurrent
            // setPlayer(null) between the check and the call cannot cause a null dereference.
            InputDispatcher.getInstance().sendTouch(AcsInput.adjustTouch(touchSample));
            final TouchObserver observer = player;
            if (null != observer) {
                observer.onTouchSample(touchSample);
            }
        }
    }

    public static void handleSensor(SensorEvent event) {
        // SensorFilter.accept decides which readings are forwarded. The sample is tagged with the
        // Android sensor type.
        if (controllable && SensorFilter.accept(event)) {
            sensorSample.setSensorEvent(event.sensor.getType(), event);
            InputDispatcher.getInstance().sendSensor(sensorSample);
        }
    }

    public static void handleLocation(Location location) {
        if (controllable) {
            // custom sample type for location
            locationSample.setLocation(100, location);
            Log.info("AcsInputEx", "Location = %.2f, %.2f, %.2f, %.2f, %.2f, %.2f", locationSample.values[0], locationSample.values[1],
                    locationSample.values[2], locationSample.values[3], locationSample.values[4], locationSample.values[5]);
            InputDispatcher.getInstance().sendSensor(locationSample);
        }
    }

    public static void handleCell(int type, float[] cell) {
        // Only six-value arrays are forwarded, and any other length is dropped silently. Types 1
        // and 2 are logged field by field. Any other type is still dispatched but not logged.
        if (controllable && cell.length == 6) {
            // custom sample type for cell info
            cellSample.setValues(101, cell);
            switch (type) {
                case 1: // GSM
                    Log.info("AcsInputEx", String.format("cell_type=%d:mcc=%d:mnc=%d:lac=%d:cid=%d", (int) cell[0], (int) cell[1], (int) cell[2], (int) cell[3], (int) cell[4]));
                    break;
                case 2: // CDMA
                    Log.info("AcsInputEx", String.format("cell_type=%d:mcc=%d:sid=%d:nid=%d:bid=%d", (int) cell[0], (int) cell[1], (int) cell[2], (int) cell[3], (int) cell[4]));
                    break;
            }
            InputDispatcher.getInstance().sendSensor(cellSample);
        }
    }

    /**
     * Down time and event time both take the current Clock value. Repeat count, scan code and
     * flags are 0, and the event is marked as coming from the virtual keyboard with a keyboard
     * source.
     */
    public static KeyEvent buildKeyEvent(int action, int key, int meta) {
        long now = Clock.now();
        return new KeyEvent(now, now, action, key, 0, meta, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_KEYBOARD);
    }

    public static void setPlayer(TouchObserver observer) {
        player = observer;
    }

    public static void handleInput(byte[] data, int size) {
        if (controllable) {
            InputDispatcher.getInstance().sendInput(data, size);
        }
    }

    public static void handleText(String text) {
        if (controllable) {
            InputDispatcher.getInstance().sendText(text);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.info("AcsInputEx", "status = " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.info("AcsInputEx", provider + " ON");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.info("AcsInputEx", provider + " OFF");
    }
}
