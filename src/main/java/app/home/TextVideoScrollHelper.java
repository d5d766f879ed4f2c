/*
 * Schedules video and text scroll signals on a private background thread and delivers them to
 * callbacks on the main thread. Each start, pause or post method puts a message code, often
 * delayed, on the worker MessageHandler. Its handleMessage drops any code not listed in
 * isScrollCode and reposts the rest to a main-looper Handler. There, dispatchMessage maps each
 * code to one callback method. The constructor starts the thread before creating the handler, and
 * release tears both down, after which every scheduling method does nothing because handler is
 * null.
 */
package app.home;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;

/**
 * 视频滚动 + 文本滚动
 */
public class TextVideoScrollHelper {

    // 开始视频滚动
    public static final int MSG_VIDEO_START = 69907;
    // 暂停视频滚动
    public static final int MSG_VIDEO_PAUSE = 69908;

    // 开始文本滚动
    public static final int MSG_TEXT_START = 69909;
    // 暂停文本滚动
    public static final int MSG_TEXT_PAUSE = 69910;

    // 文本页回调消息
    public static final int MSG_TEXT_ADVANCE = 69920;
    public static final int MSG_TEXT_RETRY = 69912;
    public static final int MSG_TEXT_END = 69913;
    public static final int MSG_TEXT_DELAYED = 69911;


    /**
     * Gives the same answer as isScrollCode; handleMessage uses it to drop messages that carry
     * none of the eight scroll codes.
     */
    public static boolean isScrollMessage(Message msg) {
        return isScrollCode(msg);
    }

    public static boolean isScrollCode(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_VIDEO_START:
            case MSG_VIDEO_PAUSE:
            case MSG_TEXT_START:
            case MSG_TEXT_PAUSE:
            case MSG_TEXT_RETRY:
            case MSG_TEXT_DELAYED:
            case MSG_TEXT_END:
            case MSG_TEXT_ADVANCE:
                return true;
            default:
                return false;
        }
    }

    public interface VideoScrollCallback {
        // 开始滚动视频
        void onVideoScrollStart();

        // 暂停滚动视频
        void onVideoScrollPause();

        // 开始滚动文字
        void onTextScrollStart();

        // 暂停滚动文字
        void onTextScrollPause();
    }

    /**
     * dispatchMessage maps MSG_TEXT_RETRY to onTextPageReset, MSG_TEXT_DELAYED to
     * onTextPageDelayed, MSG_TEXT_END to onTextPageEnd and MSG_TEXT_ADVANCE to onTextPageFinish.
     */
    public interface TextPageCallback {
        void onTextPageReset();

        void onTextPageDelayed();

        void onTextPageFinish();

        void onTextPageEnd();
    }

    public static class MessageHandler extends Handler {
        /**
         * Soft references let the callbacks be reclaimed under memory pressure; once a reference
         * is cleared or collected, its codes are skipped without error.
         */
        public SoftReference<VideoScrollCallback> videoCallbackRef;
        public SoftReference<TextPageCallback> textCallbackRef;
        /**
         * Every dispatch is posted to this handler; clearCallbacks sets it to null, which makes
         * handleMessage stop forwarding.
         */
        public Handler mainHandler;

        public MessageHandler(Looper looper,
                              VideoScrollCallback videoScrollCallback,
                              TextPageCallback textPageCallback) {
            super(looper);
            // A null callback leaves its reference null, so dispatchMessage skips that whole group
            // of codes.
            if (videoScrollCallback != null) {
                this.videoCallbackRef = new SoftReference<>(videoScrollCallback);
            }
            if (textPageCallback != null) {
                this.textCallbackRef = new SoftReference<>(textPageCallback);
            }
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        /**
         * Takes an int, so it overloads rather than overrides Handler.dispatchMessage(Message);
         * the two groups handle disjoint codes, so each code reaches at most one method.
         */
        private void dispatchMessage(int what) {
            // 在主线程回调
            if (videoCallbackRef != null) {
                VideoScrollCallback callback = videoCallbackRef.get();
                if (callback != null) {
                    if (what == MSG_VIDEO_START) {
                        callback.onVideoScrollStart();
                    } else if (what == MSG_VIDEO_PAUSE) {
                        callback.onVideoScrollPause();
                    } else if (what == MSG_TEXT_START) {
                        callback.onTextScrollStart();
                    } else if (what == MSG_TEXT_PAUSE) {
                        callback.onTextScrollPause();
                    }
                }
            }
            if (textCallbackRef != null) {
                TextPageCallback callback = textCallbackRef.get();
                if (callback != null) {
                    if (what == MSG_TEXT_DELAYED) {
                        callback.onTextPageDelayed();
                    } else if (what == MSG_TEXT_RETRY) {
                        callback.onTextPageReset();
                    } else if (what == MSG_TEXT_END) {
                        callback.onTextPageEnd();
                    } else if (what == MSG_TEXT_ADVANCE) {
                        callback.onTextPageFinish();
                    }
                }
            }
        }

        /**
         * Removes pending worker messages and pending main-thread posts, then clears both
         * references, so nothing queued before this call reaches a callback.
         */
        public void clearCallbacks() {
            removeCallbacksAndMessages(null);
            if (videoCallbackRef != null) {
                videoCallbackRef.clear();
            }
            if (textCallbackRef != null) {
                textCallbackRef.clear();
            }
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (!isScrollMessage(msg)) {
                return;
            }
            // what is copied first because the Message is recycled once handleMessage returns, and
            // the lambda runs later.
            final int what = msg.what;
            if (mainHandler == null) {
                return;
            }
            mainHandler.post(() -> dispatchMessage(what));
        }
    }

    public HandlerThread thread;
    public MessageHandler handler;
    // 视频切换时间
    public long videoDelay = 1000L;
    // 文本滚动时间
    public long textDelay = 500L;


    /**
     * The handler is cleared first, which empties its queue and cuts the callbacks, and only then
     * does quitSafely end the worker looper; nulling both fields makes later calls, including a
     * second release, do nothing.
     */
    public void release() {
        if (handler != null) {
            handler.clearCallbacks();
            handler = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

    /**
     * Removing the pending code before rescheduling collapses repeated calls into one message
     * timed from the last call; advance and end use a fixed 500 ms, retry and delayed a fixed 1000
     * ms, not videoDelay or textDelay.
     */
    public void postTextAdvance() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_TEXT_ADVANCE);
        handler.sendEmptyMessageDelayed(MSG_TEXT_ADVANCE, 500L);
    }

    public void postTextEnd() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_TEXT_END);
        handler.sendEmptyMessageDelayed(MSG_TEXT_END, 500L);
    }

    public void postTextRetry() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_TEXT_RETRY);
        handler.sendEmptyMessageDelayed(MSG_TEXT_RETRY, 1000L);
    }

    /**
     * Pauses at once, then restarts the countdown: with videoDelay 1000, calls at 0 and 400 ms
     * send two pauses and one start at about 1400 ms.
     */
    public void startVideoScroll() {
        if (handler == null) {
            return;
        }

        handler.sendEmptyMessage(MSG_VIDEO_PAUSE);
        handler.removeMessages(MSG_VIDEO_START);
        handler.sendEmptyMessageDelayed(MSG_VIDEO_START, videoDelay);
    }

    public void postTextDelayed() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(MSG_TEXT_DELAYED);
        handler.sendEmptyMessageDelayed(MSG_TEXT_DELAYED, 1000L);
    }

    public void startTextScroll() {
        if (handler == null) {
            return;
        }

        handler.sendEmptyMessage(MSG_TEXT_PAUSE);
        handler.removeMessages(MSG_TEXT_START);
        handler.sendEmptyMessageDelayed(MSG_TEXT_START, textDelay);
    }

    /**
     * Cancels a pending start before the pause; a start already posted to the main thread still
     * runs before this pause.
     */
    public void pauseVideoScroll() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(MSG_VIDEO_START);
        handler.sendEmptyMessage(MSG_VIDEO_PAUSE);
    }

    public void pauseTextScroll() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(MSG_TEXT_START);
        handler.sendEmptyMessage(MSG_TEXT_PAUSE);
    }

    /**
     * ownerName is used only in the worker thread name.
     */
    public TextVideoScrollHelper(VideoScrollCallback videoScrollCallback,
                                 String ownerName) {
        // No text page callback is given, so the four text page codes are never delivered.
        this(videoScrollCallback, ownerName, null);
    }

    public TextVideoScrollHelper(VideoScrollCallback videoScrollCallback,
                                 String ownerName,
                                 TextPageCallback textPageCallback) {
        // 工作线程负责定时消息
        thread = new HandlerThread("HomeTextVideoScrollHelper_" + ownerName);
        // getLooper returns null for a thread that has not been started; once the thread is
        // started, it waits until the looper exists.
        thread.start();
        handler = new MessageHandler(thread.getLooper(), videoScrollCallback, textPageCallback);
    }

}
