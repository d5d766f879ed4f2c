/*
 * Renders a server list split into opened and upcoming groups by comparing each open time with
 * currentTime. The caller supplies that time through setCurrentTime, and the app info through
 * setAppInfo, before binding. A row shows the group header and top line only where the open state
 * differs from the row above. The notify button gets each server, the time and the app info.
 */
package com.brivivia.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import java.text.SimpleDateFormat;

public class OpenServerListAdapter extends BaseRecyclerAdapter<ServerInfo, OpenServerListAdapter.ChildViewHolder> {
    public Context context;
    /**
     * Formats open times as month-day hour:minute in the default locale and time zone.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Until set, this is 0, so every server with a positive open time counts as upcoming.
     */
    public long currentTime;
    public AppInfo appInfo;

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the color lookups in onBindViewHolder, which runs only after a holder was
        // created.
        this.context = parent.getContext();
        return new ChildViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.item_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServerInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // An open time equal to currentTime counts as opened.
        boolean isOpened = item.getOpenTimeMillis() <= currentTime;
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            boolean isLastOpened = getItem(position - 1).getOpenTimeMillis() <= currentTime;
            // Example with states opened, opened, upcoming: rows 0 and 2 show the top line, and
            // row 1 hides it.
            holder.topLine.setVisibility((isOpened != isLastOpened) ? View.VISIBLE : View.GONE);
        }
        // The last row's bottom line is not set here and keeps its current visibility.
        if (position < getItemCount() - 1) {
            boolean isNextOpened = getItem(position + 1).getOpenTimeMillis() <= currentTime;
            // Hidden when the next row is in the other group, and shown while the group continues.
            holder.bottomLine.setVisibility((isOpened != isNextOpened) ? View.GONE : View.VISIBLE);
        }
        // The info header follows the top line, so it appears only at the start of each group.
        holder.infoLayout.setVisibility(holder.topLine.getVisibility());
        holder.stateText.setText(isOpened ? "已开服" : "即将开服");
        // The badge and icon show only for upcoming servers; the notify button turns INVISIBLE for
        // opened ones, keeping its space.
        holder.openedBadge.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        holder.iconView.setVisibility(holder.openedBadge.getVisibility());
        holder.nameText.setTextColor(context.getResources()
                .getColor(isOpened ? ResourceIds.ColorIds.server_opened : ResourceIds.ColorIds.server_upcoming));
        holder.timeText.setTextColor(context.getResources()
                .getColor(isOpened ? ResourceIds.ColorIds.server_opened : ResourceIds.ColorIds.server_upcoming));
        holder.notifyButton.setVisibility(isOpened ? View.INVISIBLE : View.VISIBLE);
        holder.nameText.setText(item.getServerName());
        holder.timeText.setText(timeFormat.format(item.getOpenTimeMillis()));
        holder.notifyButton.setData(item, currentTime, appInfo);
        holder.notifyButton.updateState();
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public View topLine;
        public LinearLayout infoLayout;
        public TextView stateText;
        public ImageView iconView;
        public TextView openedBadge;
        public TextView nameText;
        public TextView timeText;
        public AffairsNotifyButton notifyButton;
        public View bottomLine;

        public ChildViewHolder(View view) {
            super(view);
            topLine = view.findViewById(ResourceIds.IdRes2.view_top_line);
            infoLayout = view.findViewById(ResourceIds.IdRes2.layout_info);
            stateText = view.findViewById(ResourceIds.IdRes2.tv_state);
            iconView = view.findViewById(ResourceIds.IdRes2.iv_icon);
            openedBadge = view.findViewById(ResourceIds.IdRes2.tv_badge);
            nameText = view.findViewById(ResourceIds.IdRes2.tv_name);
            timeText = view.findViewById(ResourceIds.IdRes2.tv_time);
            notifyButton = view.findViewById(ResourceIds.IdRes2.btn_notify);
            bottomLine = view.findViewById(ResourceIds.IdRes2.view_bottom_line);
        }
    }
}
