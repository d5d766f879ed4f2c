/*
 * Wraps a LinearLayout-rooted dialog layout in typed fields. One inflate overload delegates to the
 * other, which inflates the layout and passes its root to bind. bind resolves nine plain views and
 * two included sub-layouts by ID in a fixed order, and builds the object only if all are present.
 * The two includes are handed to their own binding classes' bind methods, so payButton and
 * payTypeLayout are nested bindings rather than raw views.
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

public final class AppDialogRalnoRioPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view found under R.id.app_subview_pay_button; that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final AppSubviewPayButtonBinding payButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppViewRalnoRioPayTypeBinding payTypeLayout;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llRealMoney;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final View viewLine;

  public AppDialogRalnoRioPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppSubviewPayButtonBinding payButton, @NonNull ImageView ivClose,
      @NonNull AppViewRalnoRioPayTypeBinding payTypeLayout, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llRealMoney, @NonNull RelativeLayout rlHelp,
      @NonNull TextView tvExpireTime, @NonNull TextView tvHelp, @NonNull TextView tvMoney,
      @NonNull TextView tvRealMoney, @NonNull View viewLine) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.ivClose = ivClose;
    this.payTypeLayout = payTypeLayout;
    this.llHelp = llHelp;
    this.llRealMoney = llRealMoney;
    this.rlHelp = rlHelp;
    this.tvExpireTime = tvExpireTime;
    this.tvHelp = tvHelp;
    this.tvMoney = tvMoney;
    this.tvRealMoney = tvRealMoney;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRalnoRioPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRalnoRioPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_dialog_super_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRalnoRioPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, so the exception reports only the
    // earliest absent ID; if both iv_close and tv_help are absent, the message names iv_close.
    missingId: {
      id = R.id.app_subview_pay_button;
      View app_subview_pay_button = ViewBindings.findChildViewById(rootView, id);
      if (app_subview_pay_button == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which can throw for its own missing children
      // before any of the remaining lookups here run.
      AppSubviewPayButtonBinding payButton = AppSubviewPayButtonBinding.bind(app_subview_pay_button);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // As with the pay button, a missing include root breaks out here. A missing child inside it
      // fails in AppViewRalnoRioPayTypeBinding.bind instead.
      id = R.id.layout_super_card_pay_type;
      View layout_super_card_pay_type = ViewBindings.findChildViewById(rootView, id);
      if (layout_super_card_pay_type == null) {
        break missingId;
      }
      AppViewRalnoRioPayTypeBinding payTypeLayout = AppViewRalnoRioPayTypeBinding.bind(layout_super_card_pay_type);

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_real_money;
      LinearLayout llRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRealMoney == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even after every lookup has succeeded.
      return new AppDialogRalnoRioPayBinding((LinearLayout) rootView, payButton, ivClose,
          payTypeLayout, llHelp, llRealMoney, rlHelp, tvExpireTime, tvHelp, tvMoney, tvRealMoney,
          viewLine);
    }
    // Reached only through a break; id holds the failed lookup's ID, which getResourceName turns
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
