package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * Recommended groups, each with a join button handed to the listener.
 */
public class RecommendGroupChatAdapter extends BaseRecyclerAdapter<RecommendGroupChatInfo, RecommendGroupChatAdapter.ViewHolder> {

    public interface OnJoinClickListener {
        void onJoinClick(RecommendGroupChatInfo info);
    }

    public final RecyclerView recyclerView;
    public OnJoinClickListener joinClickListener;

    public RecommendGroupChatAdapter(RecyclerView recyclerView, OnJoinClickListener listener) {
        this.recyclerView = recyclerView;
        this.joinClickListener = listener;
    }

    /**
     * Redraws the rows (the page came back into view).
     */
    public void refreshState() {
        notifyDataSetChanged();
    }

    public void release() {
        joinClickListener = null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_recommend_group_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final RecommendGroupChatInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.name.setText(info.getName());
        Glide.with(holder.itemView.getContext()).load(info.getFaceUrl())
                .placeholder(R.drawable.app_ic_head_default).into(holder.head);
        holder.join.setOnClickListener(v -> {
            if (joinClickListener != null) {
                joinClickListener.onJoinClick(info);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView head;
        public final TextView name;
        public final TextView join;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            join = itemView.findViewById(R.id.tv_join);
        }
    }
}
