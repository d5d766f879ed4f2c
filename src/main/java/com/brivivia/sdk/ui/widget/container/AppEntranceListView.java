/*
 * Shows server-supplied entrance entries as a two-column grid of cards, each with an icon, a title
 * and a subtitle. ItemCollectionView builds the grid, this file's spacing decoration and the
 * adapter during construction. setDatas then hands ServerEntranceInfo items to the adapter, which
 * binds each card. A tap comes back through onItemClick, which opens the entrance through
 * AppContextHolder and records an extra event for one jump type.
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

import app.sdk.AppContextHolder;

import stats.JumpHandler;

/**
 * APP入口
 */
public class AppEntranceListView extends ItemCollectionView<ServerEntranceInfo, AppEntranceListView.AppEntranceViewHolder> {
    /**
     * Each view instance gets its own loader. createAdapter runs inside the superclass
     * constructor, before this initializer. The anonymous adapter reads this field only when
     * binding, and by then the field is set.
     */
    public final ImageLoader imageLoader = new ImageLoader();

    public AppEntranceListView(Context context) {
        super(context);
    }

    public AppEntranceListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppEntranceListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<ServerEntranceInfo, AppEntranceViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ServerEntranceInfo, AppEntranceViewHolder>() {
            @NonNull
            @Override
            public AppEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AppEntranceViewHolder(LayoutInflater.from(getContext())
                        .inflate(ResourceIds.LayoutIds.appEntranceItem, parent, false));
            }

            @Override
            public void onBindViewHolder(AppEntranceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // getItem returns the entry at the bound position of the list last passed to
                // setDatas.
                ServerEntranceInfo appInfo = getItem(position);

                imageLoader.loadImage(
                        holder.getIcon(),
                        ResourceIds.DrawableIds.entranceIconDefault,
                        ResourceIds.DrawableIds.entranceIconDefault,
                        appInfo.getIcon());
                holder.getTitle().setText(appInfo.getTitle());
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so any non-empty titleColor must be a color string it accepts, such as #RRGGBB.
                if (! TextUtils.isEmpty(appInfo.getTitleColor())) {
                    holder.getTitle().setTextColor(Color.parseColor(appInfo.getTitleColor()));
                }
                holder.getSubtitle().setText(appInfo.getDesc());
            }


        };
    }

    @Override
    public LayoutManager createLayoutManager() {
        // Two spans. AppSpacingDecoration relies on this count to tell the left column from the
        // right one.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public ItemDecoration getItemDecoration() {
        // Gives a 6dp gap below every card and a 3dp gap on the side of each card that faces the
        // other column, converted to pixels by dpToPx.
        return new AppSpacingDecoration(
                PackageUtils.dpToPx(6), PackageUtils.dpToPx(3));
    }

    @Override
    public void onItemClick(int position, ServerEntranceInfo itemData) {
        // Every tapped item is opened here, whatever its jump type. The event below is recorded in
        // addition, and only for type 97.
        AppContextHolder.openEntrance(
                itemData.getTitle(),
                itemData.getId(),
                itemData.getExtra(),
                itemData.getJumpInfo());

        JumpInfo jumpInfo = itemData.getJumpInfo();
        if (jumpInfo != null) {
            if (jumpInfo.getType() == 97) {
                JumpHandler.onEvent("浮窗首页");
            }
        }
    }

    /**
     * Holds the views of one card, looked up once per inflation so that binding does not search
     * the layout again.
     */
    public static class AppEntranceViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        public TextView badge;

        public AppEntranceViewHolder(@NonNull View itemView) {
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
    public static class AppSpacingDecoration extends RecyclerView.ItemDecoration {
        // 底部间隔
        public int bottomSpace;
        // 左右间隔
        public int sideSpace;

        public AppSpacingDecoration(int bottomSpace, int sideSpace) {
            this.bottomSpace = bottomSpace;
            this.sideSpace = sideSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The cast requires a GridLayoutManager; with any other layout manager it throws
            // ClassCastException.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

            int position = parent.getChildAdapterPosition(view);
            // Every cell gets bottomSpace below it, and sideSpace goes on the side that faces the
            // other column. With two spans, position 0 gets a right gap, 1 a left gap, 2 a right
            // gap and 3 a left gap, so there is a gap of one sideSpace between the columns.
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = bottomSpace;

            // 第一个只设置右间距
            if (position == 0) {
                // Position 0 gets the same right gap that the final else branch would give it.
                outRect.right = sideSpace;
            } else if ((position + 1) % layoutManager.getSpanCount() == 0) {
                // 每行最后一项设置左间距
                if ((position + 1) % layoutManager.getSpanCount() == 0) {
                    // When (position + 1) divides evenly by the span count, the cell is last in
                    // its row. With two spans that is every odd position, so those cells take
                    // their gap on the left.
                    outRect.left = sideSpace;
                }
            } else {
                outRect.right = sideSpace;
            }
        }
    }

}
