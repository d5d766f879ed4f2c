/*
 * Shows game class banners in a horizontal row, with 12dp gaps and a 12dp left margin on the first
 * one. Each bind loads the class image with Glide. A tap switches to main tab 2 and then passes
 * the position and item to the listener given through setOnItemClickListener, if there is one.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import image.ImageOptions;

/**
 * 更多分类游戏列表
 */
public class HomeFindMoreClassGameHView extends ItemCollectionView<HomeGameClassBean, HomeFindMoreClassGameHView.ViewHolder> {

    /**
     * Optional outside listener; when it is null, taps only switch tabs.
     */
    public BaseRecyclerAdapter.OnItemClickListener<HomeGameClassBean> itemClickListener;

    public HomeFindMoreClassGameHView(Context context) {
        super(context);
    }

    public HomeFindMoreClassGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFindMoreClassGameHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, HomeGameClassBean item) {
        // The tab switch happens even when no listener is set, and always before the listener
        // runs.
        JumpNavigator.openMainTabDefault(2, null);
        if(itemClickListener != null){
            itemClickListener.onItemClick(position,item);
        }
    }

    @Override
    public BaseRecyclerAdapter<HomeGameClassBean, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<HomeGameClassBean, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated without attaching; the RecyclerView adds the view and gives it
                // RecyclerView.LayoutParams, which the bind step relies on.
                View convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.app_item_home_find_more_class_game, parent, false);
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                // The cast to RecyclerView.LayoutParams needs mLayoutBanner to be the inflated
                // item root, since only direct children of the RecyclerView carry those params.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLayoutBanner.getLayoutParams();
                // Both branches set the margin because holders are reused: a holder that was once
                // at position 0 would otherwise keep its 12dp margin at other positions.
                if( 0 == position ) {
                    layoutParams.leftMargin = AppUtils.dpToPx(12f);
                }else {
                    layoutParams.leftMargin = AppUtils.dpToPx(0f);
                }

                HomeGameClassBean item = getItem(position);
                if( null != item ) {
                    // Loads through the application context, so the request is not tied to this
                    // view's lifecycle; a null item skips loading and the recycled image stays.
                    Glide.with(BaseApplication.getAppContext())
                            .load(item.getImg())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .placeholder(R.drawable.ppx_img_default_image)
                            .into(viewHolder.mIvBanner);
                }
            }
        };
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<HomeGameClassBean> listener){
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is 12dp and transparent, the same width as the first banner's left margin.
        return new LinearDivider(RecyclerView.HORIZONTAL, AppUtils.dpToPx(12f),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent)
        );
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public RoundedImageView mIvBanner;

        @BindView(R.id.layout_banner)
        public AutoFitLayout mLayoutBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds both annotated fields when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


}
