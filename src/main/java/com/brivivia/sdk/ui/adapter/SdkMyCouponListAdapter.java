/*
 * Reuses the parent coupon list binding and then restyles each row for this list: the claim button
 * is hidden, and the card background depends on whether mode is 0. Received coupons show their use
 * time and a stamp image picked by mode.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.View;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 代金券列表Adapter
 */
public class SdkMyCouponListAdapter extends SdkCouponListAdapter {

    public SdkMyCouponListAdapter(int displayMode) {
        super(displayMode);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // super runs first so the changes below override the parent's settings on the same views.
        super.onBindViewHolder(holder, position);
        final CouponInfo couponInfo = getItem(position);

        holder.claimButton.setVisibility(View.GONE);
        if (mode == 0) {
            holder.cardView.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_available);
        } else {
            holder.cardView.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_unavailable);
        }

        // Only for received coupons (flag 1) is the value text replaced and a stamp shown; modes
        // outside 0 to 2 leave the stamp icon as the parent set it.
        if (couponInfo.getIsReceived() == 1) {
            holder.valueText.setText(couponInfo.getUseTimeStr());
            switch (mode) {
                case 0:
                    holder.claimButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(ResourceIds.DrawableIds.ic_coupon_stamp_received);
                    break;
                case 1:
                    holder.claimButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(ResourceIds.DrawableIds.ic_coupon_stamp_expired);
                    break;
                case 2:
                    holder.claimButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(ResourceIds.DrawableIds.ic_coupon_stamp_used);
                    break;
            }
        }
    }
}
