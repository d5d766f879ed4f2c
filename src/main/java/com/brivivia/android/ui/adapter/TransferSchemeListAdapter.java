/*
 * Shows transfer schemes as a list with a checkbox per row and returns the tapped scheme to the
 * screen that opened the list. Binding checks the box of the row whose id matches selectedScheme
 * and stores that row's item as the box's tag. The shared click listener reads the tag back in
 * returnSelectedScheme, which hands the item to the top activity as its result and closes it. A
 * tap does not change selectedScheme.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.databinding.AppItemTransferSchemeBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import stack.ActivityStack;

/**
 * 转游方案列表适配器
 */
public class TransferSchemeListAdapter extends BaseRecyclerAdapter<TransferSchemeInfo, TransferSchemeListAdapter.AppViewHolder> {

    /**
     * 选中的方案
     */
    public TransferSchemeInfo selectedScheme;

    /**
     * One listener instance is shared by every row's checkbox, and it relies on the tag set on
     * each box during binding.
     */
    public View.OnClickListener clickListener = (view) -> {
        returnSelectedScheme(view);
    };

    public TransferSchemeListAdapter(TransferSchemeInfo selectedScheme) {
        this.selectedScheme = selectedScheme;
    }
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppItemTransferSchemeBinding binding = AppItemTransferSchemeBinding.inflate(inflater,parent,false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TransferSchemeInfo itemData = getItem(position);
        holder.binding.nameText.setText(itemData.getName());
        holder.binding.contentText.setText(itemData.getContent());

        // TextUtils.equals is null-safe, and a null selectedScheme leaves every box unchecked. The
        // else branch is needed because recycled holders keep their last checked state.
        if (selectedScheme != null && TextUtils.equals(selectedScheme.getId(), itemData.getId())) {
            holder.binding.selectBox.setChecked(true);
        } else {
            holder.binding.selectBox.setChecked(false);
        }
        holder.binding.selectBox.setTag(itemData);
        holder.binding.selectBox.setOnClickListener(clickListener);
    }


    /**
     * Takes the activity at the top of ActivityStack, so it must run while the list's screen is in
     * front. With no tag or no activity it does nothing; otherwise the item goes back under
     * "KEY_RESULT" with RESULT_OK.
     */
    public static void returnSelectedScheme(View view) {
        TransferSchemeInfo infoData = (TransferSchemeInfo) view.getTag();
        if (infoData != null) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                Intent data = new Intent();
                data.putExtra("KEY_RESULT",infoData);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemTransferSchemeBinding binding;

        public AppViewHolder(AppItemTransferSchemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
