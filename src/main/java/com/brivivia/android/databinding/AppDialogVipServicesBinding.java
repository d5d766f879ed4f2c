/*
 * Maps the R.layout.app_dialog_vip_services layout to fourteen typed child views plus its
 * LinearLayout root. Callers use inflate, which builds the tree and calls bind, or call bind
 * directly on an existing tree. bind resolves the fourteen IDs one after another and constructs
 * the binding only when all are present. The first missing ID stops the chain and is reported by
 * resource name in a NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppDialogVipServicesBinding implements ViewBinding {
    @NonNull
    public final Button qqButton;
    @NonNull
    public final LinearLayout qqLayout;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final LinearLayout qrCodeLayout;
    /**
     * Declared as RoundedImageView, so the view with ID iv_kefu_head must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView kefuHeadImage;
    @NonNull
    public final TextView serverContentText;
    @NonNull
    public final ImageView sexImage;
    @NonNull
    public final TextView serverNameText;
    /**
     * Bound from R.id.btn_close. The ID name starts with btn_, but the cast in bind requires an
     * ImageView.
     */
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final TextView wechatText;
    @NonNull
    public final Button wechatButton;
    /**
     * Same object as the rootView passed to bind, and the value getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Fourteen child arguments arrive in bind's lookup order: the images, then headLayout and
     * qrCodeLayout, then the two buttons, the two layouts and four TextViews. Within each
     * same-typed run (for example qqText, wechatText, serverContentText, serverNameText) a swap
     * still compiles, so keep this order in step with bind.
     */
    public AppDialogVipServicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage, @NonNull RoundedImageView kefuHeadImage, @NonNull ImageView qrCodeImage, @NonNull ImageView sexImage, @NonNull LinearLayout headLayout, @NonNull LinearLayout qrCodeLayout, @NonNull Button qqButton, @NonNull Button wechatButton, @NonNull LinearLayout qqLayout, @NonNull LinearLayout wechatLayout, @NonNull TextView qqText, @NonNull TextView wechatText, @NonNull TextView serverContentText, @NonNull TextView serverNameText) {
        this.root = rootView;
        this.closeImage = closeImage;
        this.kefuHeadImage = kefuHeadImage;
        this.qrCodeImage = qrCodeImage;
        this.sexImage = sexImage;
        this.headLayout = headLayout;
        this.qrCodeLayout = qrCodeLayout;
        this.qqButton = qqButton;
        this.wechatButton = wechatButton;
        this.qqLayout = qqLayout;
        this.wechatLayout = wechatLayout;
        this.qqText = qqText;
        this.wechatText = wechatText;
        this.serverContentText = serverContentText;
        this.serverNameText = serverNameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AppDialogVipServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the inflated root, which bind casts to
        // LinearLayout. parent is joined by addView only when attachToParent is true, and must
        // then be non-null.
        View root = inflater.inflate(R.layout.app_dialog_vip_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogVipServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached and without parent-generated LayoutParams until some caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogVipServicesBinding bind(@NonNull View rootView) {
        // id is overwritten right before each lookup, so at the throw it holds the failing ID.
        // With btn_close through ppx_btn_wechat present but ppx_layout_qq absent, the message
        // names ppx_layout_qq and no later IDs are checked.
        int id = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close);
        if (imageView != null) {
            id = R.id.iv_kefu_head;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.iv_kefu_head);
            if (roundedImageView != null) {
                id = R.id.iv_qr_code;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_qr_code);
                if (imageView2 != null) {
                    id = R.id.iv_sex;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sex);
                    if (imageView3 != null) {
                        id = R.id.ll_head;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_head);
                        if (linearLayout != null) {
                            id = R.id.ll_qr_code;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_qr_code);
                            if (linearLayout2 != null) {
                                id = R.id.ppx_btn_qq;
                                // The paired qq and wechat views are looked up as button, button,
                                // layout, layout, text, text, which is the order the constructor
                                // expects them.
                                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.ppx_btn_qq);
                                if (button != null) {
                                    id = R.id.ppx_btn_wechat;
                                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.ppx_btn_wechat);
                                    if (button2 != null) {
                                        id = R.id.ppx_layout_qq;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ppx_layout_qq);
                                        if (linearLayout3 != null) {
                                            id = R.id.ppx_layout_wechat;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ppx_layout_wechat);
                                            if (linearLayout4 != null) {
                                                id = R.id.ppx_tv_qq;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ppx_tv_qq);
                                                if (textView != null) {
                                                    id = R.id.ppx_tv_wechat;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ppx_tv_wechat);
                                                    if (textView2 != null) {
                                                        id = R.id.tv_server_content;
                                                        // tv_server_content and tv_server_name are the last
                                                        // two checks, so their absence is reported only
                                                        // after every earlier view has been found.
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_server_content);
                                                        if (textView3 != null) {
                                                            id = R.id.tv_server_name;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_server_name);
                                                            if (textView4 != null) {
                                                                // All fourteen lookups succeeded here; the cast
                                                                // requires the layout root to be a LinearLayout.
                                                                return new AppDialogVipServicesBinding((LinearLayout) rootView, imageView, roundedImageView, imageView2, imageView3, linearLayout, linearLayout2, button, button2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
