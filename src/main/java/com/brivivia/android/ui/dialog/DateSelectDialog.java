/*
 * Wraps the platform DatePickerDialog. The bounds and the preselected day arrive as "yyyy-MM-dd
 * HH:mm" strings and are parsed with a US-locale SimpleDateFormat in the default time zone. The
 * picked day goes back to the listener in the same format with the time fixed at 00:00. The dialog
 * is its own OnDateSetListener.
 */
package com.brivivia.android.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择弹窗：在最早和最晚日期（"yyyy-MM-dd HH:mm"）之间选一天，结果为当天 00:00 的同一格式
 */
public class DateSelectDialog extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public final OnDateSelectListener listener;

    public DateSelectDialog(Context context, OnDateSelectListener listener, String minDate, String maxDate) {
        super(context);
        this.listener = listener;
        setOnDateSetListener(this);
        Date min = parse(minDate);
        Date max = parse(maxDate);
        // A null or unparsable bound leaves that side of the picker open.
        if (min != null) {
            getDatePicker().setMinDate(min.getTime());
        }
        if (max != null) {
            getDatePicker().setMaxDate(max.getTime());
        }
    }

    /**
     * Preselects the date ("yyyy-MM-dd" or with the time) and shows the dialog.
     */
    public void setSelectedDate(String date) {
        // Text of ten characters or fewer is taken as a bare date and gets " 00:00" appended to
        // match FORMAT, while longer text is parsed as is. Unparsable text keeps the picker's
        // current day, and the dialog is still shown.
        Date selected = parse(date == null || date.length() > 10 ? date : date + " 00:00");
        if (selected != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selected);
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (listener != null) {
            // DatePicker months are zero-based, hence month + 1. Locale.US keeps the digits ASCII
            // so the result parses with FORMAT.
            listener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d 00:00", year, month + 1, dayOfMonth));
        }
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }
}
