/*
 * Binds R.layout.app_activity_group_notice_list: a list container, a refresh layout, an included
 * title bar wrapped as AppViewTitleBarSubBinding, and a RecyclerView. inflate loads the layout
 * detached, attaches it on request, and passes the root to bind. bind checks each child in order
 * and throws a NullPointerException that names the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityGroupNoticeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout flList;
    @NonNull
    public final SwipeRefreshLayout layoutRefresh;
    /**
     * A nested binding, not a view; it is built from the view with id R.id.layout_titlebar.
     */
    @NonNull
    public final AppViewTitleBarSubBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    public AppActivityGroupNoticeListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flList, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull AppViewTitleBarSubBinding titleBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.flList = flList;
        this.layoutRefresh = layoutRefresh;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AppActivityGroupNoticeListBinding bind(@NonNull View view) {
        // Keeps the title bar root so it can be null-checked before it is bound.
        View findChildViewById;
        int id = R.id.fl_list;
        FrameLayout flList = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flList != null) {
            id = R.id.layout_refresh;
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            // id is set to R.id.layout_titlebar inside the condition, so it changes only if
            // layoutRefresh was found. A missing refresh layout is therefore reported as
            // layout_refresh, and a missing title bar as layout_titlebar.
            if (layoutRefresh != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.layout_titlebar))) != null) {
                AppViewTitleBarSubBinding titleBar = AppViewTitleBarSubBinding.bind(findChildViewById);
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The root is cast to LinearLayout, so bind needs this layout's root view.
                    return new AppActivityGroupNoticeListBinding((LinearLayout) view, flList, layoutRefresh, titleBar, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflation keeps bind working on the layout root. A non-null viewGroup is required
     * when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.app_activity_group_notice_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
