package com.brivivia.android.ui2.sign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import entity.SignRecordItem;

/**
 * The sign records: what was won, how much, and when.
 */
public class SignRecordAdapter extends BaseRecyclerAdapter<SignRecordItem, SignRecordAdapter.RecordHolder> {

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignRecordItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.title.setText(item.getTitle());
        holder.num.setText(item.getNum());
        holder.time.setText(item.getTime());
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView num;
        public final TextView time;

        public RecordHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            num = view.findViewById(R.id.tv_num);
            time = view.findViewById(R.id.tv_time);
        }
    }
}
