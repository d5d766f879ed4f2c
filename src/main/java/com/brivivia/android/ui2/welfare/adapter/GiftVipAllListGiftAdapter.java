/*
 * Shows each VIP gift as a row with its title, content, remaining percentage and a button whose
 * text and selected state show whether the gift has been received. The GiftInfo is stored as the
 * tag of both the row root and the button, so the shared listener attached at creation can read
 * which gift was tapped.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGiftVipAllGiftBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

public class GiftVipAllListGiftAdapter extends BaseRecyclerAdapter<GiftInfo, GiftVipAllListGiftAdapter.AppViewHolder> {
    public View.OnClickListener giftClickListener;

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGiftVipAllGiftBinding binding = AppItemGiftVipAllGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
        public AppItemGiftVipAllGiftBinding binding;

        public AppViewHolder(@NonNull AppItemGiftVipAllGiftBinding binding, View.OnClickListener giftClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder; later binds only swap the tag the listener reads.
            binding.btnReceive.setOnClickListener(giftClickListener);
        }

        public void bind(GiftInfo giftInfo) {
            if (giftInfo == null) {
                return;
            }
            binding.getRoot().setTag(giftInfo);
            binding.btnReceive.setTag(giftInfo);
            binding.tvTitle.setText(giftInfo.getName());
            binding.tvDesc.setText(giftInfo.getContent());
            // Status 2 shows 复制 with the button selected; any other status shows 领取 unselected.
            // The enabled state is not changed in either case.
            if (giftInfo.getStatus() == 2) {
                binding.btnReceive.setText("复制");
                binding.btnReceive.setSelected(true);
            } else {
                binding.btnReceive.setText("领取");
                binding.btnReceive.setSelected(false);
            }
            // Uses the same formula as the 648 list. For example, 50 left of 200 gives 5000 / 200
            // = 25, shown as "剩余 25%", and a zero total shows 0.
            int progress = giftInfo.getTotalCount() == 0 ? 0 : giftInfo.getRemainCount() * 100 / giftInfo.getTotalCount();
            binding.tvRemain.setText(String.format("%s %s%%", "剩余", progress));
        }
    }
}
