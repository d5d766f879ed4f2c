/*
 * Plays 16-bit PCM audio through an Android AudioTrack in streaming mode. enqueue copies each
 * incoming frame into a pooled buffer and queues it on frameQueue. renderNext takes one frame at a
 * time, decides whether to play it, and either writes it to the track or returns it to SamplePool.
 * openRenderer must run first, because renderNext writes nothing while audioTrack is null.
 * closeRenderer stops and releases the track and returns every queued frame to the pool. Muting,
 * set through the "setMute" command or setMute, discards frames instead of writing them.
 */
package com.cylara.acsdk.media.play;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.CommandHandler;
import com.cylara.acsdk.media.SamplePool;
import com.cylara.acsdk.media.StreamRenderer;
import com.cylara.acsdk.player.TimingHelper;
import com.cylara.utils.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AudioTrackPlayer extends StreamRenderer {
    public AudioTrack audioTrack = null;
    public byte[] pcmBuffer = null;
    public int samplesToSkip;
    /**
     * Bytes in one PCM frame across all channels, used to turn a byte count into a sample count
     * when a frame carries no sample count.
     */
    public int bytesPerFrame;
    public boolean muted = false;

    /**
     * Holds frames copied by enqueue until renderNext consumes them; each entry owns a pooled
     * buffer that must go back to SamplePool.
     */
    public final BlockingQueue<FrameSample> frameQueue = new LinkedBlockingQueue<>();
    public final TimingHelper timingHelper = new TimingHelper();

    public AudioTrackPlayer() {
        super("AudioTrackPlayer", 1, null);

        registerCommands();
    }

    private AudioTrack createAudioTrack(Bundle args) {
        int rate = args.getInt("sampleRate");
        int channels = args.getInt("channels");
        int channelMask = (channels == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // Sizes the track to the platform minimum for this rate, channel mask and 16-bit encoding;
        // pcmBuffer gets the same size.
        int bufferSize = AudioTrack.getMinBufferSize(rate, channelMask, AudioFormat.ENCODING_PCM_16BIT);

        pcmBuffer = new byte[bufferSize];
        // samplesToSkip starts at the sample rate and counts down. renderNext subtracts each frame's
        // sample count from it and discards frames until it reaches zero, so at 48000 Hz about one
        // second is dropped at start.
        samplesToSkip = rate;
        // Two bytes per 16-bit sample times the channel count: mono gives 2, stereo gives 4.
        bytesPerFrame = channels << 1;

        Log.info(tag, "createAudioTrack sampleRate:%d, channels:%d", rate, channels);
        return new AudioTrack(AudioManager.STREAM_MUSIC, rate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    @Override
    public void openRenderer() {
        // params is the Bundle inherited from the base class and must hold sampleRate and
        // channels.
        audioTrack = createAudioTrack(params);
        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    @Override
    public void closeRenderer() {
        // release audio track
        if (audioTrack != null) {
            Log.info(tag, "mAudioTrack.stop()");
            // The track is stopped before it is released, and the field is then cleared so
            // renderNext writes nothing for frames polled later.
            audioTrack.stop();

            Log.info(tag, "mAudioTrack.release()");
            audioTrack.release();

            audioTrack = null;
        }

        // Drains leftover frames and returns each buffer and sample to the pool; count is used
        // only for the log.
        if (!frameQueue.isEmpty()) {
            int count = 0;
            while (true) {
                FrameSample sample = frameQueue.poll();
                if (sample == null) {
                    break;
                }
                else {
                    ++count;
                    if (sample.data != null) {
                        SamplePool.recycleBuffer(sample.data);
                        sample.data = null;
                    }
                    SamplePool.recycleSample(sample);
                }
            }
            Log.info(tag, "there are still %d entries in queue that not presented.", count);
        }

        pcmBuffer = null;
    }

    @Override
    public void renderNext() throws InterruptedException {
        boolean present;

        // Waits at most 100 ms, so the call returns even when no frame arrives.
        FrameSample sample = frameQueue.poll(100, TimeUnit.MILLISECONDS);
        if (sample != null && audioTrack != null) {
            // The frame is played only when the player is not paused or muted and the timing
            // helper accepts it, given the backlog left after this poll.
            present = !paused && !muted && timingHelper.shouldPresent(sample, frameQueue.size());
            // frames are dropped until the initial count of samplesToSkip samples is used up
            if (samplesToSkip > 0) {
                if (sample.samples > 0) {
                    samplesToSkip -= sample.samples;
                }
                else {
                    // With no sample count, the count comes from the bytes, so 3840 stereo bytes /
                    // 4 = 960. At 48000 Hz with 960-sample frames, the first 49 frames are dropped
                    // and the 50th brings the count to 0 and may play.
                    samplesToSkip -= sample.data.remaining() / bytesPerFrame;
                }
                if (samplesToSkip > 0) {
                    present = false; // revoke the present flag
                }
            }

            if (present) {
                writeSample(sample);
            }
            else {
                // Dropped frames still return their buffer and sample to the pool.
                releaseSample(sample); // release now
            }
        }
    }

    @Override
    public void configure(Bundle param) {
        super.configure(param);

        // Passes the renderer type to native code as the simple class name "AudioTrack".
        AcsConfigEx.nativeSetRenderType(handle, AudioTrack.class.getSimpleName());
    }

    @Override
    public boolean enqueue(Object msg) {
        // A pooled sample is filled from either message type; any other type fails the cast.
        FrameSample sample = SamplePool.obtainSample(handle);

        if (msg instanceof FrameSample) {
            sample.copyFrom((FrameSample)msg);
        }
        else {
            StreamSample src = (StreamSample)msg;
            sample.copyInfoFrom(src);
            sample.type = src.type;
            sample.data = src.data;
        }

        // Copies the payload into a pooled buffer of exactly the remaining size. mark and reset
        // leave the source position as it was, and flip makes the copy readable from 0.
        ByteBuffer buffer = SamplePool.obtainBuffer(sample.data.remaining());

        sample.data.mark();
        buffer.put(sample.data).flip();
        sample.data.reset();

        sample.data = buffer;
        // The queue has no capacity bound, so offer fails only if Integer.MAX_VALUE entries are
        // waiting.
        return frameQueue.offer(sample);
    }

    private void writeSample(FrameSample sample) {
        int bytes = sample.data.remaining();
        sample.data.mark();

        // Paused and muted are checked again; if either is set now, the frame is not written but
        // is still recycled.
        if (!paused && !muted) {
            // WRITE_BLOCKING returns only after all bytes are queued in the track, so this also
            // paces the render loop to playback speed.
            audioTrack.write(sample.data, bytes, AudioTrack.WRITE_BLOCKING);
        }

        // Undoes the position advance from write before the buffer goes back to the pool.
        sample.data.reset();
        SamplePool.recycleBuffer(sample.data);
        sample.data = null;
        SamplePool.recycleSample(sample);
    }

    private void releaseSample(FrameSample sample) {
        SamplePool.recycleBuffer(sample.data);
        sample.data = null;
        SamplePool.recycleSample(sample);
    }

    /**
     * Returns the value it set, not the previous state.
     */
    public static boolean setMute(AudioTrackPlayer player, boolean mute) {
        player.muted = mute;
        return mute;
    }

    private void registerCommands() {
        commandHandlers.put("setMute", new CommandHandler() {
            @Override
            public void handle(Object msg) {
                // Messages that are not Boolean are ignored and leave the mute state unchanged.
                if (msg instanceof Boolean) {
                    setMute(AudioTrackPlayer.this, (Boolean)msg);
                }
            }
        });
    }
}
