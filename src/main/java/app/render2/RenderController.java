/*
 * Links a RenderQueue and a RenderDispatcher through an Android Handler created on the thread that
 * calls createHandler, since a Handler built without a Looper uses the current thread's Looper.
 * sendItem posts what=2 messages that insert an item into the queue. A self-rescheduling what=1
 * message moves queued items to the dispatcher every 100 ms. sendItem has no effect until
 * createHandler has run; release stops the polling and clears the queue.
 */
package app.render2;

import android.os.Handler;
import android.os.Message;

import app.render.item.RenderItem;

import java.util.ArrayList;

public class RenderController {

    /**
     * Stays null until createHandler runs, and sendItem checks for this.
     */
    public RenderHandler handler;
    public RenderDispatcher renderer;
    public RenderQueue queue;

    public RenderController(RenderQueue queue, RenderDispatcher renderer) {
        this.renderer = renderer;
        this.queue = queue;
    }

    public static RenderDispatcher getRenderer(RenderController controller) {
        return controller.renderer;
    }

    public static RenderQueue getQueue(RenderController controller) {
        return controller.queue;
    }

    /**
     * The slot value becomes the insert index in RenderQueue.addItem, where -1 or lower appends.
     * Calls made before createHandler are dropped.
     */
    public void sendItem(int slot, RenderItem item) {
        if(handler != null) {
            RenderMessage message = new RenderMessage();
            message.slot = slot;
            message.item = item;
            Message msg = handler.obtainMessage();
            msg.obj = message;
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * The renderer is nulled first, so a what=1 message already being handled does not reschedule.
     * Pending what=2 messages remain queued but are ignored once the owner is cleared.
     */
    public void release() {
        renderer = null;
        if(handler != null) {
            handler.removeMessages(1);
            handler.clearOwner();
        }
    }

    public void createHandler() {
        handler = new RenderHandler(this);
    }

    public static class RenderMessage {
        public int slot;
        public RenderItem item;
    }

    public static class RenderHandler extends Handler {
        /**
         * Delay in milliseconds between what=1 polling passes.
         */
        public final int interval = 100;
        public RenderController owner;

        public RenderHandler(RenderController owner) {
            super();
            this.owner = owner;
            // Construction queues the first what=1 message, which starts the polling loop.
            obtainMessage(1).sendToTarget();
        }

        /**
         * Empties the owner's queue and then detaches from it, so later messages of either kind do
         * nothing.
         */
        public void clearOwner() {
            if(owner != null) {
                if(owner.getQueue(owner) != null) {
                    owner.getQueue(owner).clear();
                }
                owner = null;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Move queued items to the renderer, then poll again after the interval
                    if (owner != null && owner.getRenderer(owner) != null) {
                        if (owner.getQueue(owner) != null) {
                            ArrayList<RenderItem> result = owner.getQueue(owner).takeItems();
                            if (result != null) {
                                owner.getRenderer(owner).addItems(result);
                            }
                        }
                        Message message = obtainMessage();
                        message.what = 1;
                        sendMessageDelayed(message, interval);
                    }
                    break;
                case 2:
                    if (owner != null) {
                        if(msg.obj instanceof RenderMessage) {
                            RenderMessage message = (RenderMessage) msg.obj;
                            owner.getQueue(owner).addItem(message.slot, message.item);
                        }
                    }
                    break;
            }
        }
    }


}
