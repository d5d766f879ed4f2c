/*
 * Rebuilds a wrapping FlexboxLayout of white rounded text chips, one per string. Each chip passes
 * its own string to the tag click listener. Every setTags call removes the previous chips first,
 * so only the list given last is shown.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * The search words of the open-server search as tags that wrap onto new lines; a tap on a tag
 * hands its word to the listener.
 */
public class TagInfosChuanQiFlowLayout extends FlexboxLayout {

    public interface OnTagClickListener {
        void onTagClick(String content);
    }

    /**
     * Read at click time, so a listener set after setTags still receives taps.
     */
    public OnTagClickListener tagClickListener;

    public TagInfosChuanQiFlowLayout(Context context) {
        this(context, null);
    }

    public TagInfosChuanQiFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        // Null leaves the layout empty. An empty list does too, since no chips are added.
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (final String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            // The single-argument setTextSize uses sp.
            view.setTextSize(13);
            view.setTextColor(0xFF555555);
            view.setSingleLine(true);
            view.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(14 * density);
            view.setBackground(background);
            // The lambda captures this iteration's string, so each chip reports its own word.
            view.setOnClickListener(v -> {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(tag);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Top and right margins of 8 dp space the chips both within a line and between wrapped
            // lines; the first line also gets the top gap.
            params.setMargins(0, (int) (8 * density), (int) (8 * density), 0);
            addView(view, params);
        }
    }
}
