/*
 * Binds the four views of a Mock2ListAdapter row to its ChildViewHolder fields, and later releases
 * them. The constructor finds each view by id in the row's root. It fails if a view is missing or,
 * where a class is given, is of the wrong type. unbind clears the fields and may run only once for
 * each binding.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class Mock2ListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public Mock2ListAdapter.ChildViewHolder target;

    @UiThread
    public Mock2ListAdapter$ChildViewHolder_ViewBinding(Mock2ListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
        target.mIvDecorate = Utils.findRequiredViewAsType(source, R.id.iv_decorate, "field 'mIvDecorate'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Mock2ListAdapter.ChildViewHolder target = this.target;
        // A second unbind call lands here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewTopLine = null;
        target.mIvDecorate = null;
        target.mTvTitle = null;
        target.mIvBanner = null;
    }
}
