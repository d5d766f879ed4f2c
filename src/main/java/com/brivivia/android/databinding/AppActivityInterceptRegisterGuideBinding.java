/*
 * Binds the app_activity_intercept_register_guide layout: a LinearLayout root plus two ImageViews,
 * a LinearLayout and a TextView, each found by id. The inflate overloads create the root and defer
 * to bind. bind looks up the four children in order and either returns a complete binding or
 * throws a NullPointerException naming the first missing id.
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

/**
 * A view binding for the layout file app_activity_intercept_register_guide.xml.
 */
public final class AppActivityInterceptRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from id iv_defult_image; bind looks the view up by that exact id, so the field and the
   * layout id must stay in step.
   */
  @NonNull
  public final ImageView ivDefultImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutRightTopTips;

  @NonNull
  public final TextView tvRightTopTips;

  /**
   * Assigns the views as passed, without null checks; bind supplies them non-null and in this
   * order.
   */
  public AppActivityInterceptRegisterGuideBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivDefultImage, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutRightTopTips, @NonNull TextView tvRightTopTips) {
    this.root = root;
    this.ivDefultImage = ivDefultImage;
    this.ivImage = ivImage;
    this.layoutRightTopTips = layoutRightTopTips;
    this.tvRightTopTips = tvRightTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppActivityInterceptRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityInterceptRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_intercept_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityInterceptRegisterGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports iv_defult_image.
      id = R.id.iv_defult_image;
      ImageView ivDefultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefultImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_right_top_tips;
      LinearLayout layoutRightTopTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightTopTips == null) {
        break missingId;
      }

      id = R.id.tv_right_top_tips;
      TextView tvRightTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTopTips == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new AppActivityInterceptRegisterGuideBinding((LinearLayout) rootView, ivDefultImage,
          ivImage, layoutRightTopTips, tvRightTopTips);
    }
    // Example message: "Missing required view with ID: com.brivivia.android:id/iv_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
