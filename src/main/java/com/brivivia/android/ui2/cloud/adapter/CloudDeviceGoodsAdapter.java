/*
 * Binds device plan cards in a list. Each row gets a right margin except the last, fixed selector
 * and tag backgrounds, and a hidden background image. It then takes from its item the selected
 * state that switches the card background and description color, HTML-formatted title, description
 * and prices with the list price struck through, and an optional top tag. The styling runs before
 * the null-item check, so a row without data is still reset to the default look.
 */
package com.brivivia.android.ui2.cloud.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppUtils;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCloudDeviceGoodBinding;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.PackageUtils;

import context.AppContext;

public class CloudDeviceGoodsAdapter extends BaseRecyclerAdapter<CloudDeviceGoodsItemInfo,
        CloudDeviceGoodsAdapter.ViewHolder> {

    public int itemSpacing = PackageUtils.dpToPx(9.0f);

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        try {
            // Casts to FrameLayout params and edits them in place; if the content's parent uses
            // another params type the cast fails, is logged, and the margins stay unchanged.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ViewHolder.getBinding(viewHolder).rlContent.getLayoutParams();
            // The last row gets no side margins; every other row gets a 12 dp right margin as the
            // gap to the next card.
            if (position == getItemCount() - 1) {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = AppUtils.dpToPx(12.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHolder.getBinding(viewHolder).llContent.setBackgroundResource(R.drawable.app_selector_cloud_goods_item);
        ViewHolder.getBinding(viewHolder).tvTopTag.setBackgroundResource(R.drawable.app_bg_cloud_goods_flag);
        // The background image is hidden on every bind, whatever the item.
        ViewHolder.getBinding(viewHolder).ivBackground.setVisibility(View.GONE);

        CloudDeviceGoodsItemInfo cloudDeviceGoodsItemInfo = getItem(position);
        if (cloudDeviceGoodsItemInfo == null) {
            return;
        }
        try {
            // The item's flag drives the selector background and the description's selected state
            // and color: link color when selected, title color otherwise. A row only changes when
            // it is rebound after the flag changes.
            ViewHolder.getBinding(viewHolder).llContent.setSelected(cloudDeviceGoodsItemInfo.isSelected());
            ViewHolder.getBinding(viewHolder).tvDesc.setSelected(cloudDeviceGoodsItemInfo.isSelected());
            ViewHolder.getBinding(viewHolder).tvDesc.setTextColor(cloudDeviceGoodsItemInfo.isSelected() ? AppContext.getContext().getResources().getColor(R.color.ppx_text_link) : AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
            ViewHolder.getBinding(viewHolder).tvDayNum.setText(cloudDeviceGoodsItemInfo.getTitle());
            // Concatenating "" turns a null text into the string "null" before HTML parsing.
            ViewHolder.getBinding(viewHolder).tvDesc.setText(Html.fromHtml(cloudDeviceGoodsItemInfo.getPreDayText() + ""));
            ViewHolder.getBinding(viewHolder).tvRealMoney.setText(Html.fromHtml(cloudDeviceGoodsItemInfo.getRealPriceText() + ""));
            // Wrapping in <s> makes Html render the list price with a strikethrough next to the
            // real price.
            ViewHolder.getBinding(viewHolder).tvMoney.setText(Html.fromHtml("<s>" + cloudDeviceGoodsItemInfo.getPriceText() + "</s>"));
            if (!TextUtils.isEmpty(cloudDeviceGoodsItemInfo.getTopTag())) {
                ViewHolder.getBinding(viewHolder).tvTopTag.setText(cloudDeviceGoodsItemInfo.getTopTag());
                ViewHolder.getBinding(viewHolder).tvTopTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a
                // tag keep the same layout.
                ViewHolder.getBinding(viewHolder).tvTopTag.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the layout manager supplies the row's layout params.
        AppItemCloudDeviceGoodBinding binding = AppItemCloudDeviceGoodBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppItemCloudDeviceGoodBinding binding;

        public ViewHolder(AppItemCloudDeviceGoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static AppItemCloudDeviceGoodBinding getBinding(ViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
