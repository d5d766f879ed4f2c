/*
 * Shows SDK entrance items as a four-column grid of icons and titles, with a count badge or a tag
 * icon for some jump types. ItemCollectionView creates the grid and adapter and adds its default
 * divider. Each bind first resets the badge and tag, then shows one of them by jump type and
 * count, and may play an icon animation once. A tap opens type 104 through AppContextHolder and
 * sends every other type to JumpNavigator. The animation flag is static, so all instances share
 * it.
 */
package com.brivivia.sdk.ui.widget.container;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

/**
 * SDK入口
 */
public class SdkEntranceListView extends ItemCollectionView<ServerEntranceInfo, SdkEntranceListView.SdkEntranceViewHolder> {
    public final ImageLoader imageLoader = new ImageLoader();

    public SdkEntranceListView(Context context) {
        super(context);
    }

    public SdkEntranceListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkEntranceListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<ServerEntranceInfo, SdkEntranceViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ServerEntranceInfo, SdkEntranceViewHolder>() {
            @NonNull
            @Override
            public SdkEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SdkEntranceViewHolder(LayoutInflater.from(getContext())
                        .inflate(ResourceIds.LayoutIds.sdkEntranceItem, parent, false));
            }

            @Override
            public void onBindViewHolder(SdkEntranceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ServerEntranceInfo entranceInfo = getItem(position);

                imageLoader.loadImage(
                        holder.getIcon(),
                        ResourceIds.DrawableIds.entranceIconDefault,
                        ResourceIds.DrawableIds.entranceIconDefault,
                        entranceInfo.getIcon());
                holder.getTitle().setText(entranceInfo.getTitle());
                // Both extras are hidden first on every bind, because holders are recycled and
                // could still show a badge from an earlier item.
                holder.getTagIcon().setVisibility(View.GONE);
                holder.getBadgeText().setVisibility(View.GONE);

                JumpInfo jumpInfo = entranceInfo.getJumpInfo();
                // Either extra needs a count above zero. Type 78 or 19 with count 5 shows the
                // badge text "5". Type 23 with count 5 shows the tag icon. Any type with count 0
                // shows neither.
                if (jumpInfo != null && entranceInfo.getCount() > 0) {
                    if (jumpInfo.getType() == 78
                            || jumpInfo.getType() == 19) {
                        holder.getBadgeText().setVisibility(View.VISIBLE);
                        holder.getBadgeText().setText(String.valueOf(entranceInfo.getCount()));
                    } else if (jumpInfo.getType() == 23) {
                        holder.getTagIcon().setVisibility(View.VISIBLE);
                    }
                }

                // 动画控制
                triggerAnimation(holder, jumpInfo);
            }


        };
    }

    @Override
    public LayoutManager createLayoutManager() {
        // Four spans. This view has no getItemDecoration override, so the base class's vertical
        // LinearDivider is added to the grid.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public void onItemClick(int position, ServerEntranceInfo itemData) {
        // A null jump info ends the tap here, with nothing opened.
        JumpInfo jumpInfo = itemData.getJumpInfo();
        if (jumpInfo == null) {
            return;
        }
        // Type 104 opens through openEntrance with the item's name, id and extra. Every other type
        // goes through JumpNavigator.dispatchJump.
        if (jumpInfo.getType() == 104) {
            AppContextHolder.openEntrance(
                    itemData.getTitle(),
                    itemData.getId(),
                    itemData.getExtra(),
                    itemData.getJumpInfo());
        } else {
            JumpNavigator.dispatchJump(jumpInfo);
        }
    }

    /**
     * Plays the icon animation for type-105 items only while animationShown is false, and does
     * nothing for a null jump info or any other type. The flag is set only when a run finishes, in
     * onAnimationEnd. Because the field is static, after that no SdkEntranceListView plays the
     * animation again unless something resets the flag.
     */
    public final void triggerAnimation(SdkEntranceViewHolder holder, JumpInfo jumpInfo) {
        if (jumpInfo == null) {
            return;
        }
        // 图标动画只播放一次
        if (jumpInfo.getType() == 105) {
            if (animationShown) {
                return;
            }

            // The animation is loaded anew from the animation resource for each run and started on
            // this holder's icon.
            Animation animation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimIds.entranceIconAnim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 执行一次进行标志
                    animationShown = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            holder.getIcon().startAnimation(animation);
        }
    }

    /**
     * Public and static, so one value is shared by every SdkEntranceListView in the process.
     */
    public static boolean animationShown;

    /**
     * Holds the icon, title, tag icon and badge text of one grid cell, looked up once per
     * inflation.
     */
    public static class SdkEntranceViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public ImageView tagIcon;
        public TextView badgeText;

        public SdkEntranceViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ResourceIds.IdRes2.entranceIcon);
            title = itemView.findViewById(ResourceIds.IdRes2.entranceTitle);
            tagIcon = itemView.findViewById(ResourceIds.IdRes2.entranceTagIcon);
            badgeText = itemView.findViewById(ResourceIds.IdRes2.entranceBadgeText);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getTagIcon() {
            return tagIcon;
        }

        public TextView getBadgeText() {
            return badgeText;
        }
    }

    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
