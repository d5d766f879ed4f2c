/*
 * Connects SubmitIssueActivity to its layout. The constructor fills the scroll view, submit button
 * and list fields by id and sends debounced submit clicks to onViewClicked. unbind can run only
 * once; it clears those fields and the submit listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SubmitIssueActivity_ViewBinding implements Unbinder {
    public SubmitIssueActivity target;

    public View submitView;

    @UiThread
    public SubmitIssueActivity_ViewBinding(final SubmitIssueActivity target,
            View source) {
        this.target = target;

        View view;
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", ScrollView.class);
        // The submit view is looked up once, cast to AlphaButton for the field, and kept in
        // submitView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitIssueActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewScroll = null;
        target.mBtnSubmit = null;
        target.mViewRecycler = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
