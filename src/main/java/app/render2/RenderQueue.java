/*
 * Buffers RenderItems in two lists before they go to the dispatcher. addItem inserts into
 * pendingItems while holding a ReentrantLock. takeItems, synchronized on the queue, drains one
 * list and passes each item with the slots to the TextRenderer listener. setListener and initSlots
 * must run before takeItems.
 */
package app.render2;

import android.content.Context;

import app.render.item.RenderItem;
import app.render.slot.RenderSlot;
import app.text.ScreenUtils;

import textlayout.TextRenderer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class RenderQueue {

    public volatile ArrayList<RenderItem> pendingItems = new ArrayList<>();
    public volatile ArrayList<RenderItem> displayItems = new ArrayList<>();

    public Context context;
    public RenderSlot[] slots;
    public TextRenderer listener;
    public ReentrantLock lock = new ReentrantLock();

    public RenderQueue(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * An index of 0 or more inserts at that position and shifts later items; -1 or lower appends.
     * ArrayList.add throws if the index is greater than the current size.
     */
    public void addItem(int index, RenderItem item) {
        lock.lock();
        try {
            if (index > -1)
                pendingItems.add(index,item);
            else
                pendingItems.add(item);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Also drops the context that initSlots uses to size the slots.
     */
    public void clear() {
        displayItems.clear();
        pendingItems.clear();
        context = null;
    }

    public synchronized ArrayList<RenderItem> takeItems() {
        if (isEmpty())
            return null;
        // Display items are served before pending ones; the chosen list is drained completely
        ArrayList<RenderItem> items = displayItems.size() > 0 ? displayItems : pendingItems;
        ArrayList<RenderItem> result = new ArrayList<>();
        while (((items.size() > 30) ? 30 : items.size()) > 0) {
            RenderItem item = items.get(0);
            // Items leave from index 0, so they are handed over in insertion order, and each is
            // passed to the listener before removal.
            listener.render(item, slots);
            result.add(item);
            items.remove(0);
        }
        if (result.size() > 0)
            return result;
        return null;
    }

    /**
     * Builds the same layout as the dispatcher's initSlots: height divided by 40 dp, rounded down,
     * gives the slot count.
     */
    public void initSlots(int type, int height) {
        int slotHeight = ScreenUtils.dp2px(context, 40);
        int count = height / slotHeight;
        slots = new RenderSlot[count];
        for (int i = 0; i < count; i++) {
            RenderSlot slot = new RenderSlot();
            slot.type = type;
            slot.size = slotHeight;
            slot.offset = i * slotHeight;
            slots[i] = slot;
        }
    }

    /**
     * True only when both lists are empty; takeItems then returns null.
     */
    public boolean isEmpty() {
        return displayItems.size() == 0 && pendingItems.size() == 0;
    }

    public void setListener(TextRenderer listener) {
        this.listener = listener;
    }
}
