/*
 * Looks up the four views of a preferential-activity row by id and stores them in the
 * ChildViewHolder's fields, then clears those fields again on unbind, so the holder stops
 * referring to the row.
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

public class PreferentialActivitiesListAdapter$ChildViewHolder_ViewBinding implements Unbinder {

    public PreferentialActivitiesListAdapter.ChildViewHolder target;

    /**
     * Must run with the row view already inflated; each lookup throws if its id is absent from
     * that view, and the quoted field name is used in that error message.
     */
    @UiThread
    public PreferentialActivitiesListAdapter$ChildViewHolder_ViewBinding(PreferentialActivitiesListAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.mViewTopLine = Utils.findRequiredView(view, R.id.view_top_line, "field 'mViewTopLine'");
        childViewHolder.mIvDecorate = Utils.findRequiredViewAsType(view, R.id.iv_decorate, "field 'mIvDecorate'", ImageView.class);
        childViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        childViewHolder.mIvBanner = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferentialActivitiesListAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call reaches the check above and throws.
        this.target = null;
        childViewHolder.mViewTopLine = null;
        childViewHolder.mIvDecorate = null;
        childViewHolder.mTvTitle = null;
        childViewHolder.mIvBanner = null;
    }
}
