/*
 * Shows a horizontal row of games, each with an icon, name, class label, an optional welfare tip
 * and a MagicButton. A tap opens the game's detail page with the page source and reports the
 * click. The h5Module flag is pushed into every button on bind, so set it with setH5Module before
 * data is bound; rows already on screen keep the old value until they are bound again.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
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
import report.ActionReporter;

import app.helper.AppUtils;

public class HomeCommonGameHView extends ItemCollectionView<AppInfo, HomeCommonGameHView.ViewHolder> {

    /**
     * When true, each bound MagicButton is put into its fixed H5 state; the default is false.
     */
    public boolean h5Module = false;

    public HomeCommonGameHView(Context context) {
        super(context);
    }

    public HomeCommonGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCommonGameHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Lets seven items be prefetched when this horizontal list is nested inside another
        // RecyclerView.
        layoutManager.setInitialPrefetchItemCount(7);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // The view's page source is passed along, so the detail page opens with this view's
        // source.
        JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(),getPageSource());
        ActionReporter.report("ACTION_CLICK_WELFARE_REC_GAME", item.getAppId(), item.getAppName());
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
                // Inflates from the parent's context without attaching; the RecyclerView adds the
                // view itself.
                View convertView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.app_item_home_h_game_list, viewGroup, false);
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                AppInfo item = getItem(position);
                // A null item leaves the recycled row showing whatever it was last bound to.
                if (item != null) {
                    Glide.with(viewHolder.mIvIcon.getContext())
                            .load(item.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(viewHolder.mIvIcon);
                    viewHolder.mTvGameName.setText(item.getAppName());
                    // The tip view is hidden when the coupon intro is null or empty, and shown
                    // otherwise.
                    viewHolder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(item.getSimpleCouponIntro()) ? View.GONE : View.VISIBLE);
                    viewHolder.mTvWelfareTips.setText(item.getSimpleCouponIntro());
                    viewHolder.mTvClass.setText(item.getMargeName());
                    // The fixed H5 state and the item tag are both set before refreshState runs.
                    viewHolder.mBtnMagic.setIfFixedH5State(h5Module);
                    viewHolder.mBtnMagic.setTag(item);
                    viewHolder.mBtnMagic.refreshState();
                }
            }
        };
    }

    public void setH5Module(boolean h5Module) {
        this.h5Module = h5Module;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A zero-width transparent divider, so the items sit flush with no gap.
        return new LinearDivider(RecyclerView.HORIZONTAL, AppUtils.dpToPx(0f),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent)
        );
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.tv_class)
        public TextView mTvClass;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five annotated fields as soon as the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
