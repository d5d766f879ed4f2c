/*
 * Binds BankChooseDialog's title and list views and routes debounced cancel clicks to its onClick.
 * unbind nulls both fields, detaches the cancel listener and may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankChooseDialog_ViewBinding implements Unbinder {
    public BankChooseDialog target;

    /**
     * The cancel view, kept only so unbind can remove its listener.
     */
    public View view;

    @UiThread
    public BankChooseDialog_ViewBinding(BankChooseDialog target, View source) {
        this.target = target;

        // Required lookups: a missing id or a wrong type throws with the quoted field description.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankChooseDialog target = this.target;
        if (target == null) {
            // Reached when unbind is called a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;

        view.setOnClickListener(null);
        view = null;
    }
}
