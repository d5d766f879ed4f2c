/*
 * Holds items handed over from the queue and draws them on a Canvas through ItemRenderer instances
 * keyed by item type (1 for list, 2 for grid). addItems appends to pendingItems on the handler's
 * thread, while draw runs on whichever thread supplies the canvas. RenderThread polls isIdle to
 * decide whether to request a redraw. initSlots must run before drawing, because each drawn item
 * is bound to slots[item.getSlotIndex()].
 */
package app.render2;

import android.content.Context;
import android.graphics.Canvas;

import app.render.callback.RenderListener;
import app.render.drawer.GridItemRenderer;
import app.render.drawer.ItemRenderer;
import app.render.drawer.ListItemRenderer;
import app.render.item.RenderItem;
import app.render.slot.RenderSlot;
import app.text.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class RenderDispatcher {

    public Context context;
    public RenderSlot[] slots;
    public HashMap<Integer, ItemRenderer> renderers = new HashMap<>();
    public volatile ArrayList<RenderItem> pendingItems = new ArrayList<>();
    public boolean drawing;
    public RenderListener listener;

    public RenderDispatcher(Context context) {
        // Keeps the application context, so the dispatcher does not hold the caller's context.
        this.context = context.getApplicationContext();
        initRenderers();
        // Renderers start disabled until setRenderersEnabled(true) is called.
        setRenderersEnabled(false);
    }

    /**
     * The slot count is height divided by 40 dp, rounded down. For example, if 40 dp is 120 px and
     * height is 1000 px, this gives 8 slots at offsets 0, 120, …, 840, and the leftover 40 px are
     * unused.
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
     * Items remain in the list after drawing; only invalid ones are removed. The method is
     * synchronized, so two draws cannot walk the list at once.
     */
    public final synchronized void drawItems(ArrayList<RenderItem> items, Canvas canvas) {
        drawing = true;
        // Returns with drawing still true; isIdle resets it once the list is empty.
        if (items == null || items.size() == 0)
            return;
        // At most 30 items are drawn per pass; invalid items are dropped from the list
        for (int i = 0; i < ((items.size() > 30) ? 30 : items.size()); i++) {
            RenderItem item = items.get(i);
            if (item.isValid()) {
                ItemRenderer renderer = getRenderer(item);
                // The slot index must lie within the array built by initSlots.
                RenderSlot slot = slots[item.getSlotIndex()];
                slot.bind(item);
                if (item.isVisible()) {
                    drawItem(item, renderer, canvas, slot);
                }
            } else {
                // i is stepped back after a removal so the item that moves into slot i is not
                // skipped; the 30-item cap is re-evaluated on every pass.
                items.remove(i);
                i -= 1;
            }
        }
        drawing = false;
    }

    /**
     * Returns null for a type with no registered renderer.
     */
    public final ItemRenderer getRenderer(RenderItem item) {
        int type = item.getType();
        return renderers.get(type);
    }

    public void setRenderersEnabled(boolean enabled) {
        for (Integer key : renderers.keySet()) {
            renderers.get(key).setEnabled(enabled);
        }
    }

    public void setRenderersVisible(boolean visible) {
        for (Integer key : renderers.keySet()) {
            renderers.get(key).setVisible(visible);
        }
    }

    public final void initRenderers() {
        ListItemRenderer listRnd = new ListItemRenderer();

        GridItemRenderer gridRnd = new GridItemRenderer();

        renderers.put(2, gridRnd);
        renderers.put(1, listRnd);
    }

    /**
     * Also resets drawing to false when nothing is pending.
     */
    public boolean isIdle() {
        if (pendingItems == null || pendingItems.size() == 0) {
            drawing = false;
            return true;
        }
        return false;
    }

    /**
     * Null or empty lists are ignored; other items are appended after those already pending.
     */
    public void addItems(ArrayList<RenderItem> items) {
        if (items != null && items.size() > 0)
            pendingItems.addAll(items);
    }

    public void draw(Canvas canvas) {
        drawItems(pendingItems, canvas);
    }

    public final void drawItem(RenderItem item, ItemRenderer renderer, Canvas canvas, RenderSlot slot) {
        renderer.draw(canvas, item, slot);
    }

    public void setListener(RenderListener listener) {
        this.listener = listener;
    }
}
