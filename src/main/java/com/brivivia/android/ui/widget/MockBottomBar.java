/*
 * Builds two equal-width text tabs in the constructor, one per TITLES entry, and starts with the
 * first selected. A tap only reports the tab's index and does not move the selection, so the
 * listener must call setSelectedIndex to mark the new tab.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * The bottom bar of the shielded (mock) screens: two tabs, home and mine. A tap tells the
 * OnItemClickListener the tab's index; setSelectedIndex marks the current one.
 */
public class MockBottomBar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final String[] TITLES = {"首页", "我的"};

    public OnItemClickListener itemClickListener;
    public int selectedIndex;

    public MockBottomBar(Context context) {
        this(context, null);
    }

    public MockBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final local so each click listener reports its own tab rather than the
            // loop's last index.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setSelectedIndex(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so the bar must hold only the tabs built above; an
            // index outside the tabs leaves all of them unselected.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.ppx_theme : R.color.ppx_text_hint));
        }
    }
}
