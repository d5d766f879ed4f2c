/*
 * Lists questions, each showing its text and, when it has replies, the first answer, plus a link
 * to all answers when there is more than one; with no replies a tip is shown instead. Both menu
 * icons on every row open a ComplaintMenuDialog on the activity given to the constructor.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.core2.SdkState;

import java.util.List;

/**
 * 问答列表
 */
public class QAListAdapter extends BaseRecyclerAdapter<QaInfo, QAListAdapter.AppViewHolder> {
    /**
     * Host for the complaint dialog; when it is null, menu taps do nothing.
     */
    public Activity activity;

    public QAListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(SdkState.getAppContext()).inflate(R.layout.app_item_qa_list, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        QaInfo item = getItem(position);
        // All three optional parts start hidden so a recycled row does not keep the previous
        // question's state; the branches below then show what applies.
        holder.mLayoutAnswer.setVisibility(View.GONE);
        holder.mTvAnswerCount.setVisibility(View.GONE);
        holder.mTvAnswerTips.setVisibility(View.GONE);

        holder.mTvAsk.setText(item.getContent());
        holder.mIvQuestionMoreMenu.setOnClickListener(menuClickListener);
        holder.mIvAnswerMoreMenu.setOnClickListener(menuClickListener);
        List<AnswerInfo> replyList = item.getReplyList();
        // Whether the first answer shows depends on replyList being non-empty, while the count
        // link uses getReplyNum, so the two values are read separately.
        if (replyList.size() > 0) {
            holder.mTvAnswerTips.setVisibility(View.GONE);
            holder.mLayoutAnswer.setVisibility(View.VISIBLE);
            //显示第一条回答
            final AnswerInfo answerInfo = replyList.get(0);
            holder.mTvAnswer.setText(answerInfo.getContent());
            // A getReplyNum of 3 shows "查看全部3个回答"; a count of 1 or less hides the link, since the
            // one answer is already on the row.
            if (item.getReplyNum() > 1) {
                holder.mTvAnswerCount.setVisibility(View.VISIBLE);
                holder.mTvAnswerCount.setText(String.format("查看全部%d个回答", item.getReplyNum()));
            } else {
                holder.mTvAnswerCount.setVisibility(View.GONE);
            }
        } else {
            // With no replies the answer block stays hidden and the tip is shown in its place.
            holder.mLayoutAnswer.setVisibility(View.GONE);
            holder.mTvAnswerTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener serves both menu icons of every row; it does not look at which view or item was
     * tapped.
     */
    public final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (activity != null) {
                new ComplaintMenuDialog(activity).show();
            }
        }
    };

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ask)
        public TextView mTvAsk;
        @BindView(R.id.tv_answer)
        public TextView mTvAnswer;
        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer;
        @BindView(R.id.tv_answer_count)
        public TextView mTvAnswerCount;
        @BindView(R.id.tv_answer_tips)
        public TextView mTvAnswerTips;
        @BindView(R.id.iv_question_more_menu)
        public ImageView mIvQuestionMoreMenu;
        @BindView(R.id.iv_answer_more_menu)
        public ImageView mIvAnswerMoreMenu;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
