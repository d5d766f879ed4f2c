/*
 * Shows points records in app_item_integral_record rows. The RecordHolder finds the type, time and
 * score views once. Each bind copies the record's operate type, date-time and score into them with
 * no formatting.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Points records: what the points were got or spent on, when, and how many.
 */
public class IntegralIncomeOrExpendListAdapter extends BaseRecyclerAdapter<IntegralInfo, IntegralIncomeOrExpendListAdapter.RecordHolder> {

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent
        // still supplies its layout params.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_integral_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IntegralInfo info = getItem(position);
        holder.typeView.setText(info.getOperateType());
        holder.timeView.setText(info.getDateTime());
        holder.scoreView.setText(info.getScore());
    }

    /**
     * Holds the three views found at inflate time, so binding doesn't search the row again.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView typeView;
        public final TextView timeView;
        public final TextView scoreView;

        public RecordHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.tv_type);
            timeView = view.findViewById(R.id.tv_time);
            scoreView = view.findViewById(R.id.tv_score);
        }
    }
}
