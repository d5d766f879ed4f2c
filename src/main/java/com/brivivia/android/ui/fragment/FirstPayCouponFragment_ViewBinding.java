/*
 * Connects FirstPayCouponFragment to its list view. The constructor stores the view found under
 * recycler_view in mRecyclerView. unbind nulls that field and the target, and throws
 * IllegalStateException if bindings were already cleared.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class FirstPayCouponFragment_ViewBinding implements Unbinder {

    public FirstPayCouponFragment target;

    @UiThread
    public FirstPayCouponFragment_ViewBinding(FirstPayCouponFragment target, View source) {
        this.target = target;

        // Optional lookup, so a layout without this id yields null, and onViewCreated would then
        // fail on it.
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstPayCouponFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
