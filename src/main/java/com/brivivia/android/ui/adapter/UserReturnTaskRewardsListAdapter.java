/*
 * Binds RewardsTaskInfo rows, giving each operate button its own click listener. The listener
 * works out the row's live position at tap time and passes that index to the presenter's
 * claimReward. The index therefore stays right after rows above it are removed.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.MakeMoneyTaskPresenter2;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The return rewards: what each asks, the progress made, and for a reached one (status 1) a
 * button that claims it through the presenter (the claimed row is then taken off the list).
 */
public class UserReturnTaskRewardsListAdapter extends BaseRecyclerAdapter<RewardsTaskInfo, UserReturnTaskRewardsListAdapter.RewardHolder> {

    public final MakeMoneyTaskPresenter2 presenter;

    public UserReturnTaskRewardsListAdapter(MakeMoneyTaskPresenter2 presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_user_return_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RewardsTaskInfo info = getItem(position);
        holder.titleView.setText(info.getTitle());
        holder.descView.setText(info.getDesc());
        holder.speedView.setText(info.getSpeed());
        // The listener captures reached, so a tap checks the status as of the last bind. Each
        // rebind replaces the listener.
        final boolean reached = info.getStatus() == RewardsTaskInfo.STATE_FINISH;
        holder.operateView.setText(reached ? "领取" : "未达成");
        // A disabled button does not deliver taps to its listener, so only reached rows claim. The
        // reached check inside the listener repeats that rule.
        holder.operateView.setEnabled(reached);
        holder.operateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is the holder's current place in the adapter, header rows
                // included, and subtracting headerCount turns it into a data index. For example,
                // with one header and the holder at position 3, claimReward gets 2. An unbound
                // holder has position -1, which makes current negative, so no claim is made.
                int current = holder.getAdapterPosition() - headerCount;
                if (reached && current >= 0) {
                    presenter.claimReward(current);
                }
            }
        });
    }

    public static class RewardHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final TextView speedView;
        public final TextView operateView;

        public RewardHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);
            speedView = view.findViewById(R.id.tv_progress);
            operateView = view.findViewById(R.id.tv_operate);
        }
    }
}
