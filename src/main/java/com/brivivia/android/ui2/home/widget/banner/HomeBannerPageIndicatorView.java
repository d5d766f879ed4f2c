/*
 * Draws one dot per banner page and widens the dot of the current page. setTotalCount rebuilds the
 * dots from the page count. setCurrentItem then marks one dot as selected and stretches it to 2.5
 * times the dot size. With fewer than two pages, no dots exist and both steps do nothing.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.helper.AppUtils;

public class HomeBannerPageIndicatorView extends LinearLayout {
    public int itemCount;
    public final int dotSize = AppUtils.dpToPx(6.0F);

    public HomeBannerPageIndicatorView(Context context) {
        super(context);
        setupLayout();
    }

    public HomeBannerPageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public HomeBannerPageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    public final void setupLayout() {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        // setForceDarkAllowed exists from API 29; turning it off keeps the system's automatic dark
        // theme from recoloring the dots.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceDarkAllowed(false);
        }
    }

    public final void buildDots() {
        if (itemCount < 2) {
            return;
        }
        removeAllViews();
        for (int index = 0; index < itemCount; index++) {
            // 指示器item
            View indicatorDot = new View(getContext());
            LinearLayout.LayoutParams indicatorLp =
                    new LinearLayout.LayoutParams(this.dotSize, this.dotSize);
            if (index != 0) {
                // Every dot after the first gets a gap of one dot size before it, set as both the
                // left margin and the start margin.
                indicatorLp.setMarginStart(indicatorLp.leftMargin = this.dotSize);
            }
            indicatorDot.setLayoutParams(indicatorLp);
            indicatorDot.setBackgroundResource(R.drawable.app_bg_home_banner_indicator);
            addView(indicatorDot);
        }
    }

    public void setCurrentItem(int position) {
        int visibleIndicatorNum = this.getChildCount();
        if (visibleIndicatorNum < 2) {
            return;
        }
        // Wraps positions past the end: with 4 dots, position 6 selects dot 2. A negative position
        // leaves a negative remainder, so no dot is selected.
        position %= visibleIndicatorNum;
        boolean matched;
        View child;
        ViewGroup.LayoutParams lp;
        for (int i = 0; i < visibleIndicatorNum; i++) {
            matched = i == position;
            child = this.getChildAt(i);
            child.setSelected(matched);

            lp = child.getLayoutParams();
            // Example: a dot size of 18 px gives a selected dot 45 px wide.
            lp.width = matched ? (int)(this.dotSize * 2.5) : this.dotSize;

            child.setLayoutParams(lp);
        }
    }

    public void setTotalCount(int listSize) {
        this.itemCount = listSize;
        this.removeAllViews();
        this.buildDots();
    }
}
