package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGroupUserSearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.Date;

/**
 * One member's messages: sender, time and text.
 */
public class GroupUserSearchMsgListAdapter extends BaseRecyclerAdapter<IMMessageInfo, GroupUserSearchMsgListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemGroupUserSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMMessageInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.binding.tvUserName.setText(GroupKeySearchMsgListAdapter.senderName(info));
        holder.binding.tvDatetime.setText(GroupKeySearchMsgListAdapter.DATE_FORMAT.format(new Date(info.getTimestamp())));
        holder.binding.tvContent.setText(info.getTextMsgContent());
        Glide.with(holder.itemView.getContext()).load(info.getFaceUrl())
                .placeholder(R.drawable.app_ic_head_default).into(holder.binding.ivUserHead);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemGroupUserSearchBinding binding;

        public ViewHolder(AppItemGroupUserSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
