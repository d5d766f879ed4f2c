/*
 * Lists issue types by name for selection. Every bind hides the check icon, so no row appears
 * checked after binding.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.SdkGameIssueTypeInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

public class SdkGameSuggestChooseAdapter extends BaseRecyclerAdapter<SdkGameIssueTypeInfo, SdkGameSuggestChooseAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context and left unattached for RecyclerView to add.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.sdk_item_game_suggest_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SdkGameIssueTypeInfo info = getItem(position);
        // A null item leaves the label untouched, but the check icon is still hidden below.
        if (info != null) {
            holder.labelText.setText(info.getName());
        }
        holder.checkIcon.setVisibility(View.GONE);
    }

    /**
     * Finds the label, divider and check views once. Binding uses only the label and check icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public View dividerView;
        public ImageView checkIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(ResourceIds.IdRes2.tv_label);
            dividerView = itemView.findViewById(ResourceIds.IdRes2.view_divider);
            checkIcon = itemView.findViewById(ResourceIds.IdRes2.iv_check);
        }
    }
}
