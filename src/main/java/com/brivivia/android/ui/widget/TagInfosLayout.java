/*
 * Rebuilds a horizontal row of small text labels from TagInfo items, each showing its tag or,
 * failing that, its class name. The item's colour string colours the text, and at about 10% alpha
 * it fills the rounded background. parseColor turns any colour it cannot read into grey, so every
 * label gets a colour.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.TagInfo;

import java.util.List;

/**
 * A row of a game's class tags, each on a light fill of its own colour (grey when it has none).
 */
public class TagInfosLayout extends LinearLayout {

    public TagInfosLayout(Context context) {
        this(context, null);
    }

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTagInfos(List<TagInfo> tagInfos) {
        removeAllViews();
        // Null leaves the row empty after the old labels are removed.
        if (tagInfos == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (TagInfo info : tagInfos) {
            // Falls back to the class name when the tag is empty. Items with neither are skipped
            // and add no view.
            String text = !TextUtils.isEmpty(info.getTag()) ? info.getTag() : info.getClassName();
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            int color = parseColor(info.getColor());
            TextView tagView = new TextView(getContext());
            tagView.setText(text);
            tagView.setSingleLine();
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagView.setTextColor(color);
            tagView.setPadding((int) (5 * density), (int) density, (int) (5 * density), (int) density);
            GradientDrawable fill = new GradientDrawable();
            fill.setCornerRadius(2 * density);
            // Keeps the colour's RGB and sets alpha to 0x1A (26 of 255, about 10%). For example,
            // 0xFFFF5500 becomes 0x1AFF5500.
            fill.setColor((color & 0x00FFFFFF) | 0x1A000000);
            tagView.setBackground(fill);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (4 * density);
            addView(tagView, params);
        }
    }

    /**
     * Catching RuntimeException covers the exceptions Color.parseColor raises for a null or
     * unreadable string, so every input yields a colour.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }
}
