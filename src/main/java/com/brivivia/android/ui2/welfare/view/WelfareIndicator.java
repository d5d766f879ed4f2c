/*
 * A row of page dots in which the current tab is drawn as a wider white pill and every other dot
 * as a small translucent circle. setCount builds the two drawables and rebuilds the child views,
 * and marks currentTab as selected while doing so. setCurrentTab restyles only the dots that
 * already exist. So the selected index may be set before or after setCount, but setCurrentTab
 * shows nothing until setCount has run.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.helper.AppUtils;

public class WelfareIndicator extends LinearLayout {

    /**
     * Gap after each dot, added as right padding rather than margin.
     */
    public int dotSpacing = AppUtils.dpToPx(5.0F);
    public int dotSize = AppUtils.dpToPx(4.0F);

    /**
     * Index of the highlighted dot; it starts at 0, and an index outside 0..count−1 highlights no
     * dot.
     */
    public int currentTab;

    public LayerDrawable unselectedDrawable, selectedDrawable;

    public WelfareIndicator(Context context) {
        super(context);
    }

    public WelfareIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Replaces all children, so calling it again with a new count drops the old dots. The two
     * drawable instances are shared by all dots.
     */
    public void setCount(int count) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#57FFFFFF"));
        shape.setSize(dotSize, dotSize);
        unselectedDrawable = new LayerDrawable(new Drawable[]{shape});

        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(getResources().getColor(R.color.ppx_view_white));
        shape.setSize(AppUtils.dpToPx(8.0F), dotSize);
        // Half the dot height as the corner radius rounds the 8 dp by 4 dp rectangle into a pill.
        shape.setCornerRadius(dotSize / 2);
        selectedDrawable = new LayerDrawable(new Drawable[]{shape});

        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dot.setLayoutParams(lp);
            // The last dot gets no right padding, so the row ends flush with its final dot.
            dot.setPadding(0, 0, i == count - 1 ? 0 : dotSpacing, 0);
            dot.setImageDrawable(i == currentTab ? selectedDrawable : unselectedDrawable);
            addView(dot);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i == this.currentTab ? selectedDrawable : unselectedDrawable);
        }
    }
}
