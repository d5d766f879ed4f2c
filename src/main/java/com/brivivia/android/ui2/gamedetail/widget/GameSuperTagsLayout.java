/*
 * Adds no behaviour of its own: it is a plain LinearLayout under its own type, and both
 * constructors only pass through to it.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The tag area of the game intro dialog.
 */
public class GameSuperTagsLayout extends LinearLayout {

    public GameSuperTagsLayout(Context context) {
        super(context);
    }

    public GameSuperTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
