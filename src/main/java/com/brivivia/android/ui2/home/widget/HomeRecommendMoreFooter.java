/*
 * A SmartRefreshLayout footer whose only content is one fixed, centered gray line of text that
 * fills the width. It inherits the footer callbacks from SimpleComponent and overrides none of
 * them, so the text never changes with the pull state.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import app.helper.AppUtils;
import context.AppContext;

/**
 * The footer of the recommend tab: pulling past the last card leads to the game library, and the
 * footer says so.
 */
public class HomeRecommendMoreFooter extends SimpleComponent implements RefreshFooter {

    public HomeRecommendMoreFooter(Context context) {
        super(context, null, 0);
        TextView textView = new TextView(context);
        textView.setText("继续上滑，进入游戏大厅");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(16);
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the footer on the application context, so it can be made without an Activity at hand.
     */
    public static HomeRecommendMoreFooter create() {
        return new HomeRecommendMoreFooter(AppContext.getContext());
    }
}
