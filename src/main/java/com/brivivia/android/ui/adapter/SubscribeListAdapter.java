/*
 * Lists games open for reservation, reusing the common app row and adding a top divider and a
 * title built from the launch time. onBindViewHolder first lets the common adapter fill the shared
 * parts. It then shows the launch time, the file size and the number of reservations, and hides
 * the welfare tips.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import helper.AppDateFormatter;
import app.helper.AppUtils;

import java.text.SimpleDateFormat;

/**
 * 预约游戏列表
 */
public class SubscribeListAdapter extends AppListCommonPartAdapter<SubscribeListAdapter.ViewHolder> {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo itemInfo = getItem(position);
        // 处理顶部分割线
        holder.mViewDividerTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Position 0 gets INVISIBLE rather than GONE, so the hidden divider still takes up its
        // space. A null item leaves the title and count as the recycled holder had them.
        if (itemInfo != null) {
            String title = AppDateFormatter.formatLaunchTime(itemInfo, " 上线", dateFormat);
            holder.mTvTitle.setText(title);
            holder.mTvFileSize.setVisibility(View.VISIBLE);
            // 数量
            int count = itemInfo.getWarmUpCount();
            // A count below 1 hides the label. For 5 it shows the count formatted by AppUtils
            // followed by 人预约.
            holder.mTvNum.setVisibility(count < 1 ? View.GONE : View.VISIBLE);
            holder.mTvNum.setText(AppUtils.formatCount(count) + "人预约");
        }
        // This is outside the null check, so the tips are hidden even when the item is null.
        holder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_subscribe, parent, false));
    }

    public static class ViewHolder extends AppListCommonPartAdapter.CommonViewHolder {

        @BindView(R.id.view_divider_top) public View mViewDividerTop;
        @BindView(R.id.tv_title) public TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
