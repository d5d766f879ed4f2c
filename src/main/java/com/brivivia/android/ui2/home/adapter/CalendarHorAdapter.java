/*
 * Shows a horizontal strip of day cells, one per HomeCalendarGameBean, and keeps a single selected
 * day. Each cell's top label depends only on its adapter position: the first two positions get
 * fixed words and the rest show the day of the month. The weekday comes from formatWeekday. A day
 * is enabled only when hasGameList finds apps for it, and the text colour follows the enabled and
 * selected states. A tap runs onDayClicked, which selects only that index in the shared data list,
 * rebinds every cell and then tells the listener.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCalendarViewBinding;
import com.brivivia.android.ui2.home.bean.HomeCalendarGameBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import context.AppContext;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarHorAdapter extends
        BaseRecyclerAdapter<HomeCalendarGameBean, CalendarHorAdapter.AppViewHolder> {

    /**
     * May be null; onDayClicked checks it before calling.
     */
    public final OnDateSelectListener onDateSelectListener;

    public CalendarHorAdapter(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeCalendarGameBean bean = getItem(position);
        if (bean != null) {
            // getDay() holds seconds, and the product is milliseconds. The 1000L literal makes the
            // multiplication long even if getDay() returns an int, so 86400 seconds becomes
            // 86,400,000 ms without overflow.
            Date dateTime = new Date(bean.getDay() * 1000L);
            // Positions 0 and 1 get their labels whatever the bean's timestamp is, so the list
            // must start with the current day.
            if (position == 0) {
                holder.binding.tvDay.setText("今天");
            } else if (position == 1) {
                holder.binding.tvDay.setText("明天");
            } else {
                // Date.getDate() gives the day of month, 1 to 31, in the default time zone.
                holder.binding.tvDay.setText(dateTime.getDate() + "");
            }
            holder.binding.tvWeek.setText(formatWeekday(dateTime));
            holder.binding.llRoot.setSelected(bean.isSelected());
            // A day with a null or empty app list is disabled, and a disabled view does not run
            // the click listener set below, so such a day cannot be selected.
            boolean enabled = hasGameList(bean);
            holder.binding.llRoot.setEnabled(enabled);
            if (enabled) {
                if (bean.isSelected()) {
                    holder.binding.tvDay.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                    holder.binding.tvWeek.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                } else {
                    holder.binding.tvDay.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
                    holder.binding.tvWeek.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_content));
                }
            } else {
                // Disabled days are always grey, even though the selected state was still applied
                // to llRoot above.
                holder.binding.tvDay.setTextColor(Color.parseColor("#BFBFBF"));
                holder.binding.tvWeek.setTextColor(Color.parseColor("#BFBFBF"));
            }
            // The position is captured at bind time. Each click rebinds every cell through
            // notifyDataSetChanged, so the captured positions are refreshed.
            holder.binding.llRoot.setOnClickListener(v -> onDayClicked(position, bean, v));
        }
    }

    @Override
    public @NonNull
    AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemCalendarViewBinding binding = AppItemCalendarViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    private void onDayClicked(int position, HomeCalendarGameBean bean, View view) {
        List<HomeCalendarGameBean> list = getDataList();
        if (list == null || list.size() < 0) return;
        for (int i = 0; i < list.size(); i++) {
            // Single selection: exactly the clicked index is true and every other bean is cleared.
            list.get(i).setSelected(position == i);
        }
        // A full rebind is needed because the cell that was selected before also changes colour.
        notifyDataSetChanged();
        if (onDateSelectListener != null) {
            onDateSelectListener.onDateSelected(bean);
        }
    }

    /**
     * Returns false for a null bean, a null list or an empty list.
     */
    public static boolean hasGameList(HomeCalendarGameBean bean) {
        return bean != null && bean.getAppList() != null && bean.getAppList().size() > 0;
    }

    public final String formatWeekday(Date date) {
        String weekDay = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in java.util.Calendar, so 1 maps to the
        // Sunday label and 7 to the Saturday label.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1) {
            weekDay = "周日";
        } else if (day == 2) {
            weekDay = "周一";
        } else if (day == 3) {
            weekDay = "周二";
        } else if (day == 4) {
            weekDay = "周三";
        } else if (day == 5) {
            weekDay = "周四";
        } else if (day == 6) {
            weekDay = "周五";
        } else if (day == 7) {
            weekDay = "周六";
        }
        return weekDay;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemCalendarViewBinding binding;

        public AppViewHolder(AppItemCalendarViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(HomeCalendarGameBean bean);
    }
}
