/*
 * Binds server entries into rows marked open or upcoming by comparing each entry's open time with
 * a currentTime supplied from outside. That open state drives the status text, hint and icon
 * visibility, text colors and the notify button. A divider appears where the state changes between
 * neighbouring rows. The context used for colors is captured when a holder is created, and
 * currentTime and appInfo must be set before binding to take effect, since neither setter triggers
 * a rebind.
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
import java.util.Date;

/**
 * 开服列表Adapter
 */
public class SdkOpenServerListAdapter extends BaseRecyclerAdapter<ServerInfo,
        SdkOpenServerListAdapter.ChildViewHolder> {

    private Context context;
    /**
     * Formats open times as month-day hour:minute in the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Stays 0 until setCurrentTime is called; in that state only entries with an open time of 0 or
     * less count as open.
     */
    private long currentTime;
    private AppInfo appInfo;

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because binding reads colors through it; RecyclerView creates a holder before
        // binding it.
        context = parent.getContext();
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.LayoutIds.item_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServerInfo info = getItem(position);
        if (info != null) {
            boolean isOpen = false;
            // An entry whose open time equals currentTime already counts as open.
            if (info.getOpenTimeMillis() <= currentTime) {
                isOpen = true;
            }
            // The first row has no earlier row to compare with, so the thin divider is hidden
            // while the divider layout is shown.
            if (position == 0) {
                holder.getDivider().setVisibility(View.GONE);
                holder.getDividerLayout().setVisibility(View.VISIBLE);
            } else {
                // A divider appears only where the open state differs from the previous row.
                // Example: open, open, upcoming gives no divider on row 1 and a divider on row 2.
                boolean isLastOpen = getItem(position - 1).getOpenTimeMillis() <= currentTime;
                holder.getDivider().setVisibility(isOpen != isLastOpen ? View.VISIBLE : View.GONE);
                holder.getDividerLayout().setVisibility(holder.getDivider().getVisibility());
            }
            holder.getStatusText().setText(isOpen ? "已开服" : "即将开服");
            holder.getHintText().setVisibility(isOpen ? View.GONE : View.VISIBLE);
            holder.getStatusIcon().setVisibility(holder.getHintText().getVisibility());
            holder.getTitleText().setTextColor(context.getResources().getColor(
                    isOpen ? ResourceIds.ColorIds.text_normal : ResourceIds.ColorIds.text_highlight));
            holder.getTimeText().setTextColor(context.getResources().getColor(
                    isOpen ? ResourceIds.ColorIds.text_normal : ResourceIds.ColorIds.text_highlight));
            // INVISIBLE rather than GONE keeps the button's space in the layout for open rows.
            holder.getNotifyButton().setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
            holder.getTitleText().setText(info.getServerName());
            holder.getTimeText().setText(sdf.format(new Date(info.getOpenTimeMillis())));
            // The button receives this row's entry, currentTime and appInfo before updateState is
            // called on it.
            holder.getNotifyButton().setData(info, currentTime, appInfo);
            holder.getNotifyButton().updateState();
        }
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private LinearLayout dividerLayout;
        private TextView statusText;
        private ImageView statusIcon;
        private TextView hintText;
        private TextView titleText;
        private TextView timeText;
        private AffairsNotifyButton notifyButton;
        private View bottomDivider;

        public ChildViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(ResourceIds.IdRes2.view_divider);
            dividerLayout = itemView.findViewById(ResourceIds.IdRes2.layout_divider);
            statusText = itemView.findViewById(ResourceIds.IdRes2.tv_status);
            statusIcon = itemView.findViewById(ResourceIds.IdRes2.iv_status);
            hintText = itemView.findViewById(ResourceIds.IdRes2.tv_hint);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_server_name);
            timeText = itemView.findViewById(ResourceIds.IdRes2.tv_time);
            notifyButton = itemView.findViewById(ResourceIds.IdRes2.btn_notify);
            bottomDivider = itemView.findViewById(ResourceIds.IdRes2.view_bottom_divider);
        }

        public View getDivider() {
            return divider;
        }

        public LinearLayout getDividerLayout() {
            return dividerLayout;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getHintText() {
            return hintText;
        }

        public ImageView getStatusIcon() {
            return statusIcon;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public AffairsNotifyButton getNotifyButton() {
            return notifyButton;
        }
    }
}
