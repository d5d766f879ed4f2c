/*
 * All row binding comes from HomeSmallGameListAdapter; this class only chooses its constructor
 * flags, passing true as the first where NewUiGameListAdapter passes false.
 */
package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;

/**
 * The week's new-game ranking: numbered game rows with their intro and download button.
 */
public class NewUiGameOnewWeekListAdapter extends HomeSmallGameListAdapter {

    public NewUiGameOnewWeekListAdapter(RecyclerView recyclerView) {
        super(true, recyclerView, true, true);
    }
}
