/*
 * Binds VIP purchase records into list rows, showing name, insert time, state and expiry time as
 * text, with a divider under every row except the last. The holder wraps the generated binding.
 * Rows are inflated with the parent passed but not attached, so they take the parent's layout
 * params.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemVipOpenRecordBinding;
import com.brivivia.android.ui2.vip.bean.VipOpenRecord;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 会员开通记录适配器
 */
public class VipOpenRecordAdapter extends BaseRecyclerAdapter<VipOpenRecord, VipOpenRecordAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppItemVipOpenRecordBinding binding;

        public ViewHolder(AppItemVipOpenRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        VipOpenRecord vipOpenRecord = getItem(position);
        if (vipOpenRecord == null) {
            return;
        }

        // Appending an empty string turns any getter result into text, and a null value shows as
        // the word null.
        holder.binding.vipNameText.setText(vipOpenRecord.getVipName() + "");
        holder.binding.insertTimeText.setText(vipOpenRecord.getInsertTime()+ "");
        holder.binding.stateText.setText(vipOpenRecord.getState() + "");
        holder.binding.expireTimeText.setText(vipOpenRecord.getExpireTime() + "");

        // 最后一项隐藏分割线
        if (position == getItemCount() - 1) {
            holder.binding.dividerLine.setVisibility(View.GONE);
        } else {
            holder.binding.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    //需要返回一个布局视图
    @NonNull
    @Override
    public VipOpenRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipOpenRecordAdapter.ViewHolder(AppItemVipOpenRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
