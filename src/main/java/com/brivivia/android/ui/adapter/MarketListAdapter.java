/*
 * Binds goods listings into rows. It loads an app icon and a banner through Glide, and sets the
 * title, a formatted listing time, the current price, a struck-through original total, the game
 * name with a suffix tag, and Android/iOS platform icons. Each bind rewrites every piece of state
 * a recycled row could carry over, including platform icon visibility and the strike-through flag.
 * addData(GoodsInfo) wraps one item and appends it through the base adapter's list overload.
 */
package com.brivivia.android.ui.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.helper.AppUtils;
import app.helper.TextViewBinder;
import app.util2.PriceFormatter;

public class MarketListAdapter extends BaseRecyclerAdapter<GoodsInfo, MarketListAdapter.AppViewHolder>
{
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_goods_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        // Used without a null check, so getItem must return an item for every bound position.
        GoodsInfo info = getItem(position);

        // Both loads use the banner's context, which belongs to the same row as the icon.
        Glide.with(holder.mIvBanner.getContext())
                .load(info.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvAppIcon);

        Glide.with(holder.mIvBanner.getContext())
                .load(info.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvBanner);

        holder.mTvTitle.setText(info.getGoodsTitle());
        // The goods time is in seconds and is scaled to milliseconds. The 1000L literal keeps the
        // product a long, so for example 1600000000 s becomes 1600000000000 ms without int
        // overflow.
        holder.mTvTime.setText(AppUtils.formatTimestamp(info.getGoodsTime() * 1000L, "yyyy-MM-dd HH:mm"));
        // Prefixes the formatted money with the half-width yen/yuan sign (U+00A5).
        holder.mTvMoney.setText("\u00a5" + PriceFormatter.format(info.getGoodsMoney()));

        holder.mTvAppName.setText(info.getGameTitle());
        TextViewBinder.setSuffixTag(holder.mTvSuffixTag, info.getGameSuffixLabel());

        // Sets the paint flags to strike-through on every bind, so the old total always draws
        // crossed out.
        holder.mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The old total uses the full-width yen/yuan sign (U+FFE5), unlike the current price
        // above.
        holder.mTvPriceOld.setText("\uffe5" + PriceFormatter.format(info.getTotalPay()));

        int[] platforms = info.getPlatforms();
        // A null or empty platform array hides the whole strip.
        if (null == platforms || platforms.length == 0) {
            holder.mLayoutPlatforms.setVisibility(View.GONE);
        } else {
            holder.mLayoutPlatforms.setVisibility(View.VISIBLE);
            // Both icons are reset to hidden first, so a recycled row does not keep icons from its
            // previous item. The loop then turns on only the icons that match.
            holder.mIvAndroid.setVisibility(View.GONE);
            holder.mIvIos.setVisibility(View.GONE);

            for (int platform : platforms) {
                // Code 1 shows the Android icon and code 3 shows the iOS icon. Other codes are
                // ignored, and duplicates are harmless. For example, {1, 3} shows both icons,
                // while {2} shows the strip with no icons.
                switch (platform) {
                    case 1:
                        holder.mIvAndroid.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.mIvIos.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Adds one goods row at the end (the buy page shows the goods being bought).
     */
    public void addData(GoodsInfo info) {
        // A null item is dropped. Otherwise it is wrapped in a one-element immutable list for the
        // base addData.
        if (info != null) {
            addData(java.util.Collections.singletonList(info));
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_app_icon)
        public ImageView    mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView     mTvAppName;
        @BindView(R.id.tv_price_old)
        public TextView     mTvPriceOld;
        @BindView(R.id.tv_money)
        public TextView     mTvMoney;
        @BindView(R.id.iv_banner)
        public ImageView    mIvBanner;
        @BindView(R.id.tv_title)
        public TextView     mTvTitle;
        @BindView(R.id.layout_platforms)
        public View         mLayoutPlatforms;
        @BindView(R.id.iv_android)
        public ImageView    mIvAndroid;
        @BindView(R.id.iv_ios)
        public ImageView    mIvIos;
        @BindView(R.id.tv_time)
        public TextView     mTvTime;
        @BindView(R.id.tv_suffix_tag)
        public TextView     mTvSuffixTag;

        public AppViewHolder(View itemView)
        {
            super(itemView);
            // Fills the annotated fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
