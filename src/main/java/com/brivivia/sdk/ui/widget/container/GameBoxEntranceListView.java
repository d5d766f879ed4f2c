/*
 * Shows server-supplied game-box entries as a three-column grid of cards, each with an icon, a
 * title and a subtitle. ItemCollectionView builds the grid, this file's spacing decoration and the
 * adapter during construction, and setDatas hands ServerEntranceInfo items to the adapter for
 * binding. A tap first records a PageStats call chosen by the item's jump type and tagged with the
 * view's page source. It then dispatches the jump through JumpNavigator.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ServerEntranceInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

import stats.PageStats;

/**
 * 游戏盒子入口
 */
public class GameBoxEntranceListView extends ItemCollectionView<ServerEntranceInfo, GameBoxEntranceListView.GameBoxEntranceViewHolder> {
    /**
     * Each view instance gets its own loader. The adapter is created during the superclass
     * constructor but reads this field only when binding, after the field has been initialized.
     */
    public final ImageLoader imageLoader = new ImageLoader();

    public GameBoxEntranceListView(Context context) {
        super(context);
    }

    public GameBoxEntranceListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameBoxEntranceListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<ServerEntranceInfo, GameBoxEntranceViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ServerEntranceInfo, GameBoxEntranceViewHolder>() {
            @NonNull
            @Override
            public GameBoxEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameBoxEntranceViewHolder(LayoutInflater.from(getContext())
                        .inflate(ResourceIds.LayoutIds.gameBoxEntranceItem, parent, false));
            }

            @Override
            public void onBindViewHolder(GameBoxEntranceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ServerEntranceInfo appInfo = getItem(position);

                imageLoader.loadImage(
                        holder.getIcon(),
                        ResourceIds.DrawableIds.entranceIconDefault,
                        ResourceIds.DrawableIds.entranceIconDefault,
                        appInfo.getIcon());
                holder.getTitle().setText(appInfo.getTitle());
                if (! TextUtils.isEmpty(appInfo.getTitleColor())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so any non-empty titleColor must be a valid color string such as
                    // #RRGGBB.
                    holder.getTitle().setTextColor(Color.parseColor(appInfo.getTitleColor()));
                }
                holder.getSubtitle().setText(appInfo.getDesc());
            }


        };
    }

    @Override
    public LayoutManager createLayoutManager() {
        // Three spans. GameBoxSpacingDecoration uses this count to find the last cell of each row.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public ItemDecoration getItemDecoration() {
        // Gives 6dp below every card and 4dp to the right of each card that is not last in its
        // row, converted to pixels by dpToPx.
        return new GameBoxSpacingDecoration(
                PackageUtils.dpToPx(6), PackageUtils.dpToPx(4));
    }

    @Override
    public void onItemClick(int position, ServerEntranceInfo itemData) {
        // A null item or an item without jump info does nothing: no stats call and no jump.
        if (itemData == null) {
            return;
        }
        JumpInfo jumpInfo = itemData.getJumpInfo();
        if (jumpInfo == null) {
            return;
        }

        // 入口埋点
        if (jumpInfo.getType() == 103) {
            PageStats.trackClick(getPageSource(), "");
        } else if (jumpInfo.getType() == 102) {
            PageStats.trackExpose(getPageSource(), "");
        } else if (jumpInfo.getType() == 106) {
            PageStats.trackView(getPageSource(), "");
        }

        // 执行跳转
        JumpNavigator.dispatchJump(jumpInfo);
    }

    /**
     * Holds the views of one card, looked up once per inflation so that binding does not search
     * the layout again.
     */
    public static class GameBoxEntranceViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        public TextView badge;

        public GameBoxEntranceViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ResourceIds.IdRes2.entranceIcon);
            title = itemView.findViewById(ResourceIds.IdRes2.entranceTitle);
            subtitle = itemView.findViewById(ResourceIds.IdRes2.entranceSubtitle);
            badge = itemView.findViewById(ResourceIds.IdRes2.entranceBadge);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getSubtitle() {
            return subtitle;
        }
    }


    /**
     * 分割间隔修饰器
     */
    public static class GameBoxSpacingDecoration extends RecyclerView.ItemDecoration {
        // 底部间隔
        public int bottomSpace;
        // 左右间隔
        public int sideSpace;

        public GameBoxSpacingDecoration(int bottomSpace, int sideSpace) {
            this.bottomSpace = bottomSpace;
            this.sideSpace = sideSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The cast requires a GridLayoutManager; any other layout manager makes it throw
            // ClassCastException.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

            // For a view no longer bound to the adapter, getChildAdapterPosition returns
            // RecyclerView.NO_POSITION, which is -1. Then (-1 + 1) % 3 is 0, so that view gets
            // only the bottom gap.
            int position = parent.getChildAdapterPosition(view);
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            // Every cell gets bottomSpace below it. Only cells before the last one in their row
            // get sideSpace on the right, so gaps appear between columns only. With three spans,
            // positions 0 and 1 get a right gap and 2 gets none; 3 and 4 get one and 5 gets none.
            outRect.bottom = bottomSpace;

            // 第一个只设置右间距
            if (position == 0) {
                // Position 0 gets the same right gap that the else-if branch would give it.
                outRect.right = sideSpace;
            } else if ((position + 1) % layoutManager.getSpanCount() != 0) {
                outRect.right = sideSpace;
            }
        }
    }

}
