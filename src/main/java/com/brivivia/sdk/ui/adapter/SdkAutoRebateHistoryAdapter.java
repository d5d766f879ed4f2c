/*
 * Lists auto-rebate history entries from PlayerRoleInfo records. Each row shows the insert time,
 * the role name, and the record's role, status and ext values as text in five separate fields.
 * Rows are inflated with the application context from SdkState rather than the parent's context.
 * The view holder looks up the five text views once, and binding reaches them through static
 * getters.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.SdkState;
import app.net.model.PlayerRoleInfo;

public class SdkAutoRebateHistoryAdapter extends BaseRecyclerAdapter<PlayerRoleInfo, SdkAutoRebateHistoryAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because inflation uses the application context, rows take the application's theme
        // instead of the Activity's theme.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.bb_sdk_item_auto_rebate_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item at this position must be non-null, since its getters are called without a
        // check.
        PlayerRoleInfo playerRoleInfo = getItem(position);
        AppViewHolder.getTimeText(holder).setText(playerRoleInfo.getInsertTime());
        AppViewHolder.getNameText(holder).setText(playerRoleInfo.getRoleName());
        // The amount field is filled from the record's getRole value, not from a separate amount
        // getter.
        AppViewHolder.getAmountText(holder).setText(playerRoleInfo.getRole());
        // The status and note fields take the record's status and ext values as given, with no
        // mapping or formatting.
        AppViewHolder.getStatusText(holder).setText(playerRoleInfo.getStatus());
        AppViewHolder.getNoteText(holder).setText(playerRoleInfo.getExt());
    }

    /**
     * Holds five text views found by their rebate-specific ids, each looked up once when the row
     * is inflated.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView nameText;
        public TextView amountText;
        public TextView statusText;
        public TextView noteText;

        public AppViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_rebate_time);
            nameText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_rebate_name);
            amountText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_rebate_amount);
            statusText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_rebate_status);
            noteText = itemView.findViewById(ResourceIds.IdRes2.bb_tv_rebate_note);
        }

        public static TextView getTimeText(AppViewHolder viewHolder) {
            return viewHolder.timeText;
        }

        public static TextView getNameText(AppViewHolder viewHolder) {
            return viewHolder.nameText;
        }

        public static TextView getAmountText(AppViewHolder viewHolder) {
            return viewHolder.amountText;
        }

        public static TextView getStatusText(AppViewHolder viewHolder) {
            return viewHolder.statusText;
        }

        public static TextView getNoteText(AppViewHolder viewHolder) {
            return viewHolder.noteText;
        }


    }
}
