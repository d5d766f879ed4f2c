/*
 * Recycler adapter for the sift welfare list: each non-null item is passed with the row's icon,
 * title and description views to WelfareItemBinder.bindItem. Unlike the hot list, it has no
 * divider handling.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemWelfareCenterSiftBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import binder.WelfareItemBinder;

public class WelfareCenterSiftAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterSiftAdapter.Holder> {

    @NonNull
    @Override
    public WelfareCenterSiftAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterSiftBinding binding = AppItemWelfareCenterSiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base adapter's binding runs before the item is bound.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterSiftBinding binding;

        public Holder(AppItemWelfareCenterSiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WelfareCenterItem item) {
            // A null item leaves the recycled row showing its previous content.
            if (item == null) {
                return;
            }
            WelfareItemBinder.bindItem(item,
                    binding.getRoot(),
                    binding.ivIcon,
                    binding.tvTitle,
                    binding.tvDesc);
        }

    }
}
