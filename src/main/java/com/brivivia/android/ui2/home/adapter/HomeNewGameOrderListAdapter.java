/*
 * Sets the row flags of the reservation list and adds a keyword search over game names that steps
 * forward through the list, scrolling to each match.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The new-game reservation list (jump 93): each game with its video, launch date, reservation
 * count, classes and size, and its reserve/download button.
 */
public class HomeNewGameOrderListAdapter extends HomeNewGameListAdapter {

    /** The position the last search stopped at. */
    public int searchPosition = -1;

    public HomeNewGameOrderListAdapter(RecyclerView recyclerView) {
        // The flags in order are: download on, video on, rank number off, reservation count on,
        // launch date on, and an info line of class then size.
        super(recyclerView, true, true, false, true, true, new int[]{INFO_CLASS, INFO_SIZE});
    }

    /**
     * Scrolls to the next game whose name holds the keyword: from the top when fromStart, else
     * after the one found last. Returns its position, or -1.
     */
    public int search(String keyword, boolean fromStart) {
        if (TextUtils.isEmpty(keyword)) {
            return -1;
        }
        // searchPosition starts at -1, so a first search without fromStart also begins at 0; after
        // a hit at 3, the next search starts at 4.
        int start = fromStart ? 0 : searchPosition + 1;
        for (int i = Math.max(0, start); i < getItemCount(); i++) {
            AppInfo appInfo = getItem(i);
            if (appInfo != null && appInfo.getAppName() != null && appInfo.getAppName().contains(keyword)) {
                searchPosition = i;
                if (recyclerView != null) {
                    // Adapter positions include the header rows, so item i sits at position i +
                    // headerCount.
                    recyclerView.scrollToPosition(i + headerCount);
                }
                return i;
            }
        }
        // A miss leaves searchPosition unchanged, so the next search without fromStart begins from
        // the same place.
        return -1;
    }
}
