/*
 * Builds a horizontal strip of text tabs from a list or array of titles; each tab is a FrameLayout
 * holding a title, an underline and a hidden NEW badge. rebuildTabs recreates all children from
 * titles, and setTab later restyles them through a posted task. Tabs are found again by tag: the
 * outer frame carries its Integer index, and its children carry "title", "line" and "new". A click
 * reports the tab index to the listener but selects nothing by itself; the caller decides whether
 * to call setTab.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.helper.AppUtils;

import java.util.List;

public class HomeViewIndicator extends LinearLayout {

    public int textSize = 14;
    public int selectedTextSize = 14;
    public int tabCount;
    public String[] titles;
    /**
     * Both colors are resolved once, at construction.
     */
    public int normalColor = this.getResources().getColor(R.color.ppx_text_hint);
    public int selectedColor = this.getResources().getColor(R.color.ppx_text_title);

    public OnIndicatorItemClickListener itemClickListener;

    public interface OnIndicatorItemClickListener {
        public void onItemClick(int currentTabIndex);
    }


    public HomeViewIndicator(final Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor also comes here, so every instance is horizontal, vertically
     * centered, and starts 10 dp from the left.
     */
    public HomeViewIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setPadding(dpToPx(10), 0, 0, 0);
    }


    public void setTitles(List<String> titles) {
        // The list is copied into an array, so later changes to the list do not alter the tabs.
        this.titles = new String[titles.size()];
        titles.toArray(this.titles);
        this.tabCount = titles.size();
        rebuildTabs();
    }


    public void setTitles(String[] titles) {
        this.titles = titles;
        this.tabCount = titles.length;
        rebuildTabs();
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28
     * px.
     */
    public final int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final void rebuildTabs() {
        // All children are dropped and rebuilt, so selection styling from an earlier setTab is
        // gone until setTab runs again.
        if (this.getChildCount() > 0) {
            this.removeAllViews();
        }
        for (int i = 0; i < this.titles.length; ++i) {
            FrameLayout layout = new FrameLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = AppUtils.dpToPx(10.0F);
            }
            layout.setLayoutParams(params);
            // An Integer tag, which setTab finds again through findViewWithTag(i); that lookup
            // compares tags with equals.
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(((Integer) view.getTag()).intValue());
                    }
                }
            });

            //主体
            FrameLayout flMain = new FrameLayout(getContext());
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            flMain.setLayoutParams(flParams);

            // Set after setLayoutParams, but flParams is the same object that is passed to addView
            // below, so the 20 dp right margin applies.
            flParams.rightMargin = AppUtils.dpToPx(20.0F);

            //标签
            TextView titleView = new TextView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = AppUtils.dpToPx(10.0F);
            titleView.setMinWidth(dpToPx(40));
            titleView.setGravity(Gravity.CENTER);
            titleView.setLayoutParams(layoutParams);
            titleView.setTag("title");
            titleView.setTextColor(normalColor);
            titleView.setText(this.titles[i]);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            flMain.addView(titleView);
            //下划线
            View line = new View(getContext());
            FrameLayout.LayoutParams LineParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(20.0F), AppUtils.dpToPx(4.0F));
            LineParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            line.setBackgroundResource(R.drawable.app_shape_round_line_2);
            line.setTag("line");
            line.setVisibility(View.GONE);
            line.setLayoutParams(LineParams);
            flMain.addView(line);

            layout.addView(flMain, flParams);
            //NEW角标
            TextView tvNew = new TextView(getContext());
            FrameLayout.LayoutParams layoutParamsNew = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The badge sits at the top right of the tab frame, over the title area.
            layoutParamsNew.gravity = Gravity.RIGHT | Gravity.TOP;
            layoutParamsNew.rightMargin = dpToPx(5);
            tvNew.setTag("new");
            tvNew.setLayoutParams(layoutParamsNew);
            tvNew.setTextColor(Color.WHITE);
            tvNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            tvNew.setBackgroundResource(R.drawable.app_shape_round_red_8);
            layoutParamsNew.bottomMargin = dpToPx(5);
            layoutParamsNew.height = dpToPx(10);
            tvNew.setGravity(Gravity.CENTER);
            tvNew.setMinWidth(dpToPx(15));
            tvNew.setPadding(dpToPx(4), 0, dpToPx(4), 0);
            tvNew.setText("NEW");
            // Hidden by default; rebuildTabs never shows it.
            tvNew.setVisibility(View.GONE);
            layout.addView(tvNew);

            this.addView(layout, params);
        }
    }

    /**
     * Only stored; tabs pick it up at the next setTab.
     */
    public void setColorTextSelected(int color) {
        this.selectedColor = color;
    }

    public void setTab(final int tabIndex) {
        // With no titles set there are no tabs to style.
        if (this.tabCount == 0) {
            return;
        }
        // Deferred through post, so the styling happens on a later pass of the UI thread, not
        // before setTab returns.
        this.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < titles.length; i++) {
                    // Every tab is restyled, not just the old and new ones; an index with no
                    // matching view is skipped.
                    FrameLayout tabView = findViewWithTag(i);
                    if (tabView == null) {
                        continue;
                    }
                    TextView titleView = tabView.findViewWithTag("title");
                    View lineView = tabView.findViewWithTag("line");
                    boolean currentSelected = i == tabIndex;
                    if (titleView != null) {
                        titleView.setTextColor(currentSelected ? selectedColor : normalColor);
                        // Both sizes default to 14 dp, so unless setTextSelectDpSize is called,
                        // only the color, the weight and the underline mark the selection.
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentSelected ? selectedTextSize : textSize);
                        titleView.setTypeface(currentSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    if (lineView != null) {
                        lineView.setVisibility(currentSelected ? View.VISIBLE : View.GONE);
                    }
                }
                HomeViewIndicator.this.invalidate();
            }
        });
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTextDpSize(int textSize) {
        // Read by rebuildTabs and setTab; tabs that are already built keep their size until one of
        // those runs.
        this.textSize = textSize;
    }


    public void setTextSelectDpSize(int textSize) {
        this.selectedTextSize = textSize;
    }
}
