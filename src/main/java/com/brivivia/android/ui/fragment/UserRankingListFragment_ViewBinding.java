/*
 * Assigns the four bottom-bar views of UserRankingListFragment from the given source view and
 * clears them again on unbind. Utils.findRequiredView throws when an id is not found, naming the
 * field in its message.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class UserRankingListFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    public UserRankingListFragment target;

    @UiThread
    public UserRankingListFragment_ViewBinding(UserRankingListFragment target, View source) {
        this.target = target;

        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mIvMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'mIvMyIcon'", ImageView.class);
        target.mTvMySort = Utils.findRequiredViewAsType(source, R.id.tv_my_sort, "field 'mTvMySort'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRankingListFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbinding.
        target.mLayoutBottom = null;
        target.mIvMyIcon = null;
        target.mTvMySort = null;
        target.mTvTotal = null;
    }
}
