/*
 * Lists a game's server openings, coloring each row by whether its open time has passed and
 * whether a calendar reminder is already set. The caller supplies the game through setAppInfo and
 * the reference clock through setCurrentTime. Both should be set before rows are bound, since
 * binding and the notify button read them. onCreateViewHolder records the parent's context, which
 * binding then uses for the calendar lookup and the colors.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.PermissionHelper;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

/**
 * 开服表列表适配器
 */
public class GameDetailOpenServerAdapter extends BaseRecyclerAdapter<ServerInfo, GameDetailOpenServerAdapter.ChildViewHolder> {

    public Context context;
    //当前时间，用来判断是否已经过了开服时间
    public long currentTime;
    public AppInfo appInfo;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * The server's clock (ms) that a server's open time is compared with.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_open_server, parent, false);

        return new ChildViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ServerInfo serverInfo = getItem(position);
        if (serverInfo == null) {
            return;
        }

        // A server whose open time equals the current time already counts as open. For example, an
        // open time of 1000 with currentTime 1000 is open.
        boolean isOpenServer = serverInfo.getOpenTimeMillis() <= currentTime;
        // The calendar is queried only for servers not yet open and only when calendar permissions
        // are granted. Short-circuiting skips the query otherwise.
        boolean isAddNotify = !isOpenServer && PermissionHelper.hasPermissions(PermissionHelper.CALENDAR_PERMISSIONS) && CalendarHelper.hasEvent(context, AffairsNotifyButton.createAffairs(appInfo, serverInfo));

        holder.mTvTime.setText(serverInfo.getServerTime() + "");
        holder.mTvName.setText(serverInfo.getServerName() + "");
        // Open servers use the hint color. Upcoming ones use the content color when a reminder
        // exists and the link color when not. The name then copies the time's color list.
        holder.mTvTime.setTextColor(context.getResources().getColor(isOpenServer ? R.color.ppx_text_hint : (isAddNotify ? R.color.ppx_text_content : R.color.ppx_text_link)));
        holder.mTvName.setTextColor(holder.mTvTime.getTextColors());

        // The notify button gets the same server, clock and game, then refreshes its own state
        // from them.
        holder.mBtnSetNotify.setData(serverInfo, currentTime, appInfo);
        holder.mBtnSetNotify.updateState();

    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider_top)
        public View mViewDividerTop;

        @BindView(R.id.iv_point)
        public ImageView mIvPoint;

        @BindView(R.id.view_divider_bottom)
        public View mViewDividerBottom;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_name)
        public TextView mTvName;

        @BindView(R.id.btn_set_notify)
        public AffairsNotifyButton mBtnSetNotify;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
