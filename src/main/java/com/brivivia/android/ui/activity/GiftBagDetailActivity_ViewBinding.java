/*
 * Connects GiftBagDetailActivity's view fields to the views in a layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type; unbind nulls every
 * field and may run only once.
 */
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

import butterknife.internal.Utils;

public class GiftBagDetailActivity_ViewBinding implements Unbinder{
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    public GiftBagDetailActivity target;

    @UiThread
    public GiftBagDetailActivity_ViewBinding(GiftBagDetailActivity target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the id is absent from source instead of
        // throwing; the quoted field name appears in the error if the view has the wrong type.
        target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPeriodOfValidity = Utils.findOptionalViewAsType(source, R.id.tv_period_of_validity, "field 'mTvPeriodOfValidity'", TextView.class);
        target.mTvCondition = Utils.findOptionalViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
        target.mTvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvMethod = Utils.findOptionalViewAsType(source, R.id.tv_method, "field 'mTvMethod'", TextView.class);
        target.mIvAppIcon = Utils.findOptionalViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvAppName = Utils.findOptionalViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mMagicButton = Utils.findOptionalViewAsType(source, R.id.magic_button, "field 'mMagicButton'", MagicButton.class);
        target.mAlphaButton = Utils.findOptionalViewAsType(source, R.id.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftBagDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding stops holding the
        // activity while its views are released.
        this.target = null;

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
