/*
 * Flattens one app's coupons and gifts into a single list and shows each as a card with an icon,
 * title, description, remaining percentage and receive button. setGiftsAndCoupons wraps each
 * coupon, then each gift, in a CouponOrGiftItem, links it to the owning AppInfo and replaces the
 * adapter's contents. Each bind stores the coupon or gift as the button's tag, so one shared click
 * listener can tell which entry was tapped. The button's text and enabled state come from the
 * received flag and the remaining percentage.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGift648AllGiftBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

public class Gift648AllListGiftAdapter extends BaseRecyclerAdapter<Gift648AllListGiftAdapter.CouponOrGiftItem, Gift648AllListGiftAdapter.AppViewHolder> {
    /**
     * Captured by each holder at creation, so it must be set before holders are made.
     */
    public View.OnClickListener giftClickListener;

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGift648AllGiftBinding binding = AppItemGift648AllGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding, giftClickListener);
    }

    /**
     * Coupons always come before gifts. A null list is skipped, and if both are null the adapter
     * ends up empty. For example, 2 coupons and 1 gift give the items [coupon, coupon, gift].
     */
    public void setGiftsAndCoupons(AppInfo appInfo, List<CouponInfo> couponInfoList, List<GiftInfo> giftInfoList) {
        List<CouponOrGiftItem> list = new ArrayList<>();
        // 添加优惠券
        if (couponInfoList != null) {
            for (CouponInfo couponInfo : couponInfoList) {
                // Sets the app on the passed-in coupon itself, so the same object, read back later
                // from the button tag, carries its app.
                couponInfo.setAppInfo(appInfo);
                CouponOrGiftItem couponOrGiftItem = new CouponOrGiftItem(couponInfo);
                list.add(couponOrGiftItem);
            }
        }

        // 添加礼包
        if (giftInfoList != null) {
            for (GiftInfo giftInfo : giftInfoList) {
                giftInfo.setAppInfo(appInfo);
                CouponOrGiftItem couponOrGiftItem = new CouponOrGiftItem(giftInfo);
                list.add(couponOrGiftItem);
            }
        }

        // Clearing before adding makes this a full replacement, so a reused outer row never shows
        // the previous app's entries.
        clear();
        addData(list);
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
        public AppItemGift648AllGiftBinding binding;

        public AppViewHolder(@NonNull AppItemGift648AllGiftBinding binding, View.OnClickListener giftClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once here; bind only changes the button tag, which the
            // listener reads to find the tapped entry.
            binding.btnReceive.setOnClickListener(giftClickListener);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CouponOrGiftItem item) {
            if (item == null) {
                return;
            }

            // A wrapper holds only one of the two. The gift branch is checked first, and a wrapper
            // with both fields null binds nothing.
            if (item.giftInfo != null) {
                GiftInfo info = item.giftInfo;
                binding.btnReceive.setTag(info);
                binding.ivType.setImageResource(R.drawable.app_ic_welfare_center_gift_648_gift);
                binding.tvTitle.setText(info.getName());
                binding.tvDesc.setText(info.getContent());
                // Whole-number percentage left, with a zero total giving 0 instead of a division
                // by zero. For example, 3 left of 7 gives 300 / 7 = 42, shown as "剩余 42%".
                int progress = info.getTotalCount() == 0 ? 0 : info.getRemainCount() * 100 / info.getTotalCount();
                binding.tvRemain.setText(String.format("%s %s%%", "剩余", progress));

                // Status 2 means already received and wins over the percentage. Otherwise a 0
                // percentage disables the button as all gone.
                if (info.getStatus() == 2) {
                    // 已领取
                    binding.btnReceive.setText("已领取");
                    binding.btnReceive.setEnabled(false);
                } else if (progress == 0) {
                    // 已领完
                    binding.btnReceive.setText("已领完");
                    binding.btnReceive.setEnabled(false);
                } else {
                    // 领取
                    binding.btnReceive.setText("领取");
                    binding.btnReceive.setEnabled(true);
                    // For gifts, the selected state is cleared only in this claimable branch.
                    binding.btnReceive.setSelected(false);
                }
            } else if (item.couponInfo != null) {
                CouponInfo info = item.couponInfo;
                binding.btnReceive.setTag(info);
                binding.ivType.setImageResource(R.drawable.app_ic_welfare_center_gift_648_coupon);
                // Builds the title as 满 plus the limit amount, 减 plus the coupon value, then 券,
                // using the coupon's formatted amounts.
                binding.tvTitle.setText("满" + info.getFormattedLimitValue() + "减" + info.getFormattedValue() + "券");
                binding.tvDesc.setText(info.getDesc());
                int progress = info.getCount() == 0 ? 0 : info.getRemainCount() * 100 / info.getCount();
                binding.tvRemain.setText(String.format("%s %s%%", "剩余", progress));
                // The selected state is cleared for every coupon before the state branches run.
                binding.btnReceive.setSelected(false);
                // A received flag of 1 takes priority over the percentage, and the description
                // then switches to the use-time text.
                if (info.getIsReceived() == 1) {
                    // 已领取
                    binding.btnReceive.setText("已领取");
                    binding.btnReceive.setEnabled(false);
                    binding.tvDesc.setText(info.getUseTimeStr());
                } else if (progress == 0) {
                    // 已领完
                    binding.btnReceive.setText("已领完");
                    binding.btnReceive.setEnabled(false);
                } else {
                    // 领取
                    binding.btnReceive.setText("领取");
                    binding.btnReceive.setEnabled(true);
                }
            }

        }
    }

    /**
     * Holds exactly one of a gift or a coupon, depending on the constructor used; the other field
     * stays null.
     */
    public static class CouponOrGiftItem {
        public GiftInfo giftInfo;
        public CouponInfo couponInfo;

        public CouponOrGiftItem(GiftInfo giftInfo) {
            this.giftInfo = giftInfo;
        }

        public CouponOrGiftItem(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }
    }

}
