/*
 * Builds the row entirely in code, with no layout file: a small spinner followed by a gray label,
 * centered in a horizontal line. Nothing changes after construction, so showing or hiding the row
 * is up to whoever adds it.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.helper.AppUtils;

/**
 * The "loading more" row a card page shows under its cards while the next cards load.
 */
public class HomeLoadMoreView extends LinearLayout {

    public HomeLoadMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(12);
        setPadding(0, padding, 0, padding);
        // The same size is passed as both width and height to addView, which makes the spinner a
        // 16dp square.
        int size = AppUtils.dpToPx(16);
        addView(new ProgressBar(context), size, size);
        TextView textView = new TextView(context);
        textView.setText("正在加载…");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(AppUtils.dpToPx(6), 0, 0, 0);
        addView(textView);
    }
}
