/*
 * Drives a row of tab labels from an inflated layout, in which each tab is a ViewGroup tagged with
 * its index as a string, with a TextView as its first child. setCurrentTab restyles the tabs,
 * making the selected one bold and larger, and tells the listener only when the index changes. A
 * click parses the tapped tab's tag and goes through the same path. The tabs list only decides how
 * many indexes get restyled.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import java.util.List;

public class HomeModuleTab extends LinearLayout implements View.OnClickListener {

    public int currentTab = 0;

    /**
     * Only its size is read; until it is set, setCurrentTab restyles nothing.
     */
    public List<String> tabs;

    public TabSelectListener tabListener;

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    public HomeModuleTab(Context context) {
        super(context);
    }

    public HomeModuleTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeModuleTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 直接加载布局
        inflate(getContext(), R.layout.app_view_home_module_tab, this);
    }

    public void setCurrentTab(int position) {
        // Compared before overwriting, so re-selecting the current tab restyles but does not
        // notify.
        boolean tabChanged = currentTab != position;
        currentTab = position;
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                setTabSelected(i, position == i);
            }
        }

        if (tabListener != null && tabChanged) {
            tabListener.onTabSelected(position);
        }
    }

    public final void setTabSelected(int position, boolean isSelected) {
        updateTab(position, "", isSelected);
    }

    public final void updateTab(int position, String text, boolean isSelected) {
        // Looked up by the string tag from the inflated layout; an index with no such view is
        // skipped.
        ViewGroup tabView = findViewWithTag(String.valueOf(position));
        if (tabView == null) {
            return;
        }

        // An optional view tagged "dot" plus the index is made visible whenever its tab is
        // updated.
        View markView = findViewWithTag("dot" + position);
        if (markView != null) {
            markView.setVisibility(View.VISIBLE);
        }
        tabView.setVisibility(View.VISIBLE);
        tabView.setOnClickListener(HomeModuleTab.this);
        // Re-applies the same string tag, which onClick parses back into the index.
        tabView.setTag(String.valueOf(position));

        TextView tvTab = (TextView) tabView.getChildAt(0);
        View indicator = tabView.getChildAt(1);
        if (tvTab != null) {
            // Empty text keeps the current label, which setTabSelected relies on when it passes
            // "".
            if (!TextUtils.isEmpty(text)) {
                tvTab.setText(text);
            }
            if (isSelected) {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvTab.setTextColor(getContext().getResources().getColor(R.color.ppx_text_title));
                tvTab.getPaint().setFakeBoldText(true);
            } else {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvTab.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
                tvTab.getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the index as a string, so "2" selects tab 2.
        int position = Integer.parseInt((String) view.getTag());
        setCurrentTab(position);
    }
}
