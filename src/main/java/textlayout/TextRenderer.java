/*
 * Contract for placing one render item into one of the given slots.
 */
package textlayout;

import renderitem.RenderItem;

import renderslot.RenderSlot;

public interface TextRenderer {
    void render(RenderItem item, RenderSlot[] slots);
}
