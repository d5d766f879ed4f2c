/*
 * Connects an AppViewHolder to the views of one inflated gift row. The constructor looks up each
 * view by resource id in the source view and stores it in the holder's public fields, and unbind
 * clears them again. The binding keeps the holder as target between the two calls, so unbind can
 * run only once per binding.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class GameDetailGiftListAdapter$AppViewHolder_ViewBinding implements Unbinder
{
    public GameDetailGiftListAdapter.AppViewHolder target;

    @UiThread
    public GameDetailGiftListAdapter$AppViewHolder_ViewBinding(GameDetailGiftListAdapter.AppViewHolder target, View source)
    {
        this.target = target;

        // Optional lookups leave the field null when the id is missing from the layout instead of
        // failing. A view of another type still fails the cast check.
        target.mBtnGet = Utils.findOptionalViewAsType(source, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRemain = Utils.findOptionalViewAsType(source, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
        target.mLayoutRemain = Utils.findOptionalViewAsType(source, R.id.layout_remain, "field 'mLayoutRemain'", LinearLayout.class);
        target.mTvCode = Utils.findOptionalViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mLayoutCode = Utils.findOptionalViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", LinearLayout.class);
        target.mGiftContent = Utils.findOptionalViewAsType(source, R.id.gift_content, "field 'mGiftContent'", TextView.class);
        // The divider is the only required view here. A layout without view_line makes this lookup
        // throw, so the binding fails at construction.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        GameDetailGiftListAdapter.AppViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        // The local copy keeps the holder reachable for the resets below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnGet = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvRemain = null;
        target.mLayoutRemain = null;
        target.mTvCode = null;
        target.mLayoutCode = null;
        target.mGiftContent = null;
        target.mViewLine = null;
    }
}
