/*
 * A centred row of dots, one per banner, with the current page's dot set to selected.
 * setTotalCount rebuilds the dots, and setCurrentItem maps the raw pager position onto a dot
 * modulo the dot count. Lists with fewer than two items show no dots.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.helper.AppUtils;

public class PageIndicatorView extends LinearLayout {

    /**
     * Used both as each dot's width and height and as the gap between dots.
     */
    public int dotSpacing = AppUtils.dpToPx(6);

    public int totalCount;

    public PageIndicatorView(Context context) {
        super(context);
        init();
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Opts out of force dark so the dot drawable keeps its own colours.
            this.setForceDarkAllowed(false);
        }
    }

    public final void addIndicatorDots() {
        if (totalCount >= 2) {
            removeAllViews();
            for(int i = 0 ; i < totalCount; i++) {
                View dotView = new View(getContext());
                LayoutParams layoutParams = new LayoutParams(dotSpacing, dotSpacing);
                if (i != 0) {
                    // Every dot but the first gets a leading gap. Three dots take 5 × 6 dp = 30
                    // dp.
                    layoutParams.setMarginStart(layoutParams.leftMargin = dotSpacing);
                }
                dotView.setLayoutParams(layoutParams);
                dotView.setBackgroundResource(R.drawable.app_bg_banner_indicator);
                addView(dotView);
            }
        }
    }

    public void setCurrentItem(int position) {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        // Position 300 with 3 dots selects dot 0. Every other dot is deselected.
        int best_pos = position % count;
        for(int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.setSelected(i == best_pos);
        }
    }

    public void setTotalCount(int count) {
        totalCount = count;
        // Clearing first also removes old dots when the new count is below two and no dots are
        // added.
        removeAllViews();
        addIndicatorDots();
    }
}
