/*
 * Connects BestNormalFragment to its sort-type strip. The constructor assigns the view found under
 * view_sort_type to mViewSortType. unbind nulls that field and the target, so calling unbind twice
 * throws IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import butterknife.internal.Utils;

public class BestNormalFragment_ViewBinding implements Unbinder {

    public BestNormalFragment target;

    @UiThread
    public BestNormalFragment_ViewBinding(BestNormalFragment target, View source) {
        this.target = target;

        // Optional lookup: if the view is absent, the field becomes null instead of an exception
        // being thrown.
        target.mViewSortType = Utils.findOptionalViewAsType(source, R.id.view_sort_type,
                "field 'mViewSortType'", SortTypeListVView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BestNormalFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSortType = null;
    }
}
