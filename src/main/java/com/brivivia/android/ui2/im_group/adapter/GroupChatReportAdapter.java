package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGroupReportBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import im.ComplaintItem;

/**
 * Report reasons; a chosen reason shows its selector ticked.
 */
public class GroupChatReportAdapter extends BaseRecyclerAdapter<ComplaintItem, GroupChatReportAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemGroupReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ComplaintItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.binding.tvName.setText(item.getDescription());
        holder.binding.ivSelecter.setSelected(item.getSelected());
        holder.binding.ivSelecter.setImageAlpha(item.getSelected() ? 255 : 80);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemGroupReportBinding binding;

        public ViewHolder(AppItemGroupReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
