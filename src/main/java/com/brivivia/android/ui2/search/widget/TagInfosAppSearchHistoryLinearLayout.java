/*
 * A row of history tags that hides any tag whose text would be cut off. After each layout,
 * updateEllipsis checks every child's text layout and makes a tag invisible when its last line has
 * an ellipsis. onClick passes a tapped tag's text to an optional listener.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TagInfosAppSearchHistoryLinearLayout extends LinearLayout implements View.OnClickListener {
    public OnTagClickListener tagClickListener = null;

    public TagInfosAppSearchHistoryLinearLayout(Context context) {
        super(context);
        initLayoutListener();
    }

    public TagInfosAppSearchHistoryLinearLayout(Context context, AttributeSet set) {
        super(context, set);
        initLayoutListener();
    }

    public TagInfosAppSearchHistoryLinearLayout(Context context, AttributeSet set, int resId) {
        super(context, set, resId);
        initLayoutListener();
    }

    /**
     * Final, so the constructors that call it never reach a subclass override.
     */
    public final void initLayoutListener() {
        addOnLayoutChangeListener((view, x, y, right, bottom, oldX, oldY, oldright, oldBottom) ->
                updateEllipsis(view, x, y, right, bottom, oldX, oldY, oldright, oldBottom));
    }

    private void updateEllipsis(View v, int x, int y, int right, int bottom, int oldX, int oldY, int oldright, int oldBottom) {
        for (int i = 0, n = getChildCount(); i < n; i++) {
            // Every child must be a TextView; any other view type throws ClassCastException during
            // the layout callback.
            TextView textView = (TextView) getChildAt(i);
            Layout textLayout = textView.getLayout();
            // A TextView that has no text layout yet is skipped on this pass.
            if (textLayout != null) {
                //行数
                int lineCount = textLayout.getLineCount();
                if (lineCount > 0) {
                    //最后一行存在省略字符，说明文字未完整显示，隐藏该标签
                    int ellipsisCount = textLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        // INVISIBLE rather than GONE keeps the tag's space, so neighbouring tags
                        // do not move. This method never sets a tag back to visible, so a later,
                        // wider layout leaves it hidden.
                        textView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Clicks reach here only from views that set this layout as their click listener.
        if (tagClickListener != null) {
            if (view instanceof TextView) {
                tagClickListener.onTagClick(((TextView) view).getText().toString());
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String text);
    }
}
