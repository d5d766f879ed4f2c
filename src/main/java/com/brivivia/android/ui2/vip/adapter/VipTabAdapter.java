/*
 * Binds the VIP page tabs into a RecyclerView. Each VipTabInfo carries its own selected flag, and
 * the adapter only reflects that flag. Switching tabs means updating those flags and notifying the
 * adapter so that the affected rows rebind.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemVipTabBinding;
import com.brivivia.android.ui2.vip.bean.VipTabInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 会员页面 tab 标签适配器
 */
public class VipTabAdapter extends BaseRecyclerAdapter<VipTabInfo, VipTabAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppItemVipTabBinding binding;

        public ViewHolder(AppItemVipTabBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params.
        // RecyclerView attaches the row itself.
        return new ViewHolder(AppItemVipTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        VipTabInfo vipTabInfo = getItem(position);
        if (vipTabInfo == null) {
            return;
        }

        holder.binding.nameText.setText(vipTabInfo.getName());
        // A selected tab shows at 19dp bold and any other tab at 15dp normal. Both size and
        // typeface are set on every bind, because a recycled holder would otherwise keep the
        // previous tab's style.
        holder.binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, vipTabInfo.isSelected() ? 19f : 15f);
        holder.binding.nameText.setTypeface(Typeface.defaultFromStyle(vipTabInfo.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
    }
}
