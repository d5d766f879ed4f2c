/*
 * Binds rebate records into history rows showing title, role name, an amount with a "+" prefix and
 * 元 suffix, the time and a status label. Status 2 shows "驳回" in the alert color and status 1 shows
 * "已申请" in the highlight color. The same color also tints the arrow icon, so label and arrow
 * always match.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.SdkState;

/**
 * 返利历史记录Adapter
 */
public class SdkRebateHistoryAdapter extends BaseRecyclerAdapter<RebateRecordInfo, SdkRebateHistoryAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params and the view is not attached here (false);
        // inflation uses the application context from SdkState rather than the parent's context.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(ResourceIds.LayoutIds.item_rebate_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateRecordInfo info = getItem(position);
        holder.getTitleText().setText(info.getTitle());
        holder.getRoleText().setText("角色名称：" + info.getRoleName());
        // The amount is concatenated as is, with no rounding or number formatting in this adapter.
        holder.getAmountText().setText("+" + info.getAmount() + "元");
        holder.getDateText().setText(info.getTime());
        // Only statuses 1 and 2 are handled; for any other value the status text, its color and
        // the arrow tint are left as they were on this recycled view.
        if (info.getStatus() == 2) {
            holder.getStatusText().setText("驳回");
            int color = holder.itemView.getContext().getResources().getColor(ResourceIds.ColorIds.text_alert);
            holder.getStatusText().setTextColor(color);
            // setColorFilter tints the arrow with the same resolved color as the label so both
            // change together.
            holder.getArrowIcon().setColorFilter(color);
        } else if (info.getStatus() == 1) {
            holder.getStatusText().setText("已申请");
            int color = holder.itemView.getContext().getResources().getColor(ResourceIds.ColorIds.text_highlight);
            holder.getStatusText().setTextColor(color);
            holder.getArrowIcon().setColorFilter(color);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView statusText;
        private ImageView arrowIcon;
        private TextView titleText;
        private TextView roleText;
        private TextView amountText;

        public AppViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(ResourceIds.IdRes2.tv_date);
            statusText = itemView.findViewById(ResourceIds.IdRes2.btn_action);
            arrowIcon = itemView.findViewById(ResourceIds.IdRes2.iv_arrow);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_title);
            roleText = itemView.findViewById(ResourceIds.IdRes2.tv_role_name);
            amountText = itemView.findViewById(ResourceIds.IdRes2.tv_amount);
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getRoleText() {
            return roleText;
        }

        public TextView getAmountText() {
            return amountText;
        }

        public TextView getDateText() {
            return dateText;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public ImageView getArrowIcon() {
            return arrowIcon;
        }
    }
}
