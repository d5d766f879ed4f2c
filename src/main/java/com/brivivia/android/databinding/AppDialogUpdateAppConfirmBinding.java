/*
 * Wraps the views of the R.layout.app_dialog_update_app_confirm layout in typed fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up six required
 * children by ID in a fixed order and hands them to the constructor. The resulting object keeps
 * only these references and holds no other state.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogUpdateAppConfirmBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView exitAppText;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AlphaButton serviceButton;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinkTextView contentText;

    /**
     * Arguments follow bind's lookup order, not the field order. contentLayout and topLayout are
     * both LinearLayout, so swapping them still compiles but binds the wrong views.
     */
    public AppDialogUpdateAppConfirmBinding(@NonNull RelativeLayout rootView, @NonNull AlphaButton serviceButton, @NonNull ImageView backImage, @NonNull LinearLayout contentLayout, @NonNull LinearLayout topLayout, @NonNull LinkTextView contentText, @NonNull TextView exitAppText) {
        this.root = rootView;
        this.serviceButton = serviceButton;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.contentText = contentText;
        this.exitAppText = exitAppText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AppDialogUpdateAppConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root itself rather
        // than parent, while parent still supplies the root's LayoutParams. The root is added by
        // hand below only when asked. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.app_dialog_update_app_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogUpdateAppConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached, and the layout_ attributes on its root
        // element are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogUpdateAppConfirmBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup fails the exception names that
        // view. For example, if btn_service and iv_back are found but ll_content is not, the
        // message ends with the resource name of ll_content.
        int id = R.id.btn_service;
        AlphaButton alphaButton = (AlphaButton) ViewBindings.findChildViewById(rootView, R.id.btn_service);
        if (alphaButton != null) {
            id = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (imageView != null) {
                id = R.id.ll_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
                if (linearLayout != null) {
                    id = R.id.ll_top;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_top);
                    if (linearLayout2 != null) {
                        id = R.id.tv_content;
                        LinkTextView linkTextView = (LinkTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                        if (linkTextView != null) {
                            id = R.id.tv_exit_app;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_exit_app);
                            if (textView != null) {
                                // Reached only when all six lookups succeed; rootView must be a
                                // RelativeLayout or this cast throws ClassCastException.
                                return new AppDialogUpdateAppConfirmBinding((RelativeLayout) rootView, alphaButton, imageView, linearLayout, linearLayout2, linkTextView, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
