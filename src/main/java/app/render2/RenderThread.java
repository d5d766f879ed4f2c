/*
 * Runs a loop that calls invalidate on a weakly held target whenever the dispatcher has pending
 * items and the loop is not paused; otherwise it sleeps 100 ms. draw forwards a canvas to the
 * dispatcher. stopRender ends the loop and detaches both the target and the dispatcher.
 */
package app.render2;

import android.graphics.Canvas;

import app.render.target.RenderTarget;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class RenderThread extends Thread {
    public boolean paused = false;
    public RenderDispatcher renderer;
    /**
     * A weak reference, so this thread does not keep the target alive.
     */
    public volatile WeakReference<RenderTarget> targetRef;
    public boolean running;
    public ReentrantLock lock = new ReentrantLock();

    public RenderThread(RenderDispatcher renderer, RenderTarget target) {
        this.renderer = renderer;
        targetRef = new WeakReference<>(target);
        this.running = true;
    }

    public void draw(Canvas canvas) {
        if (renderer != null) {
            renderer.draw(canvas);
        }
    }

    public void stopRender() {
        running = false;
        targetRef.clear();
        // Interrupting wakes a sleeping loop, so it sees running as false without waiting out the
        // full sleep.
        this.interrupt();
        renderer = null;
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            // While items are pending, invalidate is requested on every pass with no sleep in
            // between.
            if (!renderer.isIdle() && !paused) {
                lock.lock();
                try {
                    if (targetRef != null && targetRef.get() != null) {
                        targetRef.get().invalidate();
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
