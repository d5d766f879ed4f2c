package com.brivivia.android.ui2.im_group.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGroupNoticeBinding;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.JumpNavigator;
import app.groupstore.GroupReadTimeStore;
import app.im.GroupNoticeReadManager;

/**
 * A group's notices. A notice is unread when it was not opened and is newer than both the
 * group's read-all time and the user's join time (insertTime, ms).
 */
public class GroupNoticeListAdapter extends BaseRecyclerAdapter<GroupNoticeInfo, GroupNoticeListAdapter.ViewHolder> {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public final String groupId;
    public final long insertTime;

    public GroupNoticeListAdapter(String groupId, long insertTime) {
        this.groupId = groupId;
        this.insertTime = insertTime;
    }

    public boolean isUnread(GroupNoticeInfo notice) {
        long time = notice.getTime() * 1000L;
        long readTime = Math.max(GroupReadTimeStore.getInstance().getReadTime(groupId), insertTime);
        return time > readTime && !GroupNoticeReadManager.getInstance().isRead(groupId, notice.getId());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemGroupNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GroupNoticeInfo notice = getItem(position);
        if (notice == null) {
            return;
        }
        holder.binding.tvTop.setVisibility(notice.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.tvTitle.setText(notice.getTitle());
        holder.binding.tvContent.setText(Html.fromHtml(notice.getContent() == null ? "" : notice.getContent()));
        holder.binding.tvTime.setText(dateFormat.format(new Date(notice.getTime() * 1000L)));
        holder.binding.viewUnread.setVisibility(isUnread(notice) ? View.VISIBLE : View.GONE);
        if (notice.getActObj() != null) {
            holder.binding.btnJumpAct.setVisibility(View.VISIBLE);
            holder.binding.btnJumpAct.setText(TextUtils.isEmpty(notice.getButtonTxt()) ? "点击前往" : notice.getButtonTxt());
            holder.binding.btnJumpAct.setOnClickListener(v -> JumpNavigator.dispatchJump(notice.getActObj()));
        } else {
            holder.binding.btnJumpAct.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemGroupNoticeBinding binding;

        public ViewHolder(AppItemGroupNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
