/*
 * Keeps one flag, userVisible, computed from resumed state, the user-visible hint, hidden state
 * and the parent's visibility. checkVisibility is called from onResume, onPause,
 * setUserVisibleHint and onHiddenChanged, and acts only when the flag actually changes. On a
 * change it calls the subclass hooks in a fixed order, then the listeners, then rechecks every
 * BaseLifeCycleFragment child, so the change cascades down the tree. Page name and source can also
 * be stored in the arguments so they survive re-creation.
 */
package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.page.PageInfo;
import app.page.PageTracker;

/**
 * Fragment that knows when it is really visible to the user (resumed, selected in its pager, not
 * hidden, inside a visible parent) and tells itself and its listeners each time that changes.
 * Also holds the page name and source used by the statistics.
 */
public class BaseLifeCycleFragment extends Fragment implements PageInfo {

    /**
     * Only onVisibilityChanged must be implemented; the other two default to doing nothing.
     */
    public interface VisibilityListener {
        /**
         * @param visible      whether the fragment is now visible to the user
         * @param firstVisible true the first time it becomes visible
         */
        void onVisibilityChanged(boolean visible, boolean firstVisible);

        default void onInvisible() {
        }

        default void onDestroyed() {
        }
    }

    public String pageName = "";
    public String pageSource = "";
    /**
     * Last computed visibility; only checkVisibility changes it.
     */
    public boolean userVisible;
    /**
     * Set on the first visible state and never cleared, so firstVisible is true once per instance.
     */
    public boolean shownOnce;
    /**
     * Listeners stay until removed or until onDestroy clears the list.
     */
    public final ArrayList<VisibilityListener> visibilityListeners = new ArrayList<>();

    public void addVisibilityListener(VisibilityListener listener) {
        if (listener != null && !visibilityListeners.contains(listener)) {
            visibilityListeners.add(listener);
        }
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    public boolean isVisibleToUser() {
        return userVisible;
    }

    /**
     * Called on each change of visibility; firstVisible is true on the first time shown.
     */
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
    }

    /**
     * Called each time the fragment stops being visible.
     */
    public void onInvisible() {
    }

    /**
     * Called each time the fragment becomes visible; firstVisible is true the first time.
     */
    public void onPageVisible(boolean visible, boolean firstVisible) {
    }

    /**
     * Called once, the first time the fragment becomes visible.
     */
    public void onFirstShow() {
    }

    /**
     * Asks the page to load its data again (its host calls it, e.g. when the tab's data changed).
     */
    public void onReload() {
    }

    /**
     * Final so every trigger goes through the same logic.
     */
    public final void checkVisibility() {
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        Fragment parent = getParentFragment();
        // A BaseLifeCycleFragment parent is trusted through its own flag. This is why children are
        // rechecked only after this fragment's flag is updated.
        if (visible && parent instanceof BaseLifeCycleFragment) {
            visible = ((BaseLifeCycleFragment) parent).userVisible;
        } else if (visible && parent != null) {
            visible = parent.isResumed() && parent.getUserVisibleHint() && !parent.isHidden();
        }
        // No change means no callbacks, so repeated lifecycle calls never fire the hooks twice.
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        // Example: first resume gives visible true and shownOnce false, so first is true; a pause
        // gives visible false; the next resume gives first false.
        boolean first = visible && !shownOnce;
        if (visible) {
            shownOnce = true;
        }
        // Order: onVisibilityChanged, then onFirstShow on the first time only, then onPageVisible
        // or onInvisible, then the listeners.
        onVisibilityChanged(visible, first);
        if (first) {
            onFirstShow();
        }
        if (visible) {
            onPageVisible(true, first);
        } else {
            onInvisible();
        }
        // Iterates over a copy so a listener may remove itself during the callback.
        for (VisibilityListener listener : new ArrayList<>(visibilityListeners)) {
            listener.onVisibilityChanged(visible, first);
            if (!visible) {
                listener.onInvisible();
            }
        }
        // Child fragments follow their parent's visibility.
        if (isAdded()) {
            // Each child recomputes against this fragment's new flag and only fires if its own
            // state changes.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseLifeCycleFragment) {
                    ((BaseLifeCycleFragment) child).checkVisibility();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also called before the fragment is resumed; then visible computes false and nothing
        // fires unless it was visible.
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners hear onDestroyed before the list is cleared, so none is kept after this
        // fragment ends.
        for (VisibilityListener listener : new ArrayList<>(visibilityListeners)) {
            listener.onDestroyed();
        }
        visibilityListeners.clear();
    }

    /**
     * Sets the page name and the source it was opened from; call before the fragment is added.
     */
    public void setPageInfo(String pageName, String pageSource) {
        this.pageName = pageName;
        this.pageSource = pageSource;
    }

    /**
     * Sets the page name and source and keeps them in the arguments, so they survive the
     * fragment's re-creation; returns the arguments for the caller to add its own.
     */
    public Bundle initArguments(String pageName, String pageSource) {
        setPageInfo(pageName, pageSource);
        // Reuses existing arguments so values set earlier by the caller are kept.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        PageTracker.putToBundle(args, pageName, pageSource);
        setArguments(args);
        return args;
    }

    /**
     * The full page path, source》name, that is handed on to the pages this one opens.
     */
    public String getSourceInfo() {
        return new PageTracker(this).fullPageName();
    }

    /**
     * The page id used in statistics: the fragment's class name.
     */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    @Override
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public String getPageSource() {
        return pageSource;
    }

    /**
     * Called when the bottom tab of this page is tapped while it is already shown: the page goes
     * back to its top.
     */
    public void onTabReselected() {
        // getView is null before the view exists or after it is destroyed; nothing happens then.
        if (getView() != null) {
            scrollToTop(getView());
        }
    }

    /**
     * Scrolls the first list or scroll view found in view (depth first) back to its top; false
     * when there is none.
     */
    public static boolean scrollToTop(View view) {
        // Checked before the ViewGroup case so a list's own item views are never searched.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(0);
            return true;
        }
        // Both scroll view types are reset with scrollTo(0, 0).
        if (view instanceof NestedScrollView || view instanceof ScrollView) {
            view.scrollTo(0, 0);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Stops at the first child subtree that found one; for example, a ScrollView
                // placed before a RecyclerView is the only one reset.
                if (scrollToTop(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
