/*
 * Binds the rows of the VIP benefits table, striping them by position and showing up to two
 * optional extra columns. onBindViewHolder sets the colours and the two fixed columns straight
 * away. It then posts bindOptionalTexts to the row view, so the optional columns are filled on a
 * later pass of the main thread's queue. Rows are inflated without a parent view.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemVipEquitySheetBinding;
import com.brivivia.android.ui2.vip.bean.VipTableSimpleInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 会员表格Adapter
 */
public class VipTableAdapter extends BaseRecyclerAdapter<VipTableSimpleInfo, VipTableAdapter.ViewHolder> {

    /**
     * The binding is final, so each holder stays tied to the one row view it was created with.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemVipEquitySheetBinding binding;

        public ViewHolder(AppItemVipEquitySheetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemVipEquitySheetBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipTableSimpleInfo info = getItem(position);
        if (info == null) {
            return;
        }

        // 奇偶行使用不同的背景色和文字颜色
        if (position % 2 == 0) {
            holder.binding.rootLayout.setBackgroundColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_view_bg_f9));
            holder.binding.levelText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
            holder.binding.equityText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
            holder.binding.ext1Text.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
            holder.binding.ext2Text.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
        } else {
            holder.binding.rootLayout.setBackgroundColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_view_white));
            holder.binding.levelText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
            holder.binding.equityText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
            holder.binding.ext1Text.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
            holder.binding.ext2Text.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
        }

        holder.binding.levelText.setText(info.getLevel());
        holder.binding.equityText.setText(info.getEquity());
        // The posted lambda captures this info and holder. If the holder is rebound before the
        // lambda runs, both runnables sit in the same queue in order, so the texts from the later
        // bind are applied last.
        holder.binding.getRoot().post(() -> bindOptionalTexts(info, holder));
    }

    /**
     * Static and public, so it needs no adapter instance and works only through the holder's
     * binding. Each extra column and its divider line are shown together only when the text is
     * non-empty. TextUtils.isEmpty treats null and "" alike, so either value hides both views.
     * Text is set only in the visible branch, so a hidden view keeps whatever text it had before.
     */
    public static void bindOptionalTexts(VipTableSimpleInfo info, ViewHolder holder) {
        if (!TextUtils.isEmpty(info.getExt1())) {
            holder.binding.ext1Text.setVisibility(View.VISIBLE);
            holder.binding.line1.setVisibility(View.VISIBLE);
            holder.binding.ext1Text.setText(info.getExt1());
        } else {
            holder.binding.ext1Text.setVisibility(View.GONE);
            holder.binding.line1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getExt2())) {
            holder.binding.ext2Text.setVisibility(View.VISIBLE);
            holder.binding.line2.setVisibility(View.VISIBLE);
            holder.binding.ext2Text.setText(info.getExt2());
        } else {
            holder.binding.ext2Text.setVisibility(View.GONE);
            holder.binding.line2.setVisibility(View.GONE);
        }
    }
}
