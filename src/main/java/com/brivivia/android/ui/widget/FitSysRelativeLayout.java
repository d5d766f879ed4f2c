package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of full-screen pages drawn under a transparent status bar; the page's own status-bar
 * spacer view makes room for the bar.
 */
public class FitSysRelativeLayout extends RelativeLayout {

    public FitSysRelativeLayout(Context context) {
        super(context);
    }

    public FitSysRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
