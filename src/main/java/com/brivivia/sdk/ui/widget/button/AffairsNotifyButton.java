/*
 * Lets a server row set or remove an opening reminder in the device calendar. The owner calls
 * setData and then updateState to show the open, reminder-set or reminder-not-set state. A tap on
 * a server not yet open asks for calendar permission through SdkPermissionHelper. It then toggles
 * the event, found by its createAffairs title, through CalendarHelper. Afterwards it refreshes the
 * text and sends AFFAIRS_NOTIFY_STATE_CHANGE through BroadcastHelper so other listeners can
 * refresh.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;

import calendar.CalendarHelper;
import util.BroadcastHelper;
import util.ToastUtil;

/**
 * The open-server reminder button of a server row: for a server not yet open, a tap puts a
 * reminder (10 minutes before it opens) into the phone's calendar, or takes it out again, and
 * tells the app with SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE.
 */
public class AffairsNotifyButton extends TextView implements View.OnClickListener {

    /**
     * Minutes before the opening time at which the calendar event reminds; passed to
     * CalendarHelper.addEvent.
     */
    public static final int REMIND_MINUTES = 10;

    public ServerInfo serverInfo;
    public AppInfo appInfo;
    /**
     * Time the owner compares against the server's opening time; it is not refreshed by this view.
     */
    public long currentTime;

    public AffairsNotifyButton(Context context) {
        this(context, null);
    }

    public AffairsNotifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    /**
     * The calendar event title of a server's reminder; it is also the key the event is found by.
     */
    public static String createAffairs(AppInfo appInfo, ServerInfo serverInfo) {
        // The event title built from the app name and server name is the only way an existing
        // event is found. Two servers with the same names therefore share one reminder. A null
        // appInfo gives an empty app name.
        return "《" + (appInfo != null ? appInfo.getAppName() : "") + "》" + serverInfo.getServerName() + "即将开服";
    }

    /**
     * Stores the data only; updateState must be called afterwards for the button to reflect it.
     */
    public void setData(ServerInfo serverInfo, long currentTime, AppInfo appInfo) {
        this.serverInfo = serverInfo;
        this.currentTime = currentTime;
        this.appInfo = appInfo;
    }

    public boolean isServerOpen() {
        // A missing serverInfo counts as open, which disables the button and keeps onClick from
        // using serverInfo.
        return serverInfo == null || serverInfo.getOpenTimeMillis() <= currentTime;
    }

    public boolean isAffairsAdded() {
        try {
            // Permission is checked first so the calendar is queried only when access is granted.
            // Any runtime failure reads as "no reminder".
            return SdkPermissionHelper.hasPermissions(SdkPermissionHelper.CALENDAR_PERMISSIONS)
                    && CalendarHelper.hasEvent(getContext(), createAffairs(appInfo, serverInfo));
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void updateState() {
        if (isServerOpen()) {
            setText("已开服");
            setEnabled(false);
        } else {
            setEnabled(true);
            boolean added = isAffairsAdded();
            // Selected state mirrors whether the event exists, so a selector background can style
            // the added case.
            setText(added ? "取消提醒" : "开服提醒");
            setSelected(added);
        }
    }

    @Override
    public void onClick(View v) {
        if (isServerOpen()) {
            return;
        }
        // Everything after this runs in the permission callback; a refusal only shows a toast and
        // changes nothing.
        SdkPermissionHelper.getInstance().requestCalendarPermission(granted -> {
            if (!granted) {
                ToastUtil.show("需要日历权限才能设置开服提醒");
                return;
            }
            String title = createAffairs(appInfo, serverInfo);
            try {
                // Toggle: an existing event with this title is deleted, otherwise a new one is
                // added at the server's opening time.
                if (CalendarHelper.hasEvent(getContext(), title)) {
                    CalendarHelper.deleteEvent(getContext(), title);
                    ToastUtil.show("已取消开服提醒");
                } else {
                    CalendarHelper.addEvent(getContext(), title, title, serverInfo.getOpenTimeMillis(), REMIND_MINUTES);
                    ToastUtil.show("已设置提醒，开服前10分钟提醒您。");
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            updateState();
            BroadcastHelper.send(new Intent(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE));
        });
    }
}
