/*
 * Holds mutable SDK options in microphone, camera, miscellaneous and performance sections, each a
 * public final object whose fields callers read and write directly. The instance the SDK uses is
 * the one created in AcsSdk.Services. readPerfBundle fills performance levels in that shared
 * instance, not in the object it is called on.
 */
package com.cylara.acsdk;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;

public final class SdkOptions {
    public final MicConfig mic = new MicConfig();
    public final CameraConfig camera = new CameraConfig();
    public final MiscConfig misc = new MiscConfig();
    public final PerfConfig perf = new PerfConfig();
    
    public boolean isCameraEnabled() {
        return camera.enabled;
    }
    
    public static class CameraConfig {
        public final Point previewSize = new Point();
        public final Point pictureSize = new Point();
        /**
         * Starts at -1, the same value readPerfBundle uses when its bundle lacks the key.
         */
        public int perfLevel = -1;

        public boolean enabled;
        public boolean mirrored;
        public boolean frontFacing;
        public boolean preview;

        public int width;
        public int height;
        public int rotation;
    }
    
    public static class MicConfig {
        public int channels;
        public int bits;
        public int bufferSize;
        public int perfLevel = -1;
    }
    
    public static class MiscConfig {
        public boolean active;
        public int port;
        public int mode;
        public int timeout;
        public int retries;
        public String token;
    }

    /**
     * perf.startTime stays 0 until this is called.
     */
    public void setStartTime(long time) {
        perf.startTime = time;
    }

    public static class PerfConfig {
        public long startTime;
        public int ctrlPerf;
        public int audioPerf;
        public int videoPerf;
        public int sensorPerf;
        public int eventPerf;
        public boolean enabled;
        public boolean reported;
        public boolean legacy;

        public PerfConfig() {
            // True only below API 23 (Android M), evaluated once when the options are built.
            legacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
            reported = false;
            ctrlPerf = -1;
            audioPerf = -1;
            videoPerf = -1;
            sensorPerf = -1;
            eventPerf = -1;
            startTime = 0L;
        }
    }

    /**
     * Writes through AcsSdk.options(), so calling it also triggers the Services lookup.
     * Bundle.getInt returns -1 for a missing key, so an absent entry resets that level to -1
     * rather than keeping its earlier value.
     */
    public static void readPerfBundle(Bundle bundle) {
        AcsSdk.options().perf().ctrlPerf = bundle.getInt("enableCtrlPerf", -1);
        AcsSdk.options().perf().audioPerf = bundle.getInt("enableAudioPerf", -1);
        AcsSdk.options().perf().videoPerf = bundle.getInt("enableVideoPerf", -1);
        AcsSdk.options().camera().perfLevel = bundle.getInt("enableCameraPerf", -1);
        AcsSdk.options().mic().perfLevel = bundle.getInt("enableMicrophonePerf", -1);
    }

    public MicConfig mic() {
        return mic;
    }

    public CameraConfig camera() {
        return camera;
    }

    public boolean isMirrored() {
        return camera.mirrored;
    }

    public MiscConfig misc() {
        return misc;
    }

    public PerfConfig perf() {
        return perf;
    }
}
