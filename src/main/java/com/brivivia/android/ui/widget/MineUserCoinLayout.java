/*
 * A LinearLayout for the coin card whose only addition is setImgBackground, which sets the given
 * drawable as the card's whole background, replacing any earlier one.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The mine tab's card of the user's coins, drawn on the picture of the user's grade.
 */
public class MineUserCoinLayout extends LinearLayout {

    public MineUserCoinLayout(Context context) {
        super(context);
    }

    public MineUserCoinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
