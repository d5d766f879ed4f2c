/*
 * Lays out sign-in calendar days as fixed-width cells, each with a date, a status icon and points
 * text. Today's date is captured once as an MMdd string when the adapter is built. Each cell is
 * then treated as today (day string "今日"), past or upcoming by comparing its day with that value,
 * and styled to match. Views are reached through ChildViewHolder's annotated fields.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.helper.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  签到日历数据适配器
 */
public class SignDayListAdapter extends BaseRecyclerAdapter<SignInInfo, SignDayListAdapter.ChildViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used for colors in bind. Any holder is
     * created before it is bound, so bind can rely on this being set.
     */
    public Context context;
    /**
     * Recomputed every time a holder is created.
     */
    public int itemWidth;
    /**
     * Fixed when the adapter is constructed, so all past/upcoming comparisons use that day for the
     * adapter's whole life.
     */
    public String todayMonthDay;

    public SignDayListAdapter() {
        todayMonthDay = new SimpleDateFormat("MMdd").format(new Date());
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Screen width minus 62dp, split into five columns. On a 1080 px screen at 3 px per dp:
        // (1080 − 186) / 5 = 178 px per cell.
        itemWidth = (AppUtils.getScreenSize()[0] - AppUtils.dpToPx(62.0F)) / 5;
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_days, parent,
                false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignInInfo info = getItem(position);
        if (info == null) {
            return;
        }

        // The width is forced on every bind so each cell matches itemWidth.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayoutRootView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.mLayoutRootView.setLayoutParams(layoutParams);
        holder.mTvDate.setText("" + info.getDay());
        // Zero shows "0" and a positive score shows "+N". The today and upcoming branches below
        // overwrite this text.
        if (info.getScoreObtain() == 0) {
            holder.mTvIntegrals.setText("" + info.getScoreObtain());
        } else {
            holder.mTvIntegrals.setText("+" + info.getScoreObtain());
        }
        // A day string of "今日" marks the current day, which gets the selected content background
        // and white points text.
        if ("今日".equals(info.getDay())) {
            holder.mLayoutContent.setSelected(true);

            if (info.getState() == 0) {
                // 待签到
                holder.mTvIntegrals.setText("待签到");
                holder.mIvState.setImageResource(R.drawable.app_img_sign_wait_to_sign);
            } else {
                // 已签到
                holder.mTvIntegrals.setText("+" + info.getScoreObtain());
                holder.mIvState.setImageResource(R.drawable.app_img_sign_today_signed);
            }

            holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_light));
            holder.mTvIntegrals.setTextColor(Color.WHITE);
        } else {
            holder.mLayoutContent.setSelected(false);

            if (!TextUtils.isEmpty(info.getDay())) {
                // Dashes are removed and the rest is read as a number, so "03-14" becomes 314 and
                // is compared with today's MMdd read the same way, such as 315. A non-numeric
                // remainder makes parseInt throw.
                int date = Integer.parseInt(info.getDay().replace("-", ""));
                // Only strictly earlier days count as past: signed ones get the signed icon,
                // unsigned ones the default icon, and both use the hint color. Any other day is
                // shown as waiting to sign.
                if (Integer.parseInt(todayMonthDay) > date) {
                    // 日期小于当前日期
                    holder.mIvState.setImageResource(
                            info.getState() == 1 ? R.drawable.app_img_sign_yesterday_signed : R.drawable.app_img_sign_default);
                    holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
                } else {
                    // 日期 待签到
                    holder.mIvState.setImageResource(R.drawable.app_img_sign_wait_to_sign);
                    holder.mTvIntegrals.setText("待签到");
                    holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_title));
                }
            } else {
                // An empty day string is drawn as a blank cell with the default icon, "0" points
                // and the hint color.
                holder.mIvState.setImageResource(R.drawable.app_img_sign_default);
                holder.mTvIntegrals.setText("0");
                holder.mTvDate.setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
            }

        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_rootview)
        public View mLayoutRootView;
        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;
        @BindView(R.id.tv_date)
        public TextView mTvDate;
        @BindView(R.id.iv_state)
        public ImageView mIvState;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
