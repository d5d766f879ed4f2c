/*
 * Collects the views of R.layout.app_dialog_vip_pay into typed fields, including two nested
 * bindings built from included sub-layouts. inflate builds the tree and defers to bind, which
 * resolves ten IDs in order. For the two include IDs, bind wraps the found view with
 * AppSubviewPayButtonBinding.bind or AppViewRalnoRioPayTypeBinding.bind. Any missing ID stops the
 * chain and throws NullPointerException with that ID's resource name; otherwise every reference is
 * passed to the constructor.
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

public final class AppDialogVipPayBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView expireTimeText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final RelativeLayout helpContainer;
    @NonNull
    public final LinearLayout helpLayout;
    /**
     * Typed as plain View, so bind accepts whatever view class carries R.id.view_line, without a
     * cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final LinearLayout realMoneyLayout;
    @NonNull
    public final TextView realMoneyText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppSubviewPayButtonBinding payButtonBinding;
    /**
     * Comes from the view with ID layout_super_card_pay_type. The field name and the ID name
     * differ, so search for that ID when editing the layout.
     */
    @NonNull
    public final AppViewRalnoRioPayTypeBinding ralnoRioPayTypeBinding;

    /**
     * Arguments follow bind's lookup order: helpLayout then realMoneyLayout (both LinearLayout),
     * and expireTimeText, helpText, moneyText, realMoneyText (all TextView). The compiler cannot
     * catch a swap within those groups.
     */
    public AppDialogVipPayBinding(@NonNull LinearLayout rootView, @NonNull AppSubviewPayButtonBinding payButtonBinding, @NonNull ImageView closeImage, @NonNull AppViewRalnoRioPayTypeBinding ralnoRioPayTypeBinding, @NonNull LinearLayout helpLayout, @NonNull LinearLayout realMoneyLayout, @NonNull RelativeLayout helpContainer, @NonNull TextView expireTimeText, @NonNull TextView helpText, @NonNull TextView moneyText, @NonNull TextView realMoneyText, @NonNull View lineView) {
        this.root = rootView;
        this.payButtonBinding = payButtonBinding;
        this.closeImage = closeImage;
        this.ralnoRioPayTypeBinding = ralnoRioPayTypeBinding;
        this.helpLayout = helpLayout;
        this.realMoneyLayout = realMoneyLayout;
        this.helpContainer = helpContainer;
        this.expireTimeText = expireTimeText;
        this.helpText = helpText;
        this.moneyText = moneyText;
        this.realMoneyText = realMoneyText;
        this.lineView = lineView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AppDialogVipPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout root rather than parent. The
        // root is added to parent afterwards only if attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.app_dialog_vip_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached and its own layout_ attributes produce
        // no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogVipPayBinding bind(@NonNull View rootView) {
        // id records the ID currently being checked. If the pay button include is found but
        // iv_close is not, id is R.id.iv_close when control reaches the throw, and the message
        // names iv_close.
        int id = R.id.app_subview_pay_button;
        View payButtonView = ViewBindings.findChildViewById(rootView, R.id.app_subview_pay_button);
        if (payButtonView != null) {
            // The nested binding is built right away, before iv_close and the later IDs are looked
            // up. If those later lookups fail, this object is discarded along with the throw.
            AppSubviewPayButtonBinding payButtonBinding = AppSubviewPayButtonBinding.bind(payButtonView);
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (imageView != null) {
                id = R.id.layout_super_card_pay_type;
                View ralnoRioPayTypeView = ViewBindings.findChildViewById(rootView, R.id.layout_super_card_pay_type);
                if (ralnoRioPayTypeView != null) {
                    // Same pattern for the second include: the view found at
                    // layout_super_card_pay_type is what AppViewRalnoRioPayTypeBinding.bind
                    // receives.
                    AppViewRalnoRioPayTypeBinding ralnoRioPayTypeBinding = AppViewRalnoRioPayTypeBinding.bind(ralnoRioPayTypeView);
                    id = R.id.ll_help;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_help);
                    if (linearLayout != null) {
                        id = R.id.ll_real_money;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_real_money);
                        if (linearLayout2 != null) {
                            id = R.id.rl_help;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_help);
                            if (relativeLayout != null) {
                                id = R.id.tv_expire_time;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_expire_time);
                                if (textView != null) {
                                    id = R.id.tv_help;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_help);
                                    if (textView2 != null) {
                                        id = R.id.tv_money;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_money);
                                        if (textView3 != null) {
                                            id = R.id.tv_real_money;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_real_money);
                                            if (textView4 != null) {
                                                id = R.id.view_line;
                                                View lineView = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                if (lineView != null) {
                                                    // Reached only when all ten lookups succeed;
                                                    // rootView must be a LinearLayout for the cast.
                                                    return new AppDialogVipPayBinding((LinearLayout) rootView, payButtonBinding, imageView, ralnoRioPayTypeBinding, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3, textView4, lineView);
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
