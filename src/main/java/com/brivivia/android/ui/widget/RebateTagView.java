/*
 * Shows a list of strings as one line of text, joined by two spaces, and collapses the view when
 * there is nothing to show.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Shows a game's rebate tags on one line, and hides itself when the game has none.
 */
public class RebateTagView extends AppCompatTextView {

    public RebateTagView(Context context) {
        super(context);
    }

    public RebateTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRebateTag(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Visibility is restored because an earlier call with a null or empty list left the view
        // GONE.
        setVisibility(VISIBLE);
        setText(TextUtils.join("  ", tags));
    }
}
