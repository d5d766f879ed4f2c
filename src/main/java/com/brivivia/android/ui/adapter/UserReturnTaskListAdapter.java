/*
 * Binds each return task into a row with an icon, an HTML title, a description, a bonus line and a
 * state button. The one shared click listener finds the task by the position that onBindViewHolder
 * stores in the button's tag. It then either asks the held presenter to claim the task's points or
 * passes the tap on to the row view.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.MakeMoneyTaskPresenter2;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The return tasks: a finished task (state 1) has its points claimed through the presenter; a tap
 * on the button of any other task counts as a tap on the row (which opens the task's jump).
 */
public class UserReturnTaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, UserReturnTaskListAdapter.TaskHolder> {

    public final MakeMoneyTaskPresenter2 presenter;

    public UserReturnTaskListAdapter(MakeMoneyTaskPresenter2 presenter) {
        this.presenter = presenter;
    }

    public final View.OnClickListener operateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position written in onBindViewHolder, boxed as an Integer and
            // unboxed here.
            int position = (int) v.getTag();
            MakeMoneyTaskInfo info = getItem(position);
            // If the position no longer maps to an item, the click does nothing.
            if (info == null) {
                return;
            }
            if (info.getState() == MakeMoneyTaskInfo.STATE_CAN_GET) {
                // The id is sent as a string, so id 15 becomes "15", together with the row's
                // position.
                presenter.claimIntegral(info.getId() + "", position);
            } else {
                ((View) v.getParent().getParent()).performClick();
            }
        }
    };

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_user_return_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo info = getItem(position);
        Glide.with(holder.itemView.getContext()).load(info.getImgUrl()).placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        // Prefixing "" turns a null title into the text "null" instead of passing null to
        // Html.fromHtml.
        holder.titleView.setText(Html.fromHtml("" + info.getTitle()));
        holder.descView.setText(info.getDesc());
        holder.bonusView.setText(info.getBonusDesc());
        holder.operateView.setText(info.getStateDesc());
        // Unfinished and claimable tasks get the active background, and every other state gets the
        // disabled one.
        holder.operateView.setBackgroundResource(info.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH || info.getState() == MakeMoneyTaskInfo.STATE_CAN_GET
                ? R.drawable.ppx_bg_coupon_btn : R.drawable.ppx_bg_radius14_disable);
        // The tag is rewritten on each bind because a recycled holder still carries the position
        // of the row it showed before.
        holder.operateView.setTag(position);
        holder.operateView.setOnClickListener(operateListener);
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView bonusView;
        public final TextView operateView;

        public TaskHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);
            bonusView = view.findViewById(R.id.tv_integrals);
            operateView = view.findViewById(R.id.tv_operate);
        }
    }
}
