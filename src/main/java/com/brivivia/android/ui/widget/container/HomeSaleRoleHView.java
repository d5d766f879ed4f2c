/*
 * Shows a horizontally scrolling strip of goods for sale by filling in the hooks of
 * ItemCollectionView: a horizontal layout manager that prefetches four items, an adapter that
 * inflates one card per GoodsInfo, a transparent 8 dp divider and a click handler. Binding sets
 * each card's left margin by position, then fills in the banner image, game name, sale price and
 * struck-through original price. A tap opens the goods detail page and logs a click with the goods
 * id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import report.ActionReporter;

import image.ImageOptions;

/**
 * app--首页 - 交易 - 水平滚动容器
 */
public class HomeSaleRoleHView extends ItemCollectionView<GoodsInfo, HomeSaleRoleHView.ViewHolder> {

    public HomeSaleRoleHView(Context context) {
        super(context);
    }

    public HomeSaleRoleHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSaleRoleHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // When this strip is nested inside another scrolling RecyclerView, four items are
        // prefetched as it comes into view instead of the default count.
        linearLayoutManager.setInitialPrefetchItemCount(4);
        return linearLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, HomeSaleRoleHView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<GoodsInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with this view's own context rather than the parent's. The row is not
                // attached here, since RecyclerView adds it.
                return new ViewHolder(LayoutInflater.from(HomeSaleRoleHView.this.getContext()).inflate(R.layout.app_item_home_sale_role, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // The cast assumes the card's parent in the row layout is a LinearLayout; any
                // other parent throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                // The margin is set before the null check, so every position gets one. The first
                // card sits 15 dp from the strip's left edge and each later card 3 dp.
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(15.0f);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3.0f);
                }
                // An item that is present drives the banner, which Glide loads through the
                // application context with the ImageOptions.DEFAULT disk cache strategy and a
                // placeholder. It also supplies the name and both prices.
                GoodsInfo goodsInfo = getItem(position);
                if (goodsInfo == null) {
                    return;
                }

                // 横幅banner
                Glide.with(BaseApplication.getAppContext())
                        .load(goodsInfo.getImgUrl())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.ppx_img_default_image)
                        .into(holder.mIvBanner);
                // 游戏名字
                holder.mTvGameName.setText(goodsInfo.getAppName());
                // 出售价格
                holder.mTvPrice.setText(new StringBuilder("¥").append(goodsInfo.getGoodsMoney()).toString());
                // 原价
                holder.mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The sale price shows the money value as is after a ¥ sign. The original price
                // uses a full-width ￥ sign, and the int cast drops any fraction, so 12.8 shows as
                // ￥12. It is drawn with strike-through.
                holder.mTvPriceOld.setText(new StringBuilder("￥").append((int) goodsInfo.getTotalPay()).toString());
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The first argument is zero, the second is 8 dp, and the colour is transparent, so no
        // visible line is drawn.
        return new LinearDivider(0, AppUtils.dpToPx(8.0f), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        // Opens the goods detail by goods id with this view's page source, then logs the click
        // with the same id.
        JumpNavigator.openGoodsDetail(data.getGoodsId(), getPageSource());
        ActionReporter.report("ACTION_CLICK_HOME_ROLE_ITEM", data.getGoodsId());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mCardView;
        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.tv_price_old)
        public TextView mTvPriceOld;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
