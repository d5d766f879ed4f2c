/*
 * Fills in the base list card's hooks: the layout binding, the RecyclerView taken from it, and a
 * game-row adapter. Each step reads the result of the one before it, so the binding must exist
 * before createRecyclerView, and the recyclerView field must be set before createAdapter. A click
 * reports the item, then opens the game's detail with this page's path as its source.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppCardviewGameListBinding;
import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

/**
 * A titled card listing games (card types 3, 6, 10, 13 and the hot games); a game opens its
 * detail.
 */
public class GameListCardView extends BaseListCardView<AppInfo, HomeSmallGameListAdapter> {

    public AppCardviewGameListBinding binding;

    public GameListCardView(Context context) {
        super(context);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewGameListBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public HomeSmallGameListAdapter createAdapter() {
        // showDownload is read only here, so an override decides the rows' buttons once, when the
        // adapter is created. Changing its result later has no effect on an existing adapter.
        return new HomeSmallGameListAdapter(false, recyclerView, showDownload(), true);
    }

    /**
     * Whether the rows carry the download button.
     */
    public boolean showDownload() {
        return true;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        reportItemClick(position, data);
        // A null item is still reported but opens nothing.
        if (data != null) {
            JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageNamePath());
        }
    }

    @Override
    public void setTextScroll(boolean scrolling) {
        // Does nothing until the adapter has been created.
        if (adapter == null) {
            return;
        }
        if (scrolling) {
            adapter.startScroll();
        } else {
            adapter.stopScroll();
        }
    }
}
