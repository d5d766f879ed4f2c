/*
 * Keeps the items, the selected index and a drag offset in pixels; onDraw paints five rows centred
 * on the selected item, shifted by the offset, and onTouchEvent moves the selection whenever the
 * offset passes half an item, keeping the remainder. Releasing or cancelling snaps the offset to
 * zero and reports the current item even if unchanged. setData and setSelected never notify the
 * listener.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected item in the middle, two neighbours above and below. A
 * vertical drag turns the wheel one item per item height; on release the listener hears the item
 * that stopped in the middle. Without loop the wheel stops at the first and last items.
 */
public class PickerView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    /**
     * Always a valid index into data while data is not empty, which is why setData resets it to 0.
     */
    private int selected;
    private boolean loop = true;
    private OnSelectListener listener;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Pixels the wheel is dragged from the selected item's resting place; the move handling keeps
     * it within about half an item, except at the ends of a non-looping wheel.
     */
    private float offset;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(18 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#AAAAAA"));
        normalPaint.setTextSize(14 * density);
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Replaces the items and selects the first; a null list empties the wheel.
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    /**
     * Selects the item with this text; an unknown text leaves the selection as it is.
     */
    public void setSelected(String text) {
        setSelected(data.indexOf(text));
    }

    /**
     * The text of the selected item, "" when the wheel is empty.
     */
    public String getCurrentSelected() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    private float itemHeight() {
        // The height is floored at 1 so the item height is never zero, which keeps the move loops,
        // stepping by an item height, from running forever before layout.
        return Math.max(1, getHeight()) / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for twice the selected text size per row: at density 2 the text is 36 px, so the
        // wanted height is 360 px, 72 px per item.
        int height = (int) (VISIBLE_ITEMS * selectedPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float item = itemHeight();
        float centerY = getHeight() / 2f + offset;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = selected + i;
            if (loop) {
                // Wraps negative indexes too: with 10 items and selected 0, the row two above
                // shows (-2 % 10 + 10) % 10 = 8.
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row's
            // middle instead of sitting them on it.
            float baseline = centerY + i * item - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming the down event is what lets the view receive the moves and the release.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With 72 px items, a 40 px drag down passes 36, selects the previous item and
                // leaves the offset at -32; one move may pass several items, and at a non-looping
                // end the offset just grows until release.
                float item = itemHeight();
                // Dragging down by an item height brings the previous item to the middle.
                while (offset > item / 2 && (loop || selected > 0)) {
                    selected = loop ? (selected - 1 + data.size()) % data.size() : selected - 1;
                    offset -= item;
                }
                while (offset < -item / 2 && (loop || selected < data.size() - 1)) {
                    selected = loop ? (selected + 1) % data.size() : selected + 1;
                    offset += item;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(getCurrentSelected());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
