/*
 * Shows hot game recommendations as a horizontal, snapping row of cards, each holding its own
 * vertical list of apps. createLayoutManager sets horizontal scrolling and the scroll speed, and
 * init attaches a StartSnapHelper to this view. createAdapter binds each SearchHotGameBean: its
 * title, an optional colour and border, an icon, and a new nested adapter filled with the bean's
 * app list. Taps on a whole card are ignored.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.StartSnapHelper;
import com.brivivia.android.databinding.AppItemSearchHotGameRecBinding;
import com.brivivia.android.ui2.search.adapter.SearchAppHotAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;
import com.bumptech.glide.Glide;

import image.ImageOptions;
import model.SearchHotGameBean;

/**
 * @Description: 热门推荐游戏列表View
 */
public class AppSearchHotGameRecHView extends ItemCollectionView<SearchHotGameBean, AppSearchHotGameRecHView.GameRecViewHolder> {
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        final ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollSpeed(0.13f);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<SearchHotGameBean, GameRecViewHolder>() {

            @Override
            @NonNull
            public GameRecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameRecViewHolder(AppItemSearchHotGameRecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }


            @Override
            public void onBindViewHolder(@NonNull GameRecViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppItemSearchHotGameRecBinding binding = holder.binding;
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) binding.layoutContent.getLayoutParams();
                // Only the last card gets a 16dp right margin, which leaves a gap at the end of
                // the row. Every other card is reset to 0, because a recycled holder keeps the
                // margin it had before.
                if (position == getItemCount() - 1) {
                    mp.rightMargin = PackageUtils.dpToPx(16.0F);
                } else {
                    mp.rightMargin = 0;
                }
                SearchHotGameBean bean = getItem(position);
                binding.tvTitle.setText(bean.getName());
                // Colour parsing and the icon load share one try block. An unparsable colour
                // therefore throws before Glide is called, and that card's icon is not loaded.
                try {
                    if (!TextUtils.isEmpty(bean.getColor())) {
                        binding.tvTitle.setDefaultColor(Color.parseColor(bean.getColor()));
                        // Puts a fixed alpha byte in front of the RGB digits and expects
                        // "#RRGGBB": "#FF8800" becomes "#26FF8800", the same hue with low alpha. A
                        // colour already written as "#AARRGGBB" gives ten hex digits, which
                        // Color.parseColor rejects, so it ends in the catch.
                        String alphaColor = "#26" + bean.getColor().substring(1);
                        // The cast expects the layout's background to be a GradientDrawable; any
                        // other drawable throws ClassCastException into the same catch.
                        GradientDrawable gradientDrawable = (GradientDrawable) binding.layoutContent.getBackground();
                        // The stroke width is 1 pixel, not 1dp.
                        gradientDrawable.setStroke(1, Color.parseColor(alphaColor));
                    }
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        // Loads through the application context, not the view, and uses
                        // ImageOptions.DEFAULT as the disk cache strategy.
                        Glide.with(BaseApplication.getAppContext()).load(bean.getImageUrl()).diskCacheStrategy(ImageOptions.DEFAULT).into(binding.ivIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new adapter and layout manager are made on every bind, including rebinds of a
                // recycled card, so cards never share nested-list state. The adapter receives the
                // game name and getPageSource().
                BaseRecyclerAdapter<AppInfo, SearchAppHotAdapter.AppViewHolder> rvAdapter = new SearchAppHotAdapter(bean.getName(), getPageSource());
                binding.recyclerView.setHasFixedSize(true);
                // Nested scrolling is turned off, so the inner list does not join nested scrolling
                // with the horizontal row around it.
                binding.recyclerView.setNestedScrollingEnabled(false);
                // A LinearLayoutManager built this way is vertical by default.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(AppSearchHotGameRecHView.this.getContext()));
                binding.recyclerView.setAdapter(rvAdapter);
                rvAdapter.setData(bean.getAppList());
            }
        };
    }

    public AppSearchHotGameRecHView(Context context) {
        super(context);
    }

    public AppSearchHotGameRecHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchHotGameRecHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        StartSnapHelper gravityHelper = new StartSnapHelper();
        // Attached to this view itself, which is the horizontal card list.
        gravityHelper.attachToRecyclerView(this);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return super.getItemDecoration();
    }

    /**
     * Empty, so tapping a whole card does nothing here.
     */
    @Override
    public void onItemClick(int position, SearchHotGameBean bean) {
    }

    public static class GameRecViewHolder extends RecyclerView.ViewHolder {

        public AppItemSearchHotGameRecBinding binding;

        public GameRecViewHolder(AppItemSearchHotGameRecBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
