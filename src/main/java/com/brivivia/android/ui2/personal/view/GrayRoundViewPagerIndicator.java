/*
 * A horizontal tab strip for a pager, where each title becomes a RelativeLayout cell with a
 * centred title TextView and a count badge to its right. A rounded pill drawn behind the cells is
 * shifted by slideOffset. setTabs or setTitles stores titles and counts, rebuilds the cells and
 * selects tab 0. Style setters take effect only the next time cells are built or selection is
 * updated. Tab width is either fixed or the view's width divided by the tab count, and it places
 * both the pill and the divider lines.
 */
package com.brivivia.android.ui2.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * viewpager的指示器：支持设置标题与数量
 */
public class GrayRoundViewPagerIndicator extends LinearLayout {
    /**
     * Fills the rounded selection pill, while linePaint draws the 1px dividers between tabs.
     */
    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();
    public int tabCount;
    /**
     * Pixel width of one tab, set by setFixTabWidth or onSizeChanged, and used only for drawing
     * the pill and dividers.
     */
    public int tabWidth;

    /**
     * When above 0, each cell gets exactly this pixel width. At 0 each cell gets width 0 and
     * weight 1, so the cells split the strip evenly.
     */
    public int fixTabWidth;
    public boolean drawVerticalLine = false;

    /**
     * Horizontal pixel shift of the pill, read in dispatchDraw, so a new value shows only after
     * the view redraws.
     */
    public float slideOffset;
    public String[] tabTitles;
    /**
     * Parallel to tabTitles, and a count of 0 or less hides that tab's badge.
     */
    public int[] badgeCounts;
    public int bgColor;
    public int lineColor;

    /**
     * Shows a 5dp dot with no text in place of the number.
     */
    public boolean redPoint = false;

    public int textDpSize = 16;
    public int textSelectDpSize = 16;

    public int colorTextNormal;
    public int colorTextSelected;

    public int numColorNormal;
    public int numColorSelected;

    /**
     * In pixels, since it is passed straight to setPadding.
     */
    public int titlePaddingTop;

    public OnIndicatorItemClickListener itemClickListener;
    public boolean hasRedNumBackground;

    public GrayRoundViewPagerIndicator(Context context) {
        this(context, null);
    }

    public GrayRoundViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = getResources().getColor(ResourceIds.ColorIds.indicatorBackground);
        colorTextNormal = getResources().getColor(ResourceIds.ColorIds.textNormal);
        colorTextSelected = getResources().getColor(ResourceIds.ColorIds.textSelected);
        numColorNormal = getResources().getColor(ResourceIds.ColorIds.textNormal);
        numColorSelected = getResources().getColor(ResourceIds.ColorIds.textSelected);
        lineColor = getResources().getColor(ResourceIds.ColorIds.dividerLine);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(PackageUtils.dpToPx(4.0F));
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public final void buildTabs() {
        // Building from scratch means a second setTabs replaces the cells rather than appending to
        // them.
        if (getChildCount() > 0) this.removeAllViews();
        // badgeCounts must be at least as long as tabTitles, because each index is read below.
        int count = tabTitles.length;
        // With weightSum equal to the count, each weight-1 cell takes 1/count of the width.
        this.setWeightSum(count);
        for (int i = 0; i < count; i++) {
            RelativeLayout tabLayout = new RelativeLayout(getContext());
            final LinearLayout.LayoutParams params = new LayoutParams(this.fixTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            if (this.fixTabWidth <= 0) {
                params.weight = 1;
            }
            tabLayout.setLayoutParams(params);
            this.addView(tabLayout, params);

            //设置各种属性
            tabLayout.setTag(i);
            tabLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
            //加入文字
            TextView tvTitle = new TextView(getContext());
            // The id is needed for the badge's RIGHT_OF rule, and each cell is its own
            // RelativeLayout, so reusing it across cells keeps the rule local.
            tvTitle.setId(ResourceIds.IdRes2.tabTitle);
            final RelativeLayout.LayoutParams layoutParamsTab = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsTab.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(layoutParamsTab);
            // The "title" and "num" tags are how updateSelection finds these views later.
            tvTitle.setTag("title");
            tvTitle.setTextColor(colorTextNormal);
            tvTitle.setText(tabTitles[i]);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDpSize);
            tvTitle.setPadding(0, titlePaddingTop, 0, 0);
            tabLayout.addView(tvTitle);

            TextView tvNum = new TextView(getContext());
            RelativeLayout.LayoutParams layoutParamsNum = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsNum.addRule(RelativeLayout.RIGHT_OF, tvTitle.getId());

            tvNum.setLayoutParams(layoutParamsNum);
            tvNum.setTag("num");
            tvNum.setVisibility(badgeCounts[i] > 0 ? VISIBLE : GONE);
            String strNum = "";
            if (!redPoint) {
                // Counts above 99 collapse, for example 120 shows "99+" and 42 shows "42".
                strNum = badgeCounts[i] <= 99 ? String.valueOf(badgeCounts[i]) : "99+";
            }
            tvNum.setText(strNum);
            // There are three badge styles: a 5dp dot placed 15dp from the top, a 15dp-high
            // numbered red badge, or the same numbered shape with the numBadge background.
            if (redPoint) {
                tvNum.setHeight(dpToPx(5));
                tvNum.setWidth(dpToPx(5));
                tvNum.setBackgroundResource(ResourceIds.DrawableIds.redBadge);
                layoutParamsNum.topMargin = dpToPx(15);
            } else {
                if (hasRedNumBackground) {
                    layoutParamsNum.height = dpToPx(15);
                    tvNum.setGravity(Gravity.CENTER);
                    tvNum.setPadding(dpToPx(5), 0, dpToPx(5), 0);
                    tvNum.setBackgroundResource(ResourceIds.DrawableIds.redBadge);
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                    tvNum.setTextColor(getResources().getColor(ResourceIds.ColorIds.badgeText));
                    layoutParamsNum.topMargin = dpToPx(10);
                } else {
                    //设置圆圈背景
                    layoutParamsNum.height = dpToPx(15);
                    tvNum.setGravity(Gravity.CENTER);
                    tvNum.setPadding(dpToPx(5), 0, dpToPx(5), 0);
                    tvNum.setBackgroundResource(ResourceIds.DrawableIds.numBadge);
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                    tvNum.setTextColor(getResources().getColor(ResourceIds.ColorIds.badgeText));
                    layoutParamsNum.topMargin = dpToPx(10);
                }
            }
            tabLayout.addView(tvNum);
        }
    }

    public void setTabs(String[] tabNames, int[] badgeCount) {
        // A null titles array is ignored and the current tabs stay, while a null count array
        // becomes all zeros, hiding every badge.
        if (tabNames != null) {
            this.tabTitles = tabNames;
            this.badgeCounts = badgeCount;
            if (this.badgeCounts == null) {
                this.badgeCounts = new int[tabTitles.length];
            }
            tabCount = tabTitles.length;
            buildTabs();
            // Must follow buildTabs, because updateSelection looks up the new cells by their tags.
            updateSelection(0);
        }
    }

    public void setFixTabWidth(int fixTabWidth) {
        // Sets tabWidth at once so drawing can use it before the next size change.
        this.fixTabWidth = fixTabWidth;
        tabWidth = fixTabWidth;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Dividers are drawn before the pill and the children, so they sit underneath; with 3 tabs
        // of 100px, lines fall at x = 100 and 200.
        if (drawVerticalLine) {
            for (int i = 0; i < tabCount - 1; i++) {
                canvas.drawLine((i + 1) * tabWidth, 0, (i + 1) * tabWidth, getHeight(), linePaint);
            }
        }
        canvas.save();
        canvas.translate(slideOffset, 0);
        int h = getMeasuredHeight();
        // The pill spans the middle 7/9 of one tab, inset 4dp top and bottom, and its 300dp radius
        // rounds the ends fully. Integer division applies: tabWidth 90 gives x from 10 to 80
        // before the shift.
        canvas.drawRoundRect(new RectF(tabWidth / 9, dpToPx(4), tabWidth * 8 / 9, h - dpToPx(4)), dpToPx(300), dpToPx(300), bgPaint);
        canvas.restore();
        // Children are drawn last so titles and badges appear on top of the pill.
        super.dispatchDraw(canvas);
    }

    /**
     * The selected tab gets bold text, the selected colour and textSelectDpSize. With
     * hasRedNumBackground, counts always use the badge text colour. Before buildTabs (no titles yet,
     * as when a screen colours the indicator before setting its tabs) there is nothing to select.
     */
    public void updateSelection(int selectItem) {
        if (tabTitles == null) {
            return;
        }
        for (int i = 0; i < tabTitles.length; i++) {
            ViewGroup tabView = (ViewGroup) findViewWithTag(i);
            if (tabView != null) {
                TextView tvTitle = (TextView) tabView.findViewWithTag("title");
                TextView tvNum = (TextView) tabView.findViewWithTag("num");
                tvTitle.setTextColor(i == selectItem ? colorTextSelected : colorTextNormal);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == selectItem ? textSelectDpSize : textDpSize);
                tvTitle.setTypeface(Typeface.defaultFromStyle(i == selectItem ? Typeface.BOLD : Typeface.NORMAL));
                tvNum.setTextColor(hasRedNumBackground ? getResources().getColor(ResourceIds.ColorIds.badgeText) : i == selectItem ? numColorSelected : numColorNormal);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Splits the width evenly only when no fixed width is set: w 1080 with 3 tabs gives 360px.
        // With no tabs yet, tabWidth takes fixTabWidth.
        if (tabCount > 0 && fixTabWidth == 0) {
            this.tabWidth = w / tabCount;
        } else {
            this.tabWidth = fixTabWidth;
        }
    }

    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 2.75 gives
        // 13.75 + 0.5, so 14.
        return (int) (dp * density + 0.5f);
    }

    public void setColorTextNormal(int colorTextNormal) {
        this.colorTextNormal = colorTextNormal;
    }

    public void setColorTextSelected(int colorTextSelected) {
        this.colorTextSelected = colorTextSelected;
    }

    public int getColorTextNormal() {
        return colorTextNormal;
    }

    public int getColorTextSelected() {
        return colorTextSelected;
    }

    public int getTextDpSize() {
        return textDpSize;
    }

    /**
     * Used when building cells and for unselected tabs in updateSelection.
     */
    public void setTextDpSize(int textDpSize) {
        this.textDpSize = textDpSize;
    }

    public int getTextSelectDpSize() {
        return textSelectDpSize;
    }

    public void setTextSelectDpSize(int textSelectDpSize) {
        this.textSelectDpSize = textSelectDpSize;
    }

    public void setDrawVerticalLine(boolean drawVerticalLine) {
        this.drawVerticalLine = drawVerticalLine;
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Same as setTabs with no counts, so every badge is hidden.
     */
    public void setTitles(String[] tab) {
        setTabs(tab, null);
    }

    /**
     * Read only in buildTabs, so it must be set before setTabs.
     */
    public void setRedPoint(boolean isRedPoint) {
        redPoint = isRedPoint;
    }

    public int getFixTabWidth() {
        return fixTabWidth;
    }

    public void setTitlePaddingTop(int top) {
        this.titlePaddingTop = top;
    }

    /**
     * Chooses the badge style in buildTabs and the badge text colour in updateSelection, so it
     * should be set before setTabs.
     */
    public void setHasRedNumBackground(boolean hasRedNumBackground) {
        this.hasRedNumBackground = hasRedNumBackground;
    }

    public interface OnIndicatorItemClickListener {
        void onItemClick(int index);
    }

}
