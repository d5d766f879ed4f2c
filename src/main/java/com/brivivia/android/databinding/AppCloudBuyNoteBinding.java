/*
 * Binds a layout with a title bar block and a description TextView under a LinearLayout root. The
 * inflate overloads build the tree from R.layout.app_cloud_buy_note and pass it to bind. Bind
 * wraps the R.id.layout_title child in an AppViewTitleBarSubBinding, then looks up R.id.tv_desc,
 * and throws with the resource name of whichever is missing first.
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

import com.brivivia.android.R;

public final class AppCloudBuyNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the inner title bar views are reached through its fields.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  @NonNull
  public final TextView tvDesc;

  public AppCloudBuyNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCloudBuyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCloudBuyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when requested; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.app_cloud_buy_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCloudBuyNoteBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped before tv_desc is looked up. That order decides which id the
      // error reports when both are absent: R.id.layout_title.
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new AppCloudBuyNoteBinding((LinearLayout) rootView, binding_titleBar, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
