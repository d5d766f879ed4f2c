/*
 * A RecyclerView that adds nothing to the two layout constructors, so whoever uses it must set its
 * layout manager and adapter.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The game detail's list of exclusive benefits.
 */
public class GameDetailExclusiveBenefitHView extends RecyclerView {

    public GameDetailExclusiveBenefitHView(Context context) {
        super(context);
    }

    public GameDetailExclusiveBenefitHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
