/*
 * Binds trial task rows and supports a partial refresh. An "updateView" payload rewrites only the
 * remaining-time text, so a ticking countdown can update rows without reloading icons or other
 * text. Any other bind redraws the full row.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agreement.ExchangeDialog;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Trial tasks: the game, what the trial asks, the time left (endTime, seconds, counted down by the
 * screen) and whether the user signed up (state 0: not yet).
 */
public class TrialTaskListAdapter extends BaseRecyclerAdapter<TrialTaskListInfo, TrialTaskListAdapter.TrialHolder> {

    @NonNull
    @Override
    public TrialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrialHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_trial_task_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrialHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TrialTaskListInfo info = getItem(position);
        Glide.with(holder.itemView.getContext()).load(info.getImgUrl()).into(holder.iconView);
        holder.nameView.setText(info.getGameTitle());
        // An empty suffix label is hidden, so no blank tag shows.
        holder.suffixView.setVisibility(TextUtils.isEmpty(info.getGameSuffixLabel()) ? View.GONE : View.VISIBLE);
        holder.suffixView.setText(info.getGameSuffixLabel());
        holder.descView.setText(info.getDesc());
        // State 0 shows the sign-up label; every other state shows the in-trial label.
        holder.stateView.setText(info.getState() == 0 ? "去报名" : "试玩中");
        bindTime(holder, info);
    }

    @Override
    public void onBindViewHolder(@NonNull TrialHolder holder, int position, @NonNull List<Object> payloads) {
        // The payloads are tested with contains, so a merged list still takes the short path if
        // any entry is "updateView". An empty list falls back to a full bind.
        if (payloads.contains("updateView")) {
            bindTime(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public static void bindTime(TrialHolder holder, TrialTaskListInfo info) {
        // A positive remaining time is formatted by ExchangeDialog.formatSeconds after "剩余 ". Zero
        // or negative shows "已结束", so 0 seconds reads as ended.
        holder.timeView.setText(info.getRemainingTime() > 0 ? "剩余 " + ExchangeDialog.formatSeconds(info.getRemainingTime()) : "已结束");
    }

    /**
     * Caches the row's views once per inflated layout.
     */
    public static class TrialHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView suffixView;
        public final TextView descView;
        public final TextView timeView;
        public final TextView stateView;

        public TrialHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_game_name);
            suffixView = view.findViewById(R.id.tv_suffix_tag);
            descView = view.findViewById(R.id.tv_desc);
            timeView = view.findViewById(R.id.tv_time);
            stateView = view.findViewById(R.id.tv_state);
        }
    }
}
