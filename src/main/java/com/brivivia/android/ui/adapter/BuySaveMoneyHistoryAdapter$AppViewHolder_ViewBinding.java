/*
 * Connects the four view fields of a BuySaveMoneyHistoryAdapter.AppViewHolder to children of its
 * row view with Butterknife's optional lookup, leaving a field null when its id is absent; unbind
 * clears target and then nulls the same four fields.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class BuySaveMoneyHistoryAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind call throw.
     */
    public BuySaveMoneyHistoryAdapter.AppViewHolder target;

    @UiThread
    public BuySaveMoneyHistoryAdapter$AppViewHolder_ViewBinding(BuySaveMoneyHistoryAdapter.AppViewHolder target, View source) {
        this.target = target;

        // The quoted string only names the field in the wrong-type exception.
        target.mTvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCardName = Utils.findOptionalViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
        target.mTvMoney = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLayoutInfo = Utils.findOptionalViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuySaveMoneyHistoryAdapter.AppViewHolder target = this.target;
        // Throws if this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvCardName = null;
        target.mTvMoney = null;
        target.mLayoutInfo = null;
    }
}
