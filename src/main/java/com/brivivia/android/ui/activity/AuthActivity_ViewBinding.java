/*
 * Binds AuthActivity's nine views from its layout and wires the Allow and Reject buttons to the
 * activity's onClick. Both buttons are kept here so that unbind can remove their listeners after
 * it nulls the activity's fields. A missing or wrongly typed id makes construction throw, and
 * calling unbind twice throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class AuthActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs. A null value marks the bindings as already cleared.
     */
    public AuthActivity target;
    public View viewAllow;
    public View viewReject;

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity authActivity, View view) {
        this.target = authActivity;
        // The root and container are bound as plain Views, so the layout may use any view type for
        // them.
        authActivity.mLayoutRootView = Utils.findRequiredView(view, R.id.layout_root_view, "field 'mLayoutRootView'");
        authActivity.mLayoutContainer = Utils.findRequiredView(view, R.id.layout_container, "field 'mLayoutContainer'");
        authActivity.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        authActivity.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        authActivity.mTvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        authActivity.mIvHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        authActivity.mTvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        // Both buttons are cast to AlphaButton, so the layout must declare that type for these
        // ids.
        View view1 = Utils.findRequiredView(view, R.id.tv_allow, "field 'mTvAllow' and method 'onClick'");
        authActivity.mTvAllow = Utils.castView(view1, R.id.tv_allow, "field 'mTvAllow'", AlphaButton.class);
        this.viewAllow = view1;
        // Both listeners call the same onClick, which tells Allow from Reject by view id.
        // Debouncing drops a second tap that arrives while the first is still being dispatched, so
        // only one result broadcast goes out per click.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                authActivity.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
        authActivity.mTvReject = Utils.castView(view2, R.id.tv_reject, "field 'mTvReject'", AlphaButton.class);
        this.viewReject = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                authActivity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthActivity authActivity = this.target;
        if (authActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before anything else, so a repeated unbind fails at the guard
        // above.
        this.target = null;
        authActivity.mLayoutRootView = null;
        authActivity.mLayoutContainer = null;
        authActivity.mIvIcon = null;
        authActivity.mTvAppName = null;
        authActivity.mTvTip = null;
        authActivity.mIvHead = null;
        authActivity.mTvNickname = null;
        authActivity.mTvAllow = null;
        authActivity.mTvReject = null;
        // Removing the listeners drops the anonymous listeners' references to the activity.
        this.viewAllow.setOnClickListener(null);
        this.viewAllow = null;
        this.viewReject.setOnClickListener(null);
        this.viewReject = null;
    }
}
