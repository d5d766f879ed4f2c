/*
 * Recycler adapter for timed welfare items: each row starts a countdown when the item has a
 * positive end time, otherwise it hides and stops it. The text and icon views, plus a label, are
 * then filled by WelfareItemBinder.bindTimeItem.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemWelfareCenterTimeBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import binder.WelfareItemBinder;

public class WelfareCenterTimeAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterTimeAdapter.Holder> {

    @NonNull
    @Override
    public WelfareCenterTimeAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterTimeBinding binding = AppItemWelfareCenterTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterTimeBinding binding;

        public Holder(AppItemWelfareCenterTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WelfareCenterItem item) {
            // Returning here also leaves any countdown from the row's previous binding running and
            // visible.
            if (item == null) {
                return;
            }
            // Only an end time above 0 shows a countdown; 0 or a negative value hides it.
            if (item.getEndTime() > 0) {
                binding.layoutCountdown.setVisibility(View.VISIBLE);
                // Stopping first keeps a recycled holder's earlier countdown from running on while
                // the new end time is set and started.
                binding.viewCountdown.stop();
                binding.viewCountdown.setEndTime(item.getEndTime());
                binding.viewCountdown.start();
            } else {
                binding.layoutCountdown.setVisibility(View.GONE);
                // Stopped as well as hidden, so a recycled row does not keep counting while
                // invisible.
                binding.viewCountdown.stop();
            }

            // The time variant also receives tvLabel, which the other welfare adapters do not
            // pass.
            WelfareItemBinder.bindTimeItem(item,
                    binding.getRoot(),
                    binding.ivIcon,
                    binding.tvTitle,
                    binding.tvDesc,
                    binding.tvLabel);
        }

    }
}
