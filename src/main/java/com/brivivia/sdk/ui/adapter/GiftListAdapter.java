/*
 * Lists gifts with a name, a description and an action button whose label and enabled or selected
 * state follow the gift's status. A claimable gift shows its remaining count, a claimed gift shows
 * its code, and any other status is shown as run out. Every row shares one click listener passed
 * in by the caller, and the button's tag carries the bound GiftInfo so the listener can tell which
 * gift was clicked. The Activity is captured from the first parent seen in onCreateViewHolder. It
 * is used both to inflate rows and to resolve colors during binding.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 礼包适配器
 * <p>
 */

public class GiftListAdapter extends BaseRecyclerAdapter<GiftInfo, GiftListAdapter.AppViewHolder> {

    /**
     * Set lazily in onCreateViewHolder from the parent's context. The cast throws
     * ClassCastException if that context is not an Activity. onBindViewHolder reads colors through
     * it, which works because RecyclerView creates a holder before binding it.
     */
    public Activity activity;
    public View.OnClickListener clickListener;

    public GiftListAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public String getItemKey(GiftInfo data) {
        // Each gift's key is its gift id.
        return data.getGiftId();
    }

    /**
     * Only gift types 3, 18 and 19 count as special, and only special gifts get their extra info
     * appended to the remaining-count line.
     */
    public static boolean isSpecialGift(GiftInfo giftInfo) {
        return giftInfo.getType() == 3 || giftInfo.getType() == 18 || giftInfo.getType() == 19;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftInfo info = getItem(position);
        AppViewHolder.getNameText(holder).setText(info.getName());
        AppViewHolder.getDescText(holder).setText(info.getContent());

        switch (info.getStatus()) {
            case 1:// 原始状态
                AppViewHolder.getActionButton(holder).setEnabled(true);
                // Clearing the selected state undoes the selected look a recycled holder may keep
                // from an earlier status-2 binding.
                AppViewHolder.getActionButton(holder).setSelected(false);
                AppViewHolder.getActionButton(holder).setText("领取");
                AppViewHolder.getClaimLayout(holder).setVisibility(View.GONE);
                AppViewHolder.getRemainLayout(holder).setVisibility(View.VISIBLE);
                String extra = "";
                // For example, a type 18 gift with extra info "VIP" gives extra ",VIP", while a
                // type 1 gift gives an empty string.
                if (isSpecialGift(info) && !TextUtils.isEmpty(info.getExtraInfo())) {
                    extra = "," + info.getExtraInfo();
                }
                int residualCountNum = info.getRemainCount();
                // The color resource is chosen by the count: remainCountColor when it is above
                // zero, otherwise remainCountEmptyColor. The resolved int is written into a font
                // tag. A count of 5 with extra ",VIP" yields "<font color='…'>5个</font>,VIP".
                String count = "<font color='" + activity.getResources().getColor(residualCountNum > 0 ? ResourceIds.ColorIds.remainCountColor : ResourceIds.ColorIds.remainCountEmptyColor) + "'>" + residualCountNum + "个</font>" + extra;
                AppViewHolder.getRemainText(holder).setText(Html.fromHtml("剩余 " + count));
                break;
            case 2:// 已领取
                AppViewHolder.getActionButton(holder).setEnabled(true);
                AppViewHolder.getActionButton(holder).setSelected(true);
                AppViewHolder.getActionButton(holder).setText("复制");
                AppViewHolder.getClaimLayout(holder).setVisibility(View.VISIBLE);
                AppViewHolder.getRemainLayout(holder).setVisibility(View.GONE);
                // The claimed layout holding the code is visible only in this branch.
                AppViewHolder.getCodeText(holder).setText(info.getCode());
                break;
            // Any status other than 1 or 2, zero included, lands here. The text is a fixed zero,
            // whatever getRemainCount returns.
            default:// 已领完
                AppViewHolder.getActionButton(holder).setEnabled(false);
                AppViewHolder.getActionButton(holder).setText("已领完");
                AppViewHolder.getClaimLayout(holder).setVisibility(View.GONE);
                AppViewHolder.getRemainLayout(holder).setVisibility(View.VISIBLE);
                AppViewHolder.getRemainText(holder).setText("剩余 0个");
                break;
        }

        // Tag and listener are set on every bind, so a recycled button always points at the gift
        // now shown.
        AppViewHolder.getActionButton(holder).setTag(info);
        AppViewHolder.getActionButton(holder).setOnClickListener(clickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.itemGift, parent, false));
    }

    /**
     * Caches the row's views by id; the static getters return the fields read during binding.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameText;
        public TextView descText;
        public AlphaButton actionButton;
        public LinearLayout claimLayout;
        public TextView codeText;
        public LinearLayout remainLayout;
        public TextView remainText;
        public View rootView;

        public static TextView getRemainText(AppViewHolder viewHolder) {
            return viewHolder.remainText;
        }

        public static TextView getCodeText(AppViewHolder viewHolder) {
            return viewHolder.codeText;
        }

        public static TextView getDescText(AppViewHolder viewHolder) {
            return viewHolder.descText;
        }

        public static TextView getNameText(AppViewHolder viewHolder) {
            return viewHolder.nameText;
        }

        public static LinearLayout getClaimLayout(AppViewHolder viewHolder) {
            return viewHolder.claimLayout;
        }

        public static LinearLayout getRemainLayout(AppViewHolder viewHolder) {
            return viewHolder.remainLayout;
        }

        public static AlphaButton getActionButton(AppViewHolder viewHolder) {
            return viewHolder.actionButton;
        }

        public AppViewHolder(View view) {
            super(view);
            actionButton = view.findViewById(ResourceIds.IdRes2.btnAction);
            iconView = view.findViewById(ResourceIds.IdRes2.ivGiftIcon);
            nameText = view.findViewById(ResourceIds.IdRes2.tvTitle);
            descText = view.findViewById(ResourceIds.IdRes2.tvDesc);
            claimLayout = view.findViewById(ResourceIds.IdRes2.layoutClaimed);
            codeText = view.findViewById(ResourceIds.IdRes2.tvCode);
            remainLayout = view.findViewById(ResourceIds.IdRes2.layoutRemain);
            remainText = view.findViewById(ResourceIds.IdRes2.tvRemain);
            rootView = view.findViewById(ResourceIds.IdRes2.viewRoot);
        }
    }

}
