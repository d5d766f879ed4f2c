package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import binding.ViewFinder;

/**
 * Fills the activity's view fields from the given root view by id, and nulls them all again on
 * unbind.
 */
public class GiftBagDetailActivity_ViewBinding implements Unbinder{
    public GiftBagDetailActivity target;

    @UiThread
    public GiftBagDetailActivity_ViewBinding(GiftBagDetailActivity target, View source) {
        this.target = target;

        target.mIvIcon = ViewFinder.findViewAsType(source, R.ViewIds.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = ViewFinder.findViewAsType(source, R.ViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPeriodOfValidity = ViewFinder.findViewAsType(source, R.ViewIds.tv_period_of_validity, "field 'mTvPeriodOfValidity'", TextView.class);
        target.mTvCondition = ViewFinder.findViewAsType(source, R.ViewIds.tv_condition, "field 'mTvCondition'", TextView.class);
        target.mTvContent = ViewFinder.findViewAsType(source, R.ViewIds.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvMethod = ViewFinder.findViewAsType(source, R.ViewIds.tv_method, "field 'mTvMethod'", TextView.class);
        target.mIvAppIcon = ViewFinder.findViewAsType(source, R.ViewIds.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvAppName = ViewFinder.findViewAsType(source, R.ViewIds.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mMagicButton = ViewFinder.findViewAsType(source, R.ViewIds.magic_button, "field 'mMagicButton'", MagicButton.class);
        target.mAlphaButton = ViewFinder.findViewAsType(source, R.ViewIds.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of running again.
        GiftBagDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity holds no references to the bound views. Every field set in the
        // constructor must also be nulled here.
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvPeriodOfValidity = null;
        target.mTvCondition = null;
        target.mTvContent = null;
        target.mTvMethod = null;
        target.mIvAppIcon = null;
        target.mTvAppName = null;
        target.mMagicButton = null;
        target.mAlphaButton = null;
    }
}
