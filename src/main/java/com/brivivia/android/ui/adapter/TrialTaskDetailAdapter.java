/*
 * Lists the sub-tasks of a trial task with a title, progress, description and an operate button
 * whose text and background follow the task state. Taps on the button go through operateListener,
 * which reads the row position stored as the button's tag and may show a hint toast. It then
 * either asks TrialTaskPresenter to claim points or forwards the tap to the view above. Whether
 * the user has signed up is held in signUpState, which is set from outside through setSignUpState.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.presenter2.TrialTaskPresenter;

public class TrialTaskDetailAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, TrialTaskDetailAdapter.ChildViewHolder> {
    public TrialTaskPresenter callback;
    /**
     * Starts at 0, so until setSignUpState is called, every tap shows the sign-up toast.
     */
    public int signUpState;

    /**
     * Only a task with state 1 is sent to the presenter to claim its points. Every other tap may show a
     * toast and is then passed to the row as a click.
     */
    public View.OnClickListener operateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position from the last bind, so it matches the right item only while
            // the list has not changed since then.
            int pos = (int) v.getTag();
            MakeMoneyTaskInfo infoData = getItem(pos);
            if (infoData != null) {
                // The toasts and the claim check are independent: a task in STATE_CAN_GET still
                // reaches claimIntegral when signUpState is 0, after the sign-up toast.
                if (signUpState == 0) {
                    ToastUtil.show("请报名试玩再参加任务");
                } else if (infoData.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH) {
                    ToastUtil.show("任务进行中，请完成任务");
                }
                if (infoData.getState() != MakeMoneyTaskInfo.STATE_CAN_GET) {
                    // The tap is passed to the view two levels above the button, but only if both
                    // parents exist, so that view's click handling runs.
                    if (v.getParent() != null && v.getParent().getParent() != null) {
                        View view = (View) v.getParent().getParent();
                        view.performClick();
                    }
                    return;
                }
                // The id is turned into a string by concatenation, and the tapped position is
                // passed along with it.
                callback.claimIntegral(infoData.getId() + "", pos);
            }
        }
    };


    public TrialTaskDetailAdapter(TrialTaskPresenter callback) {
        this.callback = callback;
    }


    @Override
    public void onBindViewHolder(TrialTaskDetailAdapter.ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo itemData = getItem(position);
        if (itemData != null) {
            // Title and progress are parsed as HTML; a null title becomes the text "null" through
            // the concatenation.
            holder.mTvTitle.setText(Html.fromHtml(itemData.getTitle() + ""));
            // For example, num 3 and numLevel 5 show "进度：3/5", with the 3 in the ppx_text_title
            // color.
            holder.mTvProgress.setText(Html.fromHtml("进度：" +
                    "<font color='" + holder.mTvProgress.getContext().getResources().getColor(R.color.ppx_text_title) + "'>"
                    + itemData.getNum() + "</font>" + "/" + itemData.getNumLevel()));
            holder.mTvDesc.setText(itemData.getDesc());
            holder.mTvOperate.setText(itemData.getStateDesc());
            // STATE_UN_FINISH and STATE_CAN_GET get the active background, and any other state
            // gets the disabled one. The click listener is attached in every case.
            holder.mTvOperate.setBackgroundResource(itemData.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH
                    || itemData.getState() == MakeMoneyTaskInfo.STATE_CAN_GET
                    ? R.drawable.ppx_bg_coupon_btn : R.drawable.ppx_bg_radius14_disable);
            // Set on every bind because holders are reused between rows.
            holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources().getColor(R.color.ppx_text_white));
            holder.mTvOperate.setTag(position);
            holder.mTvOperate.setOnClickListener(operateListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_triall_task_detail, parent, false);
        return new ChildViewHolder(view);
    }

    /**
     * Only changes what later taps check; rows that are already bound are not redrawn here.
     */
    public void setSignUpState(int signUpState) {
        this.signUpState = signUpState;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
