/*
 * Draws an on/off switch and holds its state in toggleOn. Every change goes through
 * setToggleState(on, notify), which stores the state, redraws and optionally calls the listener. A
 * click calls toggle, which always notifies. revertToggle flips the state back silently, so a
 * listener that refuses a change can undo it without being called again. onMeasure asks for 44 by
 * 24 dp unless the parent fixes the size, and onDraw paints the track colour and knob position
 * from toggleOn.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A tap toggles it and tells the
 * listener; setToggleOn/Off set it from code and tell the listener only when asked to.
 */
public class SwitchButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(View view, boolean isOn);
    }

    public boolean toggleOn;
    public OnToggleChangedListener listener;
    /**
     * Shared paint and rect are reused across draws so onDraw allocates nothing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Clicks are wired here, so a tap calls toggle() and the listener hears every tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the state and tells the listener.
     */
    public void toggle() {
        setToggleState(!toggleOn, true);
    }

    public void setToggleOn(boolean notify) {
        setToggleState(true, notify);
    }

    public void setToggleOff(boolean notify) {
        setToggleState(false, notify);
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setToggleState(boolean on) {
        setToggleState(on, false);
    }

    /**
     * The listener fires even when the state does not change, for example setToggleOn(true) while
     * already on.
     */
    public void setToggleState(boolean on, boolean notify) {
        toggleOn = on;
        invalidate();
        if (notify && listener != null) {
            listener.onToggleChanged(this, on);
        }
    }

    /**
     * Flips the state back without telling the listener, after a change was refused.
     */
    public void revertToggle() {
        setToggleState(!toggleOn, false);
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the parent, caps at an at-most limit, and otherwise
        // uses 44dp by 24dp.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The track ends are half circles. The knob radius is h/2 - 0.1h = 0.4h, so at h = 24 it
        // is 9.6 and leaves a 2.4 margin. The knob centre sits one track radius in from the left
        // or right end.
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.parseColor("#FF7A1A") : Color.parseColor("#D8D8D8"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobX = toggleOn ? w - radius : radius;
        canvas.drawCircle(knobX, radius, radius - h * 0.1f, paint);
    }
}
