/*
 * Folds the text with an end ellipsis to the line count given to initExpand and keeps the optional
 * expand view in step: it shows when the full text needs more lines than that, or while unfolded.
 * Text and width changes recheck after a post, because the measurement needs the laid-out width;
 * before initExpand with a positive count they check nothing.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text shown folded to a number of lines. When it is longer, the expand view shows, and a tap
 * on it unfolds the whole text or folds it again (a TextView expand view reads 全文 / 收起).
 */
public class ExpandTextView extends TextView {

    public interface OnExpandListener {
        void onExpandChanged(boolean expanded);
    }

    public int collapsedLines;
    public boolean expanded;
    public View expandView;
    public OnExpandListener expandListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Folds the text to maxLines; expandView (may be null) unfolds and folds it.
     */
    public void initExpand(int maxLines, View expandView, OnExpandListener listener) {
        this.collapsedLines = maxLines;
        this.expandView = expandView;
        this.expandListener = listener;
        this.expanded = false;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(maxLines);
        if (expandView != null) {
            expandView.setOnClickListener(v -> setExpanded(!expanded));
        }
        updateExpandView();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Unfolding lifts the line limit entirely; folding restores the count from initExpand.
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        updateExpandView();
        if (expandListener != null) {
            expandListener.onExpandChanged(expanded);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (collapsedLines > 0) {
            // Posted because right after setText the width may still be zero, and isOverflowing
            // would then report false.
            post(this::updateExpandView);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change can change how many lines the text wraps to.
        if (collapsedLines > 0 && w != oldw) {
            post(this::updateExpandView);
        }
    }

    /**
     * Whether the whole text needs more lines than the folded view shows.
     */
    public boolean isOverflowing() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || TextUtils.isEmpty(getText())) {
            return false;
        }
        // Lays out the whole text at the content width with no line limit, using the view's paint
        // and line spacing; with 3 folded lines, a text that wraps to 5 shows the expand view.
        StaticLayout full = StaticLayout.Builder.obtain(getText(), 0, getText().length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
        return full.getLineCount() > collapsedLines;
    }

    public void updateExpandView() {
        if (expandView == null) {
            return;
        }
        expandView.setVisibility(expanded || isOverflowing() ? VISIBLE : GONE);
        if (expandView instanceof TextView) {
            ((TextView) expandView).setText(expanded ? "收起" : "全文");
        }
    }
}
