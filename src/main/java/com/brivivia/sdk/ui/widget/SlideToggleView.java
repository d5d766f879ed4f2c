/*
 * Builds a slide-to-confirm bar in code: a rounded track, a centred hint and a round 44dp knob at
 * the start edge. onTouchEvent drives the whole interaction. A press on or left of the knob starts
 * a drag that moves the knob by translationX, clamped to the track. Moving the knob fades the hint
 * and reports alpha, total and moved distance to the listener. On release the listener's onToggled
 * fires only if the knob reached the end; otherwise the knob animates back and the hint becomes
 * fully visible again.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A slide-to-confirm bar: the user drags the knob from left to right. While dragging the listener
 * hears the distance (and a fading alpha for the hint); reaching the end toggles, letting go
 * earlier slides the knob back.
 */
public class SlideToggleView extends FrameLayout {

    public interface OnSlideToggleListener {
        void onSliding(SlideToggleView sv, int alpha, int totalDistance, int moveDistance);

        void onToggled(SlideToggleView sv);
    }

    /**
     * hintView and knobView are created once in the constructor, so they are never null after
     * construction.
     */
    public final TextView hintView;
    public final View knobView;
    public OnSlideToggleListener listener;
    /**
     * X of the press; each move measures the knob offset from here, not from the knob's current
     * position.
     */
    public float downX;
    /**
     * True only between a press that hit the knob and the following up or cancel; move and up do
     * nothing while it is false.
     */
    public boolean dragging;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable track = new GradientDrawable();
        track.setColor(0x33000000);
        track.setCornerRadius(24 * density);
        setBackground(track);
        hintView = new TextView(context);
        hintView.setText("向右滑动解除");
        hintView.setTextColor(Color.WHITE);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        knobView = new View(context);
        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(Color.WHITE);
        knobView.setBackground(knob);
        int size = (int) (44 * density);
        addView(knobView, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
    }

    public void setSlideToggleListener(OnSlideToggleListener listener) {
        this.listener = listener;
    }

    /**
     * The knob's travel: track width minus knob width, never negative (0 before layout or when the
     * knob is wider than the track).
     */
    public int getTotalDistance() {
        return Math.max(0, getWidth() - knobView.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // getRight() ignores translationX, so this compares against the knob's resting
                // position. Returning false for a press further right makes Android send this view
                // no more events of that gesture.
                dragging = event.getX() <= knobView.getRight();
                downX = event.getX();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int total = getTotalDistance();
                    // The offset is clamped to [0, total], so dragging left of the start or past
                    // the end pins the knob.
                    int move = (int) Math.max(0, Math.min(total, event.getX() - downX));
                    knobView.setTranslationX(move);
                    // Integer arithmetic: total 200 and move 50 give 255 - 12750/200 = 255 - 63 =
                    // 192, and the hint alpha becomes 192/255.
                    int alpha = total > 0 ? 255 - 255 * move / total : 255;
                    hintView.setAlpha(alpha / 255f);
                    if (listener != null) {
                        listener.onSliding(this, alpha, total, move);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int total = getTotalDistance();
                    // Reaching the end means the clamped move equalled total. Cancel is handled
                    // like up, so a cancelled gesture at the end also toggles. On toggle the knob
                    // is left at the end and the hint stays faded.
                    if (total > 0 && knobView.getTranslationX() >= total) {
                        if (listener != null) {
                            listener.onToggled(this);
                        }
                    } else {
                        knobView.animate().translationX(0).start();
                        hintView.setAlpha(1f);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
