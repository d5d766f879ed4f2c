/*
 * Holds typed references to the RelativeLayout root of an inflated app_view_home_promotion_banner
 * tree, three ImageViews and the TextView btnBannerGo. inflate builds the tree and passes it to
 * bind. bind resolves the four IDs in field order and returns a binding only when each is found;
 * otherwise it throws with the first missing ID's resource name.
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

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_view_home_promotion_banner.
 */
public final class AppViewHomePromotionBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPromotionBanner;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final TextView btnBannerGo;

  @NonNull
  public final ImageView ivBannerClose;

  /**
   * Three of the parameters are ImageView. Their order must match the call at the end of bind,
   * because a mix-up would compile and bind the wrong views.
   */
  public AppViewHomePromotionBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPromotionBanner, @NonNull ImageView ivBannerImage,
      @NonNull TextView btnBannerGo, @NonNull ImageView ivBannerClose) {
    this.rootView = rootView;
    this.ivPromotionBanner = ivPromotionBanner;
    this.ivBannerImage = ivBannerImage;
    this.btnBannerGo = btnBannerGo;
    this.ivBannerClose = ivBannerClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHomePromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewHomePromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_view_home_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewHomePromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_banner_image is absent, the first lookup succeeds and id is then set to
    // R.id.iv_banner_image. That search returns null, and the break carries the ID to the error
    // path.
    missingId: {
      id = R.id.iv_promotion_banner;
      ImageView ivPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.btn_banner_go;
      TextView btnBannerGo = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerGo == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      return new AppViewHomePromotionBannerBinding((RelativeLayout) rootView, ivPromotionBanner,
      ivBannerImage, btnBannerGo, ivBannerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, so the message
    // points at the exact view ID missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
