/*
 * Binds each discount report as five text lines, each with its own label in front of the report's
 * field.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReportInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The user's discount reports (10619): game, the platform and its link, the discount and the
 * contact given.
 */
public class MyReportListAdapter extends BaseRecyclerAdapter<ReportInfo, MyReportListAdapter.ReportHolder> {

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_my_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is used without a null check.
        ReportInfo item = getItem(position);
        holder.tvAppName.setText(item.getAppName());
        holder.tvPlatform.setText("折扣平台：" + item.getPlatform());
        holder.tvUrl.setText("下载链接：" + item.getUrl());
        // Only a null discount is turned into an empty text. String concatenation shows any other
        // null field as "null" after its label.
        holder.tvDiscount.setText("折扣：" + (item.getDiscount() == null ? "" : item.getDiscount()));
        holder.tvContact.setText("联系方式：" + item.getContact());
    }

    /**
     * Caches the five text views of one report row.
     */
    public static class ReportHolder extends RecyclerView.ViewHolder {
        public final TextView tvAppName;
        public final TextView tvPlatform;
        public final TextView tvUrl;
        public final TextView tvDiscount;
        public final TextView tvContact;

        public ReportHolder(View itemView) {
            super(itemView);
            tvAppName = itemView.findViewById(R.id.tv_app_name);
            tvPlatform = itemView.findViewById(R.id.tv_platform);
            tvUrl = itemView.findViewById(R.id.tv_url);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvContact = itemView.findViewById(R.id.tv_contact);
        }
    }
}
