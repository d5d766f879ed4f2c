package com.brivivia.android.ui2.sign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The week of the sign-in panel, one cell a day: the day, its points and whether it was signed.
 * Today (currentDay, counted from 1) is selected.
 */
public class DaySignAdapter extends BaseRecyclerAdapter<SignInInfo, DaySignAdapter.DayHolder> {

    public int currentDay;

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_days, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignInInfo info = getItem(position);
        if (info == null) {
            return;
        }
        boolean today = position + 1 == currentDay;
        holder.content.setSelected(today);
        holder.date.setText(today ? "今日" : info.getDay());
        holder.points.setText(info.getState() == 1 ? "已签" : "+" + info.getScoreObtain());
        holder.state.setImageResource(info.getState() == 1 ? R.drawable.app_img_sign_today_signed
                : today ? R.drawable.app_img_sign_wait_to_sign : R.drawable.app_img_sign_default);
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public final View content;
        public final TextView date;
        public final ImageView state;
        public final TextView points;

        public DayHolder(View view) {
            super(view);
            content = view.findViewById(R.id.layout_content);
            date = view.findViewById(R.id.tv_date);
            state = view.findViewById(R.id.iv_state);
            points = view.findViewById(R.id.tv_integrals);
        }
    }
}
