package com.brivivia.android.ui2.im_group.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day between two times ("yyyy-MM-dd HH:mm"); the chosen day is handed on as
 * "yyyy-MM-dd".
 */
public class GroupChatDateSelectDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public final DatePicker datePicker;
    public final OnDateSelectedListener listener;

    public GroupChatDateSelectDialog(Context context, OnDateSelectedListener listener, String minDate, String maxDate) {
        super(context);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        try {
            datePicker.setMinDate(TIME_FORMAT.parse(minDate).getTime());
            datePicker.setMaxDate(TIME_FORMAT.parse(maxDate).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        root.addView(datePicker);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    /**
     * Shows the picker at the given time ("yyyy-MM-dd HH:mm").
     */
    public void setDefaultDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(TIME_FORMAT.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!isShowing()) {
            show();
        }
    }
}
