/*
 * Draws decoded video through an EGL renderer onto a view's surface, on top of the video decoder.
 * Subclasses implement updateSurface to send message 105 with a surface and its size.
 * handleMessage turns message 105 into setSurface and message 106 into releaseWindow, and resets
 * the player if either throws. prepare has to run before a window can be attached, because it
 * creates the renderer that setSurface, getInputSurface and the output callbacks use. Every output
 * buffer is drawn with texRotation, which is worked out again each time the surface or the
 * orientation changes.
 */
package com.cylara.acsdk.media.play;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.cylara.acsdk.adapter.StatisticAdapter;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.gles.EglRender;
import com.cylara.acsdk.helper.TraceHelper;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.media.OrientationHelper;
import com.cylara.acsdk.media.ParamHandler;
import com.cylara.acsdk.media.PerfRecorder;
import com.cylara.acsdk.media.PlayerListener;
import com.cylara.acsdk.media.codec.VideoDecoder;
import com.cylara.utils.Log;

import java.nio.ByteBuffer;

public abstract class GLPlayer extends VideoDecoder {
    /**
     * Null until prepare runs; release and releaseWindow check for null first.
     */
    public EglRender eglRender;
    public int viewWidth;
    public int viewHeight;
    /**
     * Rotation code from the native helper, passed to every draw call.
     */
    public int texRotation;

    public GLPlayer(String tag, PlayerListener listener) {
        super(tag, listener);
        // Registered at construction rather than in prepare; the handler checks params for null
        // before it resets, so it can fire before the player is configured.
        registerOrientationListener();
    }

    @Override
    public void prepare() {
        super.prepare();
        eglRender = new EglRender();
        // Called after the renderer exists because setSurface skips setWindow while eglRender is
        // null, so a surface that already existed would otherwise never be attached.
        updateSurface();
    }

    @Override
    public void release() {
        if (null != eglRender) {
            eglRender.release();
        }
        super.release();
    }

    public abstract void updateSurface();

    public void setSurface(Surface surface, int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Rotation depends on the view aspect, so it is recomputed from the new size before the
        // window is set.
        updateTexRotation();
        if (null != eglRender && surface.isValid()) {
            eglRender.setWindow(surface, this.viewWidth, this.viewHeight);
        }
    }

    public void updateTexRotation() {
        MediaInfo info = new MediaInfo();
        info.frameOrientation = frameOrientation;
        info.orientation = getOrientation();
        int displayRotation = getDisplayRotation();
        // 2 = landscape, 1 = portrait
        int deviceOrientation = viewWidth > viewHeight ? 2 : 1;
        texRotation = MediaHelper.nativeGetTexRotation(info, displayRotation, deviceOrientation);
        Log.info(log, "nativeGetTexRotation(" + info.frameOrientation + ":" + MediaHelper.orientationToString(info.frameOrientation)
                + ", " + info.orientation + ":" + MediaHelper.orientationToString(info.orientation)
                + ", " + displayRotation + ":" + MediaHelper.rotationToString(displayRotation)
                + ", " + deviceOrientation + ":" + MediaHelper.orientationToString(deviceOrientation)
                + ") = " + texRotation + ":" + MediaHelper.texRotationToString(texRotation));
    }

    @Override
    public Surface getInputSurface() {
        // Brings the width and height in params in line with the current orientation before the
        // renderer builds the decoder's input surface; GLESYuv is passed inverted.
        applyOrientation(params, getOrientation());
        return eglRender.createInputSurface(!params.getBoolean("GLESYuv"));
    }

    public void releaseWindow() {
        if (null != eglRender) {
            eglRender.detachWindow();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // set surface: obj = Surface, arg1/arg2 = view size
            case 105:
                try {
                    setSurface((Surface) msg.obj, msg.arg1, msg.arg2);
                } catch (Exception e) {
                    Log.error(log, e.toString());
                    e.printStackTrace();

                    // A failed surface change leaves the player reset instead of half-attached.
                    reset();
                }
                return true;
            // surface destroyed
            case 106:
                try {
                    releaseWindow();
                } catch (Exception e) {
                    Log.error(log, e.toString());
                    e.printStackTrace();

                    reset();
                }
                return true;
        }
        // Any other message goes to the decoder's own handling.
        return super.handleMessage(msg);
    }

    @Override
    public void onOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // Takes one perf entry per output buffer; if the queue is empty, the frame is still drawn
        // but no stages, trace or first-frame event are recorded.
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (null != perf) {
            StatisticAdapter.getInstance().markStage(perf, 6);
            StatisticAdapter.getInstance().markStage(perf, 7);
            if (isRendering()) {
                eglRender.draw(buffer, texRotation);
                // Traces only while the frame counter is below 3, which keeps logging to the first
                // few frames.
                if (statistics.frameCount < 3) {
                    TraceHelper.getInstance().trace("play video:%d, %d, %d",
                            perf.index, perf.streamType, perf.datalen);
                }
            }
            StatisticAdapter.getInstance().reportStage(perfKey, perf, 8);
            PerfRecorder.record(perf);
            // Fires once until firstFrameReported is cleared, and only for a frame that had a perf
            // entry, whether or not it was drawn.
            if (reportFirstFrame && !firstFrameReported) {
                firstFrameReported = true;
                StatisticAdapter.getInstance().onFirstFrame();
            }
        } else {
            if (isRendering()) {
                eglRender.draw(buffer, texRotation);
            }
        }
    }

    @Override
    public void onOutputFormatChanged(MediaFormat format) {
        super.onOutputFormatChanged(format);
        // Without GLESYuv, the stream type is forced to 109 before the renderer is told the frame
        // type; this matches getInputSurface asking for a surface with the same flag inverted.
        if (!params.getBoolean("GLESYuv")) {
            streamInfo.type = 109;
        }
        eglRender.setFrameType(streamInfo.type);
        FrameSample sampleInfo = new FrameSample();
        sampleInfo.setStreamInfo(streamInfo);
        // The frame and plane sizes below come from adapting the codec's color format to the
        // stream info.
        sampleInfo.nativeTexAdaptColorFormat(format.getInteger("color-format"));
        eglRender.setFrameSize(sampleInfo.width, sampleInfo.height, sampleInfo.planeWidth, sampleInfo.planeHeight);
    }

    private void registerOrientationListener() {
        listeners.put("changeOrientation", new ParamHandler() {
            @Override
            public void handle(Object value) {
                if (value instanceof Point) {
                    final Point param = (Point) value;
                    frameOrientation = param.x;
                    final int newOrientation = param.y;
                    // Ignores orientations that are not positive or have not changed, so repeated
                    // notifications do no reset.
                    if (newOrientation > 0 && lastOrientation != newOrientation) {
                        lastOrientation = newOrientation;
                        // Cleared before the reset so the change is logged with the new drawable
                        // state.
                        drawable = false;
                        Log.info(log, OrientationHelper.describe(frameOrientation, getOrientation(), getDisplayRotation()) + ", mDrawable = " + drawable);
                        if (null != params) {
                            // Reset only once params exist, i.e. after the player has been
                            // configured; the rotation is recomputed in either case.
                            reset();
                        }
                        updateTexRotation();
                    }
                }
            }
        });
    }

    // Swaps width and height so that they match landscape (2) or portrait (1).
    public static void applyOrientation(Bundle params, int orientation) {
        // Example: width 720, height 1280 with orientation 2 becomes 1280x720. Any other positive
        // orientation is stored but leaves the sizes untouched.
        if (orientation > 0 && null != params) {
            params.putInt("orientation", orientation);
            int width = params.getInt("width");
            int height = params.getInt("height");
            if (orientation == 2) {
                params.putInt("width", Math.max(width, height));
                params.putInt("height", Math.min(width, height));
            } else if (orientation == 1) {
                params.putInt("width", Math.min(width, height));
                params.putInt("height", Math.max(width, height));
            }
        }
    }
}
