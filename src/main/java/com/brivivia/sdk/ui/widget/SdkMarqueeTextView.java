/*
 * A single-line TextView set to marquee without end; TextView runs a marquee only while the view
 * is selected, so startMarquee selects it and restartMarquee toggles selection.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls its text sideways (marquee) once started.
 */
public class SdkMarqueeTextView extends TextView {

    public SdkMarqueeTextView(Context context) {
        this(context, null);
    }

    public SdkMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startMarquee() {
        setSelected(true);
    }

    /**
     * Starts the scrolling over from the beginning of the text.
     */
    public void restartMarquee() {
        // Deselecting stops the marquee, so selecting again starts it over from the beginning.
        setSelected(false);
        setSelected(true);
    }
}
