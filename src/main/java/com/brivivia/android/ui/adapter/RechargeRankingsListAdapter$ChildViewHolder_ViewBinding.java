/*
 * Finds the five views of a recharge ranking row and stores them in the ChildViewHolder; unbind
 * nulls them and target, so the holder drops its references to the row.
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

public class RechargeRankingsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {

    public RechargeRankingsListAdapter.ChildViewHolder target;

    @UiThread
    public RechargeRankingsListAdapter$ChildViewHolder_ViewBinding(RechargeRankingsListAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.mTvRanking = Utils.findRequiredViewAsType(view, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
        childViewHolder.mTvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        childViewHolder.mTvRechargeSum = Utils.findRequiredViewAsType(view, R.id.tv_recharge_sum, "field 'mTvRechargeSum'", TextView.class);
        // The VIP grade area is only shown or hidden, so it is kept as a plain View and no type is
        // checked for it.
        childViewHolder.mLayoutVipGrade = Utils.findRequiredView(view, R.id.layout_vip_grade, "field 'mLayoutVipGrade'");
        childViewHolder.mIvVipGrade = Utils.findRequiredViewAsType(view, R.id.iv_vip_grade, "field 'mIvVipGrade'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRankingsListAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so calling unbind a second time reaches the check above and
        // throws.
        this.target = null;
        childViewHolder.mTvRanking = null;
        childViewHolder.mTvUsername = null;
        childViewHolder.mTvRechargeSum = null;
        childViewHolder.mLayoutVipGrade = null;
        childViewHolder.mIvVipGrade = null;
    }
}
