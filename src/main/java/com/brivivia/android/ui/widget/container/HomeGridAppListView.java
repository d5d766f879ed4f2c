/*
 * Reuses the topic row's adapter, 72dp cells and tap handling, and replaces only the layout
 * manager with a three-column grid, so six games fill two rows.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Six games of a class in a grid of three columns (icon and name, as the topic row shows them); a
 * tap opens the game's detail.
 */
public class HomeGridAppListView extends HomeTopicGameHView {

    public HomeGridAppListView(Context context) {
        super(context);
    }

    public HomeGridAppListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }
}
