/*
 * Adds a background HandlerThread to each presenter. The worker send methods queue messages on
 * WorkerHandler, which calls onWorkerMessage on that thread through a weak reference. release runs
 * the base cleanup and then quits the worker looper.
 */
package app.page;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 在后台线程处理消息
 */
public abstract class BaseWorkerPresenter<V> extends BaseReceiverPresenter<V> {

    public HandlerThread thread;
    public WorkerHandler workerHandler;


    @Override
    public void release() {
        super.release();
        // Looper.quit discards every pending message, delayed ones included, so work queued before
        // release does not run.
        if (workerHandler != null && workerHandler.getLooper() != null) {
            workerHandler.getLooper().quit();
        }
    }

    /**
     * Runs on the background thread, not the main thread.
     */
    public void onWorkerMessage(Message msg) {
    }


    public BaseWorkerPresenter() {
        this(null);
    }

    /**
     * super(data) runs first, so onRegisterActions executes before thread and workerHandler exist and
     * must not use the worker methods.
     */
    public BaseWorkerPresenter(V data) {
        super(data);
        thread = new HandlerThread("background worker:" + getClass().getSimpleName());
        thread.start();
        workerHandler = new WorkerHandler(this, thread.getLooper());
    }

    public Message obtainWorkerMessage() {
        return workerHandler.obtainMessage();
    }

    public void removeWorkerMessages(int what) {
        workerHandler.removeMessages(what);
    }

    public void sendWorkerMessage(Message msg) {
        workerHandler.sendMessage(msg);
    }

    public void sendWorkerEmptyMessage(int what) {
        workerHandler.sendEmptyMessage(what);
    }

    public void sendWorkerEmptyMessageDelayed(int what, long delayMillis) {
        workerHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * A weak reference lets the presenter be collected while messages are still queued; those
     * messages are then ignored.
     */
    public static class WorkerHandler extends Handler {

        public final WeakReference<BaseWorkerPresenter> ref;

        public WorkerHandler(BaseWorkerPresenter proxy, Looper looper) {
            super(looper);
            ref = new WeakReference<>(proxy);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ref.get() != null) {
                ref.get().onWorkerMessage(msg);
            }
        }
    }

}
