/*
 * Binds SyritiaItemInfo entries into rows that show an icon, a name and one action button, and
 * turns button taps into a jump, a toast or a use toggle. onBindViewHolder reads the item, loads
 * its icon, sets the name, styles the button through the static bindActionButton and attaches a
 * listener that reaches handleItemClick through onItemClick. handleItemClick does nothing unless
 * SyritiaActivity.canOperate() is true. For status 0 it shows the item's tips or dispatches a jump
 * to its activity URL. For any other status it reports the opposite of the current in-use state to
 * two trackers.
 */
package com.brivivia.android.ui2.syritia.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSyritiaHeadFrameBinding;
import com.brivivia.android.ui2.syritia.SyritiaActivity;
import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.core.JumpNavigator;

import app.lifecycle.AvatarMedalTracker;

import tracker.IndividuationTracker;

import image.ImageOptions;

import context.AppContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

public class SyritiaHeadFrameAdapter extends BaseRecyclerAdapter<SyritiaItemInfo, SyritiaHeadFrameAdapter.AppViewHolder> {

    /**
     * Keeps the generated binding so each bind reaches ivIcon, tvName and btnUse directly instead
     * of looking them up.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemSyritiaHeadFrameBinding binding;

        public AppViewHolder(AppItemSyritiaHeadFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SyritiaItemInfo itemInfo = getItem(position);
        // A null item returns before anything is set, so a recycled row keeps the previous item's
        // icon, name, button state and click listener.
        if(itemInfo == null){
            return;
        }

        bindIcon(holder, itemInfo);

        holder.binding.tvName.setText(itemInfo.getName());

        bindButton(holder, itemInfo);

        // The lambda captures this bind's item, and setting it on every bind replaces the listener
        // left by the row's previous item.
        holder.binding.btnUse.setOnClickListener((v)-> onItemClick(itemInfo,v));
    }


    public final void bindIcon(AppViewHolder holder, SyritiaItemInfo itemInfo) {
        if (itemInfo == null || holder == null) {
            return;
        }
        // The request uses the application context, so it is not bound to an activity's lifecycle.
        // SIZE_ORIGINAL loads the image at its source size rather than scaling it to the
        // ImageView.
        Glide.with(BaseApplication.getAppContext())
                .load(itemInfo.getUrl())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.binding.ivIcon);
    }

    /**
     * Delegates to the static helper so that SyritiaUserTitleAdapter can style its button the same
     * way.
     */
    public final void bindButton(@NonNull AppViewHolder holder, SyritiaItemInfo itemInfo) {
        bindActionButton(holder.binding.btnUse, itemInfo);
    }

    /**
     * Shared with SyritiaUserTitleAdapter. Status 0 shows an acquire or activity state. Any
     * other status shows use or cancel, with cancel only when isInUse is true (status 2). Every
     * branch sets background, text, text colour and selected state, so a recycled button keeps
     * nothing from its previous item.
     */
    public static void bindActionButton(Button button, SyritiaItemInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }
        if (itemInfo.getIsUse() == 0) {
            // Although default is written first, it only catches activity types other than 0 and
            // 2, such as TYPE_ACTIVITY_STARTING (1) or an unknown value.
            switch (itemInfo.getActivityType()) {
                default:
                    button.setBackgroundResource(R.drawable.app_selector_btn_syritia_use);
                    button.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                    button.setText("前往获取");
                    button.setSelected(false);
                    break;
                case SyritiaItemInfo.TYPE_ACTIVITY_UNSTART:
                    button.setBackgroundResource(R.drawable.app_selector_btn_syritia_use_other);
                    button.setTextColor(Color.parseColor("#BFBFBF"));
                    // Not-started sets selected to true while ended sets it to false, even though
                    // both use the same grey text and background. Any visual difference comes from
                    // the selector drawable.
                    button.setSelected(true);
                    button.setText("活动未开始");
                    break;

                case SyritiaItemInfo.TYPE_ACTIVITY_END:
                    button.setBackgroundResource(R.drawable.app_selector_btn_syritia_use_other);
                    button.setTextColor(Color.parseColor("#BFBFBF"));
                    button.setSelected(false);
                    button.setText("活动已结束");
                    break;
            }
        } else {
            button.setBackgroundResource(R.drawable.app_selector_btn_syritia_use);
            // For example, status 1 or 3 reaches here with isInUse false and gets the white "立即使用"
            // style. Status 2 gets the hint colour and selected state.
            if (SyritiaItemInfo.isInUse(itemInfo)) {
                button.setText("取消使用");
                button.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
                button.setSelected(true);
            } else {
                button.setText("立即使用");
                button.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                button.setSelected(false);
            }
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params are resolved.
        return new AppViewHolder(AppItemSyritiaHeadFrameBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    /**
     * Only the item decides the outcome, so a tap and a direct call to handleItemClick behave the
     * same way.
     */
    public static void  onItemClick(SyritiaItemInfo info, View view){

        handleItemClick(info);
    }
    /**
     * Click rule for the button, also callable without a view. Nothing happens for a null item or
     * when SyritiaActivity.canOperate() is false.
     */
    public static void handleItemClick(SyritiaItemInfo info) {
        if (info == null ||!SyritiaActivity.canOperate()) {
            return;
        }
        if (info.getIsUse() == 0) {
            // TYPE_ACTIVITY_STARTING and any unlisted activity type skip the toast and take the
            // jump branch.
            if (info.getActivityType() == SyritiaItemInfo.TYPE_ACTIVITY_UNSTART || info.getActivityType() == SyritiaItemInfo.TYPE_ACTIVITY_END) {
                ToastUtil.show(info.getTips());
            } else {
                JumpInfo jumpInfo = new JumpInfo();
                // The jump carries type 2 and the item's activity URL. JumpNavigator decides where
                // it leads.
                jumpInfo.setType(2);
                jumpInfo.setUrl(info.getActivityUrl());
                JumpNavigator.dispatchJump(jumpInfo);
            }
        } else {
            // Both trackers receive the requested new state, the opposite of the current one. For
            // example, status 2 reports false and status 1 reports true. The item's own status is
            // not changed here.
            final boolean isInUse = SyritiaItemInfo.isInUse(info);
            IndividuationTracker.onHeadFrameUseChanged(!isInUse, info);
            AvatarMedalTracker.reportAvatarUse(info.getId(), !isInUse);
        }
    }
}
