/*
 * A RecyclerView subclass that adds no behavior of its own; both constructors only forward their
 * arguments, and the attribute one is what layout inflation uses.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of game classes in the class-choice dialogs.
 */
public class GameClassHView extends RecyclerView {

    public GameClassHView(Context context) {
        super(context);
    }

    public GameClassHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
