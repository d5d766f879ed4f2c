/*
 * Gives typed access to three children of the R.layout.app_dialog_vip_pay_success layout, whose
 * root is a LinearLayout. inflate produces the tree and calls bind, which finds ppx_iv_banner,
 * then ppx_layout_banner, then tv_confirm. bind either builds the binding from them or throws
 * NullPointerException naming the first absent ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppDialogVipPaySuccessBinding implements ViewBinding {
    @NonNull
    public final AutoFitLayout bannerLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView bannerImage;

    /**
     * bannerImage comes before bannerLayout here, matching bind's lookup order rather than the
     * field declaration order.
     */
    public AppDialogVipPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage, @NonNull AutoFitLayout bannerLayout, @NonNull TextView confirmText) {
        this.root = rootView;
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.confirmText = confirmText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AppDialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only on request, so the value passed
        // to bind is always the layout root. With attachToParent true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.app_dialog_vip_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogVipPaySuccessBinding bind(@NonNull View rootView) {
        // For example, if ppx_iv_banner resolves but ppx_layout_banner does not, id already holds
        // R.id.ppx_layout_banner when the chain falls through to the throw.
        int id = R.id.ppx_iv_banner;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ppx_iv_banner);
        if (imageView != null) {
            id = R.id.ppx_layout_banner;
            AutoFitLayout autoFitLayout = (AutoFitLayout) ViewBindings.findChildViewById(rootView, R.id.ppx_layout_banner);
            if (autoFitLayout != null) {
                id = R.id.tv_confirm;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                if (textView != null) {
                    // The cast requires the layout root to be a LinearLayout, and the view at
                    // ppx_layout_banner must be an AutoFitLayout.
                    return new AppDialogVipPaySuccessBinding((LinearLayout) rootView, imageView, autoFitLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
