/*
 * Binds comment notices to rows of app_item_comment_msg: each row shows the commenter's avatar and
 * name, their comment, the comment of mine they answered, and the time. ViewHolder finds the five
 * views once when the row is inflated. onBindViewHolder then fills them from the CommentMsgInfo at
 * the position and skips null items.
 */
package com.brivivia.android.ui.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * 评论消息：谁（头像、昵称）对我的哪条评论（下方灰底）说了什么，以及时间
 */
public class CommentMsgListAdapter extends BaseRecyclerAdapter<CommentMsgInfo, CommentMsgListAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the row's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_comment_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommentMsgInfo item = getItem(position);
        if (item == null) {
            return;
        }
        holder.nameText.setText(item.getUserName());
        // A missing comment info sets empty text, so a recycled row never keeps the previous
        // item's content.
        holder.contentText.setText(item.getCommentInfo() == null ? "" : item.getCommentInfo().getContent());
        boolean hasMine = item.getMyCommentInfo() != null;
        // The quoted line is hidden with GONE rather than just emptied, so rows without a comment
        // of mine take no space for it.
        holder.myCommentText.setVisibility(hasMine ? View.VISIBLE : View.GONE);
        holder.myCommentText.setText(hasMine ? item.getMyCommentInfo().getContent() : "");
        // createtime is in seconds.
        holder.timeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", item.getCreateTime() * 1000L));
        // Glide is keyed to the icon view's context, and the placeholder fills the view until the
        // avatar arrives.
        Glide.with(holder.iconImage.getContext()).load(item.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final TextView contentText;
        public final TextView myCommentText;
        public final TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            myCommentText = itemView.findViewById(R.id.tv_my_comment);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
