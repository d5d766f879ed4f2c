/*
 * Adds no behavior of its own: it only fixes the four HomeSmallGameListAdapter constructor
 * arguments to true, null, true and false.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;

/**
 * The games of a game ranking: numbered game rows with their class and download button.
 */
public class AppRankAdapter extends HomeSmallGameListAdapter {

    public AppRankAdapter() {
        super(true, null, true, false);
    }
}
