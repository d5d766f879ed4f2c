/*
 * Shows a horizontally scrolling strip of ranked games by filling in the hooks of
 * ItemCollectionView: a horizontal layout manager, an adapter that inflates one row per AppInfo, a
 * zero-size divider and a click handler. Each bound row gets a first-, second- or third-place
 * frame based on its list position, plus the game icon, name and category, and a button tagged
 * with the row's AppInfo. A tap opens that game's detail page with this view's page source and
 * logs a click event.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import report.ActionReporter;

/**
 * app--首页 - 排行榜 - 水平滚动容器
 */
public class HomeRankGameHView extends ItemCollectionView<AppInfo, HomeRankGameHView.ViewHolder> {

    public HomeRankGameHView(Context context) {
        super(context);
    }

    public HomeRankGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRankGameHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Items scroll sideways inside the strip instead of stacking.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return linearLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated against the parent without being attached, so it gets the
                // RecyclerView's layout params while RecyclerView adds it itself.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_rank_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The base adapter's binding runs first, even when the item turns out to be null.
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                // A null item returns before any view of the holder is touched.
                if (appInfo == null) {
                    return;
                }
                // The frame follows the adapter position, not a field of the item. Position 0 gets
                // the first-place image, 1 the second and 2 the third, while position 5 falls to
                // the default case.
                switch (position) {
                    case 0:
                        // 设置金色图标
                        holder.mIvFrame.setVisibility(VISIBLE);
                        holder.mIvFrame.setImageResource(R.drawable.app_ic_ranking_first);
                        break;
                    case 1:
                        // 设置银色图标
                        holder.mIvFrame.setVisibility(VISIBLE);
                        holder.mIvFrame.setImageResource(R.drawable.app_ic_ranking_second);
                        break;
                    case 2:
                        // 设置铜色图标
                        holder.mIvFrame.setVisibility(VISIBLE);
                        holder.mIvFrame.setImageResource(R.drawable.app_ic_ranking_third);
                        break;
                    default:
                        // INVISIBLE keeps the frame's space, unlike GONE. It also hides a frame
                        // left on a recycled holder that earlier showed a top-three row.
                        holder.mIvFrame.setVisibility(INVISIBLE);
                        break;
                }

                // The default icon shows until Glide delivers the item's icon.
                Glide.with(holder.mIvIcon.getContext())
                        .load(appInfo.getIcon())
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);
                // 游戏名字
                holder.mTvGameName.setText(appInfo.getAppName());
                // 游戏分类
                holder.mTvClass.setText(appInfo.getMargeName());

                // 游戏按钮
                holder.mBtnMagic.setTag(appInfo);
                // Runs after the tag is set, so the refresh happens with this row's AppInfo
                // already attached to the button.
                holder.mBtnMagic.refreshState();
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Both size arguments are zero and the colour is transparent.
        return new LinearDivider(0, AppUtils.dpToPx(0.0f), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Opens the game detail with the item's id and name and this view's page source, then logs
        // the click with the same id and name.
        JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
        ActionReporter.report("ACTION_CLICK_WELFARE_REC_GAME", data.getAppId(), data.getAppName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_frame)
        public ImageView mIvFrame;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
