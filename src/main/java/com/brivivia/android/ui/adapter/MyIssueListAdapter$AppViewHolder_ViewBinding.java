/*
 * Binds the six views of an issue row's holder (four text views, a copy button and a "more"
 * layout) by id from the row view, and clears them on unbind. Unbind is allowed once only: it
 * nulls the stored target first, so a repeat call finds null and throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.Utils;

public class MyIssueListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public MyIssueListAdapter.AppViewHolder target;

    @UiThread
    public MyIssueListAdapter$AppViewHolder_ViewBinding(MyIssueListAdapter.AppViewHolder target,
                                                        View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mBtnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'mBtnCopy'", AlphaButton.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", AlphaLinearLaoyut.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIssueListAdapter.AppViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvNumber = null;
        target.mTvStatus = null;
        target.mBtnCopy = null;
        target.mLayoutMore = null;
    }
}
