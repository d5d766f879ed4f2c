/*
 * Shows game questions as rows of content text and reply count, inflating one layout per row and
 * binding each QaInfo by position. A null item leaves the row as it was last bound.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 问答列表适配器
 */
public class GameDetailQuestionAdapter extends BaseRecyclerAdapter<QaInfo, GameDetailQuestionAdapter.ChildViewHolder> {

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_questions, parent, false);
        return new ChildViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        QaInfo qaInfo = getItem(position);
        if (qaInfo == null) {
            return;
        }

        // Appending an empty string turns a null content into the text "null" instead of passing
        // null.
        holder.mTvTitle.setText(qaInfo.getContent() + "");
        // Zero replies shows an invitation to answer for points. Any other count shows the number
        // followed by the answers label, so 3 gives "3个回答".
        holder.mTvReplyNum.setText(qaInfo.getReplyNum() == 0 ? "回答赚积分" : (qaInfo.getReplyNum() + "个回答"));

    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.tv_reply_num)
        public TextView mTvReplyNum;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
