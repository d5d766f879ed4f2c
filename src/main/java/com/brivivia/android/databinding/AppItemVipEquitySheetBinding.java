/*
 * Binds the app_item_vip_equity_sheet layout, a LinearLayout root holding two Views and four
 * TextViews, to final fields; the root appears both as rootView and as rootLayout. The
 * one-argument inflate calls the three-argument form with no parent and no attachment, and that
 * form ends in bind. bind resolves the six children in a fixed order and throws, naming the first
 * one that is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemVipEquitySheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView equityText;

  @NonNull
  public final TextView ext1Text;

  @NonNull
  public final TextView ext2Text;

  @NonNull
  public final TextView levelText;

  public AppItemVipEquitySheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View line1, @NonNull View line2,
      @NonNull TextView equityText, @NonNull TextView ext1Text, @NonNull TextView ext2Text,
      @NonNull TextView levelText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.equityText = equityText;
    this.ext1Text = ext1Text;
    this.ext2Text = ext2Text;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVipEquitySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVipEquitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so any requested attachment happens through addView on the given
    // parent, which must then be non-null.
    View root = inflater.inflate(com.brivivia.android.R.layout.app_item_vip_equity_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVipEquitySheetBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order line_ext1, line_ext2, tv_equity, tv_ext1, tv_ext2, tv_level. If
    // tv_ext1 is absent, the first three succeed, id still holds tv_ext1 at the break, and the
    // error names it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException. rootLayout and the later rootView argument are the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.brivivia.android.R.id.line_ext1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.line_ext2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_equity;
      TextView equityText = ViewBindings.findChildViewById(rootView, id);
      if (equityText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_ext1;
      TextView ext1Text = ViewBindings.findChildViewById(rootView, id);
      if (ext1Text == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_ext2;
      TextView ext2Text = ViewBindings.findChildViewById(rootView, id);
      if (ext2Text == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      return new AppItemVipEquitySheetBinding((LinearLayout) rootView, rootLayout, line1, line2,
          equityText, ext1Text, ext2Text, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
