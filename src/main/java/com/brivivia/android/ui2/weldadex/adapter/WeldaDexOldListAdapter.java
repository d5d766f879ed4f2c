/*
 * The same base adapter with the class and players info fields; it overrides no binding methods,
 * so the base decides the row layout.
 */
package com.brivivia.android.ui2.weldadex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

/**
 * The game library's games in its older layout (classes down the side): plain rows with the
 * classes and players, and the download button.
 */
public class WeldaDexOldListAdapter extends BaseGameInfoListAdapter {

    public WeldaDexOldListAdapter(RecyclerView recyclerView) {
        super(true, recyclerView, false, false, new int[]{INFO_CLASS, INFO_PLAYERS});
    }
}
