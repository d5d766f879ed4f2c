/*
 * Binds MakeMoneyTaskInfo entries to task rows and handles each row's operate button. Binding
 * copies the title, description, state text and bonus text into the views, chooses the button
 * background from the state, and stores the row position in the button's tag. One shared click
 * listener reads that tag back. It sends logged-out users to login, passes claimable tasks to the
 * TaskCenterPresenter callback, and forwards any other tap to the row container.
 */
package com.brivivia.android.ui2.taskcenter;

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

import app.core.JumpNavigator;

import app.user.UserManager;

public class NewTaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, NewTaskListAdapter.ChildViewHolder> {
    /**
     * Receives startTaskRequest for tasks in the STATE_CAN_GET state.
     */
    public TaskCenterPresenter callback;

    public NewTaskListAdapter(TaskCenterPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo info = getItem(position);
        if (info != null) {
            // The title is parsed as HTML, so markup inside it renders as styling.
            holder.mTvTitle.setText(Html.fromHtml(info.getTitle() + ""));
            holder.mTvDesc.setText(info.getDesc());
            holder.mTvOperate.setText(info.getStateDesc());
            // Claimable and unfinished tasks get the coupon-style background; every other state
            // gets the grey one.
            holder.mTvOperate.setBackgroundResource(info.getState() == MakeMoneyTaskInfo.STATE_CAN_GET || info.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH ?
                    R.drawable.ppx_bg_coupon_btn : R.drawable.app_btn_bg_task_center_c9c9c9
            );

            holder.mTvIntegrals.setText(info.getBonusDesc());
            // The position is read back on click, so it must be set again on every bind because
            // holders are recycled.
            holder.mTvOperate.setTag(position);
            holder.mTvOperate.setOnClickListener(onOperateClickListener);

        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its XML layout params without attaching it here.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_task_center_task, parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public View.OnClickListener onOperateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserManager.isLoggedIn()) {
                ToastUtil.show("请先登录");
                JumpNavigator.openLogin();
                return;
            }

            // The tag holds the position boxed during binding, and the cast unboxes it.
            int pos = (int) v.getTag();
            MakeMoneyTaskInfo info = getItem(pos);
            if (info != null) {
                // 状态为 1 时交给回调处理，否则转为整个条目的点击
                if (info.getState() == MakeMoneyTaskInfo.STATE_CAN_GET) {
                    callback.startTaskRequest(info.getId() + "", pos);
                } else {
                    // The button's grandparent is taken as the row view, so whatever click
                    // listener that row has handles the tap. If the button is not nested two
                    // levels deep, nothing happens.
                    if (v.getParent() != null && v.getParent().getParent() != null)
                        ((View) v.getParent().getParent()).performClick();
                }
            }

        }
    };


}
