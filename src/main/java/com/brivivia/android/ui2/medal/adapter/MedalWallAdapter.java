/*
 * Binds MedalInfo entries to medal-wall cells, each showing the medal's icon loaded through Glide
 * and its name.
 */
package com.brivivia.android.ui2.medal.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemMedalWallBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;

public class MedalWallAdapter extends BaseRecyclerAdapter<MedalInfo, MedalWallAdapter.AppViewHolder> {

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(AppItemMedalWallBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MedalInfo medalInfo = getItem(position);
        // Null entries are skipped. Glide loads with the application context, so the request is
        // not tied to an activity's lifecycle. DATA caches the fetched source on disk, and the
        // placeholder shows until the icon arrives.
        if (medalInfo != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getAppContext())
                    .load(medalInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .placeholder(R.drawable.app_img_default_icon))
                    .into(holder.binding.icon);
            holder.binding.name.setText(medalInfo.getName());
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; binding keeps the
     * inflated item views for reuse on rebinding.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemMedalWallBinding binding;

        public AppViewHolder(AppItemMedalWallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
