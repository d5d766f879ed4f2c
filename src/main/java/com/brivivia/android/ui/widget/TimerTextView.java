/*
 * Shows the time left until endMillis. Once start() is called, it refreshes that from a
 * self-reposting tick on the view's message queue until the time runs out or stop() is called.
 * setEndTime normalises its input to an absolute millisecond time, and updateText formats days and
 * HH:mm:ss. When a digit colour is set, updateText gives each run of digits a DigitBoxSpan, which
 * draws a box and the coloured digits. The running flag survives detach, so onAttachedToWindow
 * restarts a countdown that detaching paused.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * A countdown to an end time, shown as "N天 HH:mm:ss" (the days only while there are some) and
 * updated every second from start() until stop() or the end. An end time of 10^9 or more is a
 * moment (seconds, or milliseconds when larger than 10^11); a smaller one is the seconds left.
 */
public class TimerTextView extends TextView {

    public static final long MOMENT_THRESHOLD = 1_000_000_000L;

    /**
     * Absolute end time in epoch milliseconds, compared with System.currentTimeMillis().
     */
    public long endMillis;
    /**
     * Set by start and cleared by stop or by the tick once time is up. Kept across detach so that
     * reattaching resumes the countdown.
     */
    public boolean running;
    /**
     * Colour of the digits; 0 keeps the text colour.
     */
    public int digitColor;
    /**
     * The box each number stands in; null: none.
     */
    public Drawable digitBox;
    /**
     * Updates the text, then reposts itself one second later while running and time remains. The
     * last tick shows 00:00:00 and clears running.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateText();
            if (running && getRemainingMillis() > 0) {
                postDelayed(this, 1000);
            } else {
                running = false;
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndTime(long endTime) {
        // For example, 5·10^9 is taken as seconds and multiplied by 1000, 5·10^12 is kept as
        // milliseconds, and 3600 means one hour from now. Negative durations become 0.
        if (endTime >= MOMENT_THRESHOLD) {
            endMillis = endTime > 100 * MOMENT_THRESHOLD ? endTime : endTime * 1000;
        } else {
            endMillis = System.currentTimeMillis() + Math.max(0, endTime) * 1000;
        }
        // The text updates at once, but the countdown advances only after start().
        updateText();
    }

    /**
     * Text size in sp, the digits' colour and the box each number stands in, and the separators' colour.
     */
    public void initStyle(int textSizeSp, int digitColorRes, int digitBoxRes, int separatorColorRes) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // The plain text colour applies to the separators and the day suffix; digits get
        // digitColor through spans.
        setTextColor(ContextCompat.getColor(getContext(), separatorColorRes));
        digitBox = ContextCompat.getDrawable(getContext(), digitBoxRes);
        // updateText treats digitColor 0 (fully transparent) as unset and shows plain text.
        digitColor = ContextCompat.getColor(getContext(), digitColorRes);
        updateText();
    }

    public void start() {
        // Removing a pending tick first keeps repeated start calls from running two chains that
        // each tick every second.
        removeCallbacks(tick);
        running = true;
        // Runs the first tick immediately, so the text is current at once.
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public long getRemainingMillis() {
        return Math.max(0, endMillis - System.currentTimeMillis());
    }

    public void updateText() {
        // Rounds up to whole seconds, so 0.2 s left still shows 00:00:01 and 00:00:00 appears only
        // at the end. For example, 90061000 ms is 90061 s, which gives 1天 01:01:01.
        long seconds = (getRemainingMillis() + 999) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
        String text = days > 0 ? days + "天 " + time : time;
        if (digitColor == 0) {
            setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Finds runs of consecutive digits and gives each run one span, so "01" is boxed as a unit
        // while ':' and spaces stay plain. After a run, i skips the following character, which is
        // never a digit.
        for (int i = 0, end; i < text.length(); i = end + 1) {
            for (end = i; end < text.length() && Character.isDigit(text.charAt(end)); end++) {
            }
            if (end > i) {
                builder.setSpan(new DigitBoxSpan(), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /** A number in the digits' colour, standing in its box. */
    public class DigitBoxSpan extends ReplacementSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Widens each run by half the text size, a quarter on each side, to make room for the
            // box. At 40 px text, 60 px of digits take 80 px.
            return Math.round(paint.measureText(text, start, end) + 2 * paint.getTextSize() / 4);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float pad = paint.getTextSize() / 4;
            if (digitBox != null) {
                // The box runs from pad/2 before the digits to pad/2 after them, inside the
                // reserved width, and covers the full line height.
                digitBox.setBounds(Math.round(x + pad / 2), top, Math.round(x + paint.measureText(text, start, end) + pad * 1.5f), bottom);
                digitBox.draw(canvas);
            }
            // Digits are drawn after the box so they lie on top, shifted by pad to sit centred in
            // the widened space.
            paint.setColor(digitColor);
            canvas.drawText(text, start, end, x + pad, y, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick while detached but leaves running set, so onAttachedToWindow can resume
        // it.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start recomputes the text from endMillis, so the display stays correct after time spent
        // detached.
        if (running) {
            start();
        }
    }
}
