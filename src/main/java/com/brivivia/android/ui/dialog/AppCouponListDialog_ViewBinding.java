/*
 * Looks up the title-text button of the coupon list dialog for Butter Knife and casts it to
 * AlphaButton. A missing id or a view of another type fails with the quoted field description.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class AppCouponListDialog_ViewBinding implements Unbinder {

    @UiThread
    public AppCouponListDialog_ViewBinding(final AppCouponListDialog target, View source) {
        AlphaButton titleTextBtn = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn' and method 'onViewClicked'"),
                R.id.tv_title_text_btn, "field 'mTvTitleTextBtn'", AlphaButton.class);
        // 目标对话框没有 mTvTitleTextBtn 字段，无法完成绑定
        throw null;
    }


    /**
     * Holds no bindings, so every call reports them as already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
