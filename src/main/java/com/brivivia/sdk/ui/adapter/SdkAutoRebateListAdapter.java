/*
 * Displays auto-rebate entries as title and detail text pairs, one pair per row. Rows are inflated
 * with the Activity taken from the first parent view group, and the view holder keeps both text
 * views found once at creation.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.net.model.AutoRebateInfo;

public class SdkAutoRebateListAdapter extends BaseRecyclerAdapter<AutoRebateInfo, SdkAutoRebateListAdapter.AppViewHolder> {
    /**
     * Set from the first parent's context in onCreateViewHolder and reused for every later row.
     */
    public Activity activity;

    public SdkAutoRebateListAdapter() {
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the RecyclerView to sit in an Activity context; any other context
        // throws ClassCastException.
        if (this.activity == null) {
            this.activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.bb_sdk_item_auto_rebate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Both fields are set on every bind, so a recycled row shows only the current item's title
        // and detail.
        AutoRebateInfo autoRebateInfo = getItem(position);
        AppViewHolder.getTitleText(holder).setText(autoRebateInfo.getTitle());
        AppViewHolder.getDetailText(holder).setText(autoRebateInfo.getDetail());

    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, detailText;

        public AppViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(ResourceIds.IdRes2.bb_tv_name);
            this.detailText = view.findViewById(ResourceIds.IdRes2.bb_tv_detail);
        }

        public static TextView getTitleText(AppViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        public static TextView getDetailText(AppViewHolder viewHolder) {
            return viewHolder.detailText;
        }

    }


}
