/*
 * A flow layout of history tags that tracks whether it is collapsed and reports this to listeners
 * after layout. Each constructor registers a layout change listener. The listener shows the
 * retract image only when the layout is expanded and tells showStateListener whether history
 * counts as shown. collapse fixes the height at 48dp, below the 60dp limit in isCollapsed, so the
 * next layout reports collapsed. onClick passes on tapped TextView tags and treats a tapped
 * ImageView as a collapse request.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FlowLayout;

public class TagInfosAppSearchHistoryFlowLayout extends FlowLayout implements View.OnClickListener {

    /**
     * Set only by getRetractView and null until then; the null checks let state updates and
     * collapse run without it.
     */
    public ImageView retractView = null;
    public OnTagClickListener tagClickListener = null;
    public OnShowStateListener showStateListener = null;

    public TagInfosAppSearchHistoryFlowLayout(Context context) {
        super(context);
        initLayoutListener();
    }

    public TagInfosAppSearchHistoryFlowLayout(Context context, AttributeSet set) {
        super(context, set);
        initLayoutListener();
    }

    public TagInfosAppSearchHistoryFlowLayout(Context context, AttributeSet set, int resId) {
        super(context, set, resId);
        initLayoutListener();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 29dp gives 29 × 2.75 + 0.5 = 80.25, truncated
     * to 80.
     */
    public int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Final, so the constructors that call it never reach a subclass override. The listener runs
     * updateRetractState after each layout that reports a change to this view.
     */
    public final void initLayoutListener() {
        addOnLayoutChangeListener((view, x, y, right, bottom, oldX, oldY, oldright, oldBottom) -> {
            updateRetractState(view, x, y, right, bottom, oldX, oldY, oldright, oldBottom);
        });
    }

    private void updateRetractState(View v, int x, int y, int right, int bottom, int oldX, int oldY, int oldright, int oldBottom) {
        ImageView view = retractView;
        // Read once, so the retract image and the listener see the same state within one pass.
        boolean collapsed = isCollapsed();
        if (view != null) {
            if (!collapsed) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        if (showStateListener != null) {
            if (collapsed) {
                // When collapsed, history counts as shown only if no tag has wrapped below the
                // first row; when expanded, it is always reported as shown.
                showStateListener.onShowStateChanged(!hasWrappedChild());
            } else {
                showStateListener.onShowStateChanged(true);
            }
        }

    }

    /**
     * Builds a fresh 29dp square retract image with a 12dp top margin and this layout as its click
     * handler, then stores it in retractView. Each call replaces the earlier reference.
     */
    private ImageView getRetractView() {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageResource(R.drawable.app_ic_app_search_history_less);
        view.setBackgroundResource(R.drawable.app_bg_white_r50);
        int width = dpToPx(29);
        int height = dpToPx(29);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.topMargin = dpToPx(12);
        view.setLayoutParams(params);
        view.setOnClickListener(this);
        retractView = view;
        return view;
    }

    public boolean isCollapsed() {
        // Compares the height in pixels with 60dp converted to pixels. At density 3, any height
        // under 180px counts as collapsed, including the 48dp (144px) set by collapse.
        return getHeight() < dpToPx(60);
    }

    public boolean hasWrappedChild() {
        for (int index = 0, max = getChildCount(); index < max; index++) {
            View view = getChildAt(index);
            if (view instanceof TextView) {
                // The 40 is in raw pixels, not dp, and is checked against each TextView's y within
                // this layout. Other child types, such as the retract image, are skipped.
                if (view.getY() > 40f) {
                    return true;
                }
            }
        }
        return false;
    }

    public void collapse() {
        ImageView view = retractView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        // Needs existing layout params, so the view must be attached or already have params. The
        // new height takes effect on the next layout, which runs updateRetractState again.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = dpToPx(48);
        setLayoutParams(params);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setOnShowStateListener(OnShowStateListener listener) {
        this.showStateListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            if (tagClickListener != null) {
                tagClickListener.onTagClick(((TextView) view).getText().toString());
            }
        } else if (view instanceof ImageView) {
            // Any ImageView that has this layout as its click listener collapses it when tapped.
            collapse();
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String text);
    }

    public interface OnShowStateListener {
        void onShowStateChanged(boolean isHistoryShow);
    }
}
