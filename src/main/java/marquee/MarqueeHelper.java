/*
 * Turns page lifecycle calls into start and stop calls on a callback, through a main-thread
 * handler. Only one delayed start is ever pending. pause cancels it before stopping. release
 * clears the handler and drops the callback, so a stray start does nothing.
 */
package marquee;

import android.os.Handler;
import android.os.Looper;

/**
 * Starts and stops the scrolling texts of a list for its page: resume starts them a short moment
 * later (a second resume replaces the pending one), pause stops them at once, release drops the
 * page.
 */
public class MarqueeHelper {

    public interface Callback {
        void startScrollText();

        void stopScrollText();
    }

    public static final long START_DELAY = 500L;

    public final String tag;
    /**
     * Tied to the main looper, so the callback runs on the UI thread whatever thread calls resume.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Callback callback;
    public final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.startScrollText();
            }
        }
    };

    public MarqueeHelper(Callback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    public void resume() {
        // Removing the earlier start first means that two resumes within 500 ms start the scroll
        // only once, 500 ms after the second.
        handler.removeCallbacks(startTask);
        handler.postDelayed(startTask, START_DELAY);
    }

    public void pause() {
        // Cancelling the pending start matters: a resume at 0 ms followed by a pause at 100 ms
        // would otherwise start the scroll at 500 ms, after it was stopped.
        handler.removeCallbacks(startTask);
        if (callback != null) {
            callback.stopScrollText();
        }
    }

    public void release() {
        // A null token removes every pending callback and message. Clearing callback turns
        // startTask into a no-op if it still runs.
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }
}
