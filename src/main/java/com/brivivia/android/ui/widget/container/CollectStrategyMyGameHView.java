/*
 * Shows AppInfo rows in a horizontal, undecorated ItemCollectionView. The base class takes its
 * layout manager, decoration and adapter from the overrides below. The adapter binds each game's
 * name and icon and keys rows by app id. onItemClick receives the tapped position and item and
 * opens the strategy form for that game's id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

/**
 * The games the user played (cmd 13102) in a row on the strategy collection page; a tap opens the
 * strategy form for that game.
 */
public class CollectStrategyMyGameHView extends ItemCollectionView<AppInfo, CollectStrategyMyGameHView.ViewHolder> {

    public CollectStrategyMyGameHView(Context context) {
        super(context);
    }

    public CollectStrategyMyGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectStrategyMyGameHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutManager createLayoutManager() {
        // Horizontal and not reversed, so the first game sits at the start edge.
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public ItemDecoration getItemDecoration() {
        // No decoration is returned, so any space between games has to come from the item layout.
        return null;
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Passing the parent gives the row its layout params, and attachToRoot stays false
                // because RecyclerView attaches the view itself.
                return new ViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.app_item_collect_strategy_h_my_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The base binding runs first, then the row's own views are filled from the item
                // at this position.
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                holder.tvName.setText(appInfo.getAppName());
                // Glide shows the default icon until the picture loads; a new load into a recycled
                // row's ImageView replaces that view's earlier request.
                Glide.with(getContext()).load(appInfo.getIcon())
                        .placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
            }

            @Override
            public String getItemKey(AppInfo item) {
                return item.getAppId();
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // A null item opens nothing.
        if (data != null) {
            JumpNavigator.openSubmitStrategy(data.getAppId());
        }
    }

    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
