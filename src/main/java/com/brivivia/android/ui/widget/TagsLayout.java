/*
 * Builds a horizontal row of outlined labels, all in one shared textColor that defaults to the
 * theme colour. setTags replaces the row and addTag appends one label; both style labels through
 * styleTag. setTextColor restyles the existing labels as well. dp converts sizes with rounding.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

import java.util.List;

/**
 * A row of small outlined text tags (a game's rebate tags), one per non-empty string.
 */
public class TagsLayout extends LinearLayout {

    /**
     * Used by styleTag for each label's text and border.
     */
    public int textColor;

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textColor = ContextCompat.getColor(context, R.color.ppx_theme);
    }

    /**
     * The colour of the tags' text and outline; applies to tags set afterwards too.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Casts every child to TextView, so only labels added through addTag should be children.
        for (int i = 0; i < getChildCount(); i++) {
            styleTag((TextView) getChildAt(i));
        }
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(String text) {
        // Null and empty strings are dropped, so the row may hold fewer labels than the list.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView tagView = new TextView(getContext());
        tagView.setText(text);
        tagView.setSingleLine();
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        int horizontal = dp(4);
        tagView.setPadding(horizontal, dp(1), horizontal, dp(1));
        styleTag(tagView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(4);
        addView(tagView, params);
    }

    public void styleTag(TextView tagView) {
        tagView.setTextColor(textColor);
        // A new drawable per label, so labels never share one background.
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(dp(2));
        // Half a dp rounds to 0 px below density 1, hence the 1 px minimum. At density 3 the
        // stroke is 2 px.
        outline.setStroke(Math.max(1, dp(0.5f)), textColor);
        tagView.setBackground(outline);
    }

    public int dp(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. At density
        // 2.75, 4 dp is 11.0 → 11 and 1 dp is 3.25 → 3.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
