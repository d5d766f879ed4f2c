/*
 * Binds the app_item_vip_equity_entrance_view layout: a RelativeLayout root with an ImageView, a
 * RelativeLayout and two TextViews. inflate produces the root, and bind looks up the four children
 * by id, throwing on the first one that is absent. The root is exposed twice, as rootView and as
 * rootLayout, and both refer to the same object.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemVipEquityEntranceViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  public AppItemVipEquityEntranceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout tagLayout,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.tagLayout = tagLayout;
    this.rootLayout = rootLayout;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVipEquityEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is then added through
    // addView after inflation rather than by the inflater.
    View root = inflater.inflate(com.brivivia.android.R.layout.app_item_vip_equity_entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVipEquityEntranceViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // id always names the lookup in progress, so breaking out reports exactly that view. For
    // example, the error names tv_tag when iv_img and rl_tag were found but tv_tag was not.
    missingId: {
      id = com.brivivia.android.R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.rl_tag;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than looked up, because findChildViewById only
      // searches children and would never return the root. This cast runs only after iv_img and
      // rl_tag are found, so a non-RelativeLayout root that has those children fails here with
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = com.brivivia.android.R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppItemVipEquityEntranceViewBinding((RelativeLayout) rootView, image, tagLayout,
          rootLayout, tagText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
