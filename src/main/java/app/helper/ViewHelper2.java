/*
 * Adds a view to a ViewGroup with optional layout params and position, and does nothing when the
 * view already has a parent. addView and addViewWithSize build new params and both go through
 * addViewToGroup.
 */
package app.helper;

import android.view.View;
import android.view.ViewGroup;

public class ViewHelper2 {
    public static void addViewToGroup(ViewGroup parent, View view, ViewGroup.LayoutParams lp, int index) {
        // A view that already has a parent would make addView throw IllegalStateException, so the
        // call is skipped; the view must be removed from its old parent first.
        if (parent == null || view == null || view.getParent() != null) {
            return;
        }
        try {
            // A negative index appends at the end; otherwise the view is inserted at that
            // position, and an index past the child count throws inside the try and is only
            // logged.
            if (index >= 0) {
                if (lp != null) {
                    parent.addView(view, index, lp);
                } else {
                    parent.addView(view, index);
                }
            } else if (lp != null) {
                parent.addView(view, lp);
            } else {
                parent.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addView(ViewGroup parent, View view) {
        // Full width and wrap-content height, appended as the last child.
        addViewWithSize(parent, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
    }

    public static void addViewWithSize(ViewGroup parent, View view, int width, int height, int index) {
        addViewToGroup(parent, view, new ViewGroup.LayoutParams(width, height), index);
    }
}
