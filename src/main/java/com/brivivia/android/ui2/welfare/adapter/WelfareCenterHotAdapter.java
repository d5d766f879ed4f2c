/*
 * Recycler adapter for the hot welfare list: each row is handed to WelfareItemBinder.bindItem, and
 * only the last row hides its divider line.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemWelfareCenterHotBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import binder.WelfareItemBinder;

public class WelfareCenterHotAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterHotAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterHotBinding binding = AppItemWelfareCenterHotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base adapter's binding runs before this row's own content is set.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
        // Set in both directions because holders are recycled: with 5 items, position 4 hides the
        // line and positions 0 to 3 show it.
        holder.binding.viewLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterHotBinding binding;

        public Holder(AppItemWelfareCenterHotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WelfareCenterItem item) {
            // A null item leaves the recycled row showing whatever it last displayed.
            if (item == null) {
                return;
            }
            WelfareItemBinder.bindItem(item, binding.getRoot(),
                    binding.ivIcon,
                    binding.tvTitle,
                    binding.tvDesc);
        }

    }
}
