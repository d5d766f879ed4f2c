/*
 * Shows one row per app, with its name, icon, suffix label, merged name, labels, tags and rebate
 * tag, and a nested vertical list of that app's coupons and gifts under it. Each row's view holder
 * owns its own Gift648AllListGiftAdapter and refills it from the app's coupon and gift lists on
 * every bind. The gift click listener passes from this adapter to each new holder and then to that
 * holder's inner adapter. It therefore has to be set before rows are first created.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGift648AllBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.helper.TextViewBinder;
import image.ImageOptions;

public class Gift648AllListAdapter extends BaseRecyclerAdapter<AppInfo, Gift648AllListAdapter.AppViewHolder> {

    /**
     * Read only when a holder is created, so holders made earlier keep whatever listener was set
     * at that moment.
     */
    public View.OnClickListener giftClickListener;

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGift648AllBinding binding = AppItemGift648AllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Hands the current listener to the new holder, which passes it on to its inner adapter.
        return new AppViewHolder(binding, giftClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    public void setOnGiftClickListener(View.OnClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemGift648AllBinding binding;
        public final Gift648AllListGiftAdapter giftAdapter;

        public AppViewHolder(@NonNull AppItemGift648AllBinding binding, View.OnClickListener giftClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder gets its own inner adapter, so when the holder is reused for another
            // app, bind only replaces that adapter's items.
            giftAdapter = new Gift648AllListGiftAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.binding.recyclerView.setLayoutManager(layoutManager);
            this.binding.recyclerView.setHasFixedSize(false);
            // Nested scrolling is off so the inner list moves with the outer list instead of
            // scrolling by itself. Fixed size is off because the inner list's height changes with
            // the number of coupons and gifts.
            this.binding.recyclerView.setNestedScrollingEnabled(false);
            this.binding.recyclerView.setAdapter(giftAdapter);
            // The inner adapter gives this listener to every holder it creates, so it ends up on
            // each receive button of this row.
            giftAdapter.setOnGiftClickListener(giftClickListener);
        }

        /**
         * Binds the app header fields and then, last, rebuilds the inner list from the item's
         * coupon and gift lists. The inner adapter also links this AppInfo to each coupon and
         * gift.
         */
        public void bind(AppInfo item) {
            // A null item leaves the recycled views showing what they held before.
            if (item == null) {
                return;
            }

            binding.tvName.setText(item.getAppName());
            Glide.with(BaseApplication.getAppContext())
                    .load(item.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivIcon);

            // A null or empty suffix label hides the view; otherwise it is shown with that text.
            if (!TextUtils.isEmpty(item.getGameSuffixLabel())) {
                binding.tvSuffixLabel.setVisibility(View.VISIBLE);
                binding.tvSuffixLabel.setText(item.getGameSuffixLabel());
            } else {
                binding.tvSuffixLabel.setVisibility(View.GONE);
            }
            // The merged-name view is visible only when the text is non-empty, but its text is set
            // in both cases.
            binding.tvMargeName.setVisibility(TextUtils.isEmpty(item.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.tvMargeName.setText(item.getMargeName());
            TextViewBinder.bindLabels(binding.viewLabel, binding.tvLabel, item);
            TextViewBinder.bindTags(binding.layoutTags, item.getTagList(), item.getFreeverTagStr());
            binding.rebateTagView.setRebateTag(item.getRebateTag());

            // 礼包或优惠券
            giftAdapter.setGiftsAndCoupons(item, item.getCouponList(), item.getGiftInfos());
        }
    }
}
