/*
 * Adds a launch label to each home small-game row, computed by launchText against serverTime, or
 * the phone's clock while serverTime is 0. setServerTime rebinds every row so the labels follow
 * the new time.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The first-launch new games: game rows with their launch time, told against the server's clock
 * ("今天 10:00 首发", "明天 ...", else the date; "已首发" once it has passed).
 */
public class NewUiGameListAdapter extends HomeSmallGameListAdapter {

    /** The server's time (ms) of the last page; 0 until a page came, then the phone's clock is used. */
    public long serverTime;

    public NewUiGameListAdapter(RecyclerView recyclerView) {
        super(false, recyclerView, true, true);
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    /**
     * Passes straight through to the base class's stopScroll.
     */
    public void pauseScroll() {
        stopScroll();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // A null item gets empty text, and empty text hides the label.
        String text = appInfo == null ? "" : launchText(appInfo.getOpenTimeMillis(), serverTime > 0 ? serverTime : System.currentTimeMillis());
        holder.binding.tvSaleDate.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.tvSaleDate.setText(text);
    }

    /**
     * A launchTime of 0 or less gives "". A time already reached gives "已首发". Otherwise the
     * calendar-day difference picks the wording: with now on day 100 at 20:00 and launch on day
     * 101 at 10:00 of the same year, days is 1 and the text is "明天 10:00 首发". A difference other
     * than 0 or 1 shows the month, day and time. Calendar uses the phone's time zone.
     */
    public static String launchText(long launchTime, long now) {
        if (launchTime <= 0) {
            return "";
        }
        if (launchTime <= now) {
            return "已首发";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        Calendar launch = Calendar.getInstance();
        launch.setTimeInMillis(launchTime);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(launchTime));
        int days = dayIndex(launch) - dayIndex(today);
        if (days == 0) {
            return "今天 " + time + " 首发";
        } else if (days == 1) {
            return "明天 " + time + " 首发";
        }
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(launchTime)) + " 首发";
    }

    /**
     * YEAR * 400 is more than any year's day count, so days of different years never share an
     * index. Within one year, the difference of two indexes is the number of days between them.
     */
    private static int dayIndex(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 400 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
