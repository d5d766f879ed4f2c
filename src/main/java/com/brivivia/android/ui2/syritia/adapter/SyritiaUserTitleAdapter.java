/*
 * Binds SyritiaItemInfo entries into user-title rows with an icon, a name and an action button,
 * using its own binding type but the same row flow as SyritiaHeadFrameAdapter. Button styling is
 * delegated to SyritiaHeadFrameAdapter.bindActionButton, so both lists show the same button
 * states. The click path matches the head-frame one except that the use toggle goes to the
 * title-specific tracker methods.
 */
package com.brivivia.android.ui2.syritia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.databinding.AppItemSyritiaUserTitleBinding;
import com.brivivia.android.ui2.syritia.SyritiaActivity;
import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.core.JumpNavigator;

import app.lifecycle.AvatarMedalTracker;

import tracker.IndividuationTracker;

import image.ImageOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

public class SyritiaUserTitleAdapter extends BaseRecyclerAdapter<SyritiaItemInfo, SyritiaUserTitleAdapter.AppViewHolder> {



    /**
     * Keeps the title-row binding so binds reach ivIcon, tvName and btnUse without lookups.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemSyritiaUserTitleBinding binding;

        public AppViewHolder(AppItemSyritiaUserTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SyritiaItemInfo itemInfo = getItem(position);
        // Returning on a null item leaves the recycled row showing the previous item's content and
        // listener.
        if(itemInfo == null){
            return;
        }

        bindIcon(holder, itemInfo);

        holder.binding.tvName.setText(itemInfo.getName());

        // Styling lives in the head-frame adapter, so any change to button states there also
        // changes this list.
        SyritiaHeadFrameAdapter.bindActionButton(holder.binding.btnUse, itemInfo);
        // The listener is replaced on each bind and captures this position's item.
        holder.binding.btnUse.setOnClickListener((v)-> onItemClick(itemInfo,v));
    }


    public final void bindIcon(AppViewHolder holder, SyritiaItemInfo itemInfo) {
        if (itemInfo == null || holder == null) {
            return;
        }
        // Loads through the application context at source size, the same way as the head-frame
        // icon.
        Glide.with(BaseApplication.getAppContext())
                .load(itemInfo.getUrl())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.binding.ivIcon);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, because RecyclerView adds it after creation.
        return new AppViewHolder(AppItemSyritiaUserTitleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    public static void  onItemClick(SyritiaItemInfo info, View view){
        // Forwards to handleItemClick so the click rule can also run without a view.
        handleItemClick(info);
    }
    /**
     * Same flow as SyritiaHeadFrameAdapter.handleItemClick except for the tracker calls;
     * keep the two in step.
     */
    public static void handleItemClick(SyritiaItemInfo info) {
        if (info == null || !SyritiaActivity.canOperate()) {
            return;
        }
        if (info.getIsUse() == 0) {
            if (info.getActivityType() == SyritiaItemInfo.TYPE_ACTIVITY_UNSTART
                    || info.getActivityType() == SyritiaItemInfo.TYPE_ACTIVITY_END) {
                ToastUtil.show(info.getTips());
            } else {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setType(2);
                jumpInfo.setUrl(info.getActivityUrl());
                JumpNavigator.dispatchJump(jumpInfo);
            }
        } else {
            // The new state sent to both trackers is the opposite of the current one. For example,
            // status 2 sends false, which is a request to stop using the title.
            final boolean isInUse = SyritiaItemInfo.isInUse(info);
            IndividuationTracker.onUserTitleUseChanged(!isInUse, info);
            AvatarMedalTracker.reportTitleUse(info.getId(),!isInUse);
        }
    }

}
