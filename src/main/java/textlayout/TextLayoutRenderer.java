/*
 * Places a render item into one randomly chosen slot, then measures its text and sets its size,
 * start x and top. render picks the slot and stores the index on the item before layoutText
 * measures it. An item that is already assigned is skipped by render, and one already laid out is
 * skipped by layoutText, so repeat calls do no work. Measuring changes the renderer's TextPaint
 * text size for each item.
 */
package textlayout;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import renderitem.RenderItem;

import renderslot.RenderSlot;

import app.text.SharedTextPaint;

import java.util.Random;

public class TextLayoutRenderer implements TextRenderer {

    public Context context;
    public TextPaint paint;
    public Random random = new Random();

    public TextLayoutRenderer(Context context) {
        this.context = context;
        paint = SharedTextPaint.getPaint();
    }

    @Override
    public synchronized void render(RenderItem item, RenderSlot[] slots) {
        // When slots is non-null it must also be non-empty, because Random.nextInt(0) throws
        // IllegalArgumentException.
        if (item.isAssigned() || slots == null) return;

        int index = pickIndex(slots);
        // The index is stored before the null-slot check, so a null entry leaves the item with a
        // slot index but not laid out.
        item.setSlotIndex(index);
        RenderSlot slot = slots[index];
        if (slot == null) return;

        layoutText(item, slot);
    }

    public final void layoutText(RenderItem item, RenderSlot slot) {
        if (item.isLaidOut()) return;

        CharSequence text = item.text;
        if (!TextUtils.isEmpty(text)) {
            paint.setTextSize(item.textSize);
            // The layout width is the text's unwrapped width, rounded up, so the text is not
            // wrapped to fit a narrower box.
            StaticLayout staticLayout = new StaticLayout(text, paint, (int) Math.ceil(Layout.getDesiredWidth(text, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            // Total width adds base, both margins, both paddings, the icon and its gap, and the
            // text width. For example, with base 0, margins 4+4, paddings 6+6, icon 20, icon gap 2
            // and text 50, the width is 92.
            int w = (int)(item.getBaseWidth() + item.marginLeft + item.paddingLeft + item.iconWidth + item.iconPadding + item.paddingRight + staticLayout.getWidth() + item.marginRight);
            item.setWidth(w);

            float innerH = staticLayout.getHeight() + item.paddingTop + item.paddingBottom;
            // The icon sets the height only when an icon exists and is taller than text plus
            // vertical padding. For example, text 30 plus padding 10 gives 40, and an icon of 48
            // wins, so the height is base+48.
            if (item.icon != null && item.iconHeight > innerH) {
                item.setHeight((int)(item.getBaseHeight() + item.iconHeight));
            } else {
                item.setHeight((int)(item.getBaseHeight() + innerH));
            }
        }

        // Direction 1 starts at x equal to the slot width; direction 2 starts at minus the item
        // width; any other value leaves the start x unchanged.
        if (item.getDirection() == 1) {
            item.setStartX(slot.width);
        } else if (item.getDirection() == 2) {
            item.setStartX(-item.getWidth());
        }

        item.setPositioned(true);
        item.setTop(slot.top);
        item.setLaidOut(true);
    }

    /**
     * Only the context is dropped; the paint and the Random are kept.
     */
    public void release() {
        context = null;
    }

    /**
     * Uniform over 0 to length-1.
     */
    public final int pickIndex(RenderSlot[] slots) {
        return random.nextInt(slots.length);
    }
}
