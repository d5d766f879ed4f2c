/*
 * Shows rebate application records. Each row has a title, a labelled role name, an amount in the
 * form "+N元", a time, and a status whose label, text colour and icon tint all come from the
 * record's status code. Rows are inflated with the application context from SdkState rather than
 * the parent's context. The view holder looks up its six views once, and binding reaches them
 * through static getters.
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
 * 返利申请记录列表适配器
 */
public class RebateHistoryAdapter extends BaseRecyclerAdapter<RebateRecordInfo, RebateHistoryAdapter.AppViewHolder> {


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because inflation uses the application context, rows take the application's theme rather
        // than the hosting Activity's theme.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.bb_sdk_item_rebate_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateRecordInfo info = getItem(position);
        AppViewHolder.getTitleText(holder).setText(info.getTitle());
        // A fixed label is prefixed to the role name; a null role name prints as "null".
        AppViewHolder.getRoleNameText(holder).setText("角色名称：" + info.getRoleName());
        // The amount gets a plus sign and a unit suffix, so an amount of 30 reads "+30元".
        AppViewHolder.getAmountText(holder).setText("+" + info.getAmount() + "元");
        AppViewHolder.getTimeText(holder).setText(info.getTime());

        // Status 2 selects the rejected label and colour, and status 1 selects the applied ones.
        // Any other code leaves the status text, colour and icon tint exactly as the recycled row
        // last had them.
        if(info.getStatus() == 2){
            AppViewHolder.getStatusText(holder).setText("驳回");
            // One resolved colour is applied both to the label text and, through setColorFilter,
            // to the status icon, so the two always match.
            int color = holder.itemView.getContext().getResources().getColor(ResourceIds.ColorIds.bb_color_status_rejected);
            AppViewHolder.getStatusText(holder).setTextColor(color);
            AppViewHolder.getStatusIcon(holder).setColorFilter(color);
        }else if(info.getStatus() == 1){
            AppViewHolder.getStatusText(holder).setText("已申请");
            int color = holder.itemView.getContext().getResources().getColor(ResourceIds.ColorIds.bb_color_status_applied);
            AppViewHolder.getStatusText(holder).setTextColor(color);
            AppViewHolder.getStatusIcon(holder).setColorFilter(color);
        }
    }

    /**
     * Looks up each view id once per inflated row. Binding never touches the fields directly and
     * goes only through the static getters below.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView roleNameText;
        public TextView amountText;
        public TextView timeText;
        public TextView statusText;
        public ImageView statusIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_date);
            statusText = itemView.findViewById(ResourceIds.IdRes2.bb_btn_action);
            statusIcon = itemView.findViewById(ResourceIds.IdRes2.bb_iv_status);
            titleText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_name);
            roleNameText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_role_name);
            amountText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_amount);
        }

        public static TextView getTitleText(AppViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getRoleNameText(AppViewHolder holder) {
            return holder.roleNameText;
        }

        public static TextView getAmountText(AppViewHolder viewHolder) {
            return viewHolder.amountText;
        }

        public static TextView getTimeText(AppViewHolder viewHolder) {
            return viewHolder.timeText;
        }

        public static TextView getStatusText(AppViewHolder viewHolder) {
            return viewHolder.statusText;
        }

        public static ImageView getStatusIcon(AppViewHolder viewHolder) {
            return viewHolder.statusIcon;
        }
    }

}
