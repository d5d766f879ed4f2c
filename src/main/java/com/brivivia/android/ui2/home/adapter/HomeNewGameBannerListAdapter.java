/*
 * Shows banner entries with the new-game row layout by handing row creation and binding to an
 * inner HomeNewGameListAdapter, which reads only the game inside each banner. Before each bind the
 * inner adapter gets this adapter's page source and info, so the download buttons of its rows
 * count for this list's page.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.BannerInfo;

/**
 * The recently launched games (10109): one row per entry, showing the entry's game as the
 * new-game rows do (video, launch date, info line, download button).
 */
public class HomeNewGameBannerListAdapter extends BaseScrollTextAdapter<BannerInfo, BaseGameInfoListAdapter.ViewHolder> {

    /** Makes and fills the rows; it is never attached to a list itself. */
    public final HomeNewGameListAdapter rows;

    public HomeNewGameBannerListAdapter(RecyclerView recyclerView, boolean showDownload, boolean showVideo, boolean showRank,
                                        boolean showReserveCount, boolean showSaleDate, int[] infoParts) {
        super(recyclerView);
        rows = new HomeNewGameListAdapter(recyclerView, showDownload, showVideo, showRank, showReserveCount, showSaleDate, infoParts);
    }

    @NonNull
    @Override
    public BaseGameInfoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseGameInfoListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BannerInfo banner = getItem(position);
        rows.setPageSource(getPageSource());
        rows.setPageInfo(getPageInfo());
        // A null banner passes a null game on to bindGame.
        rows.bindGame(holder, banner != null ? banner.getAppInfo() : null, position);
    }

    public void startVideoScroll() {
        // Uses this list's own RecyclerView, the same one the inner adapter was given.
        HomeNewGameListAdapter.playFirstVideo(recyclerView);
    }

    public void pauseVideoScroll() {
        rows.pauseVideoScroll();
    }
}
