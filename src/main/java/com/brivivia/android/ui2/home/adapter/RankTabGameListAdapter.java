/*
 * Turns on the download button and the intro of HomeSmallGameListAdapter, leaving only rank
 * numbering to the caller.
 */
package com.brivivia.android.ui2.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The games of a rank tab: HomeSmallGameListAdapter's rows with the download button and intro,
 * numbered when showRank.
 */
public class RankTabGameListAdapter extends HomeSmallGameListAdapter {

    public RankTabGameListAdapter(boolean showRank, RecyclerView recyclerView) {
        super(showRank, recyclerView, true, true);
    }
}
