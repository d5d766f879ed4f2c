/*
 * Binds the seven views of an inflated app_item_welfare_center_time tree, including a LinearLayout
 * container and a TimerTextView, to final typed fields. inflate creates the tree and delegates to
 * bind. bind checks each ID in declaration order and constructs the binding only once every view
 * is present; otherwise it throws, naming the first absent ID.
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
import com.brivivia.android.ui.widget.TimerTextView;

/**
 * Binding for R.layout.app_item_welfare_center_time.
 */
public final class AppItemWelfareCenterTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout layoutCountdown;

  /**
   * Typed as the app's TimerTextView, so callers can reach that class's own methods without
   * casting.
   */
  @NonNull
  public final TimerTextView viewCountdown;

  public AppItemWelfareCenterTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvLabel,
      @NonNull LinearLayout layoutCountdown, @NonNull TimerTextView viewCountdown) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.layoutCountdown = layoutCountdown;
    this.viewCountdown = viewCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters but never attaches. When attaching is asked
   * for, it happens through addView before bind runs.
   */
  @NonNull
  public static AppItemWelfareCenterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_welfare_center_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout variant that lacks any of these IDs makes this throw at runtime rather than return a
   * partial binding.
   */
  @NonNull
  public static AppItemWelfareCenterTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.view_countdown;
      // findChildViewById infers its return type from the assignment, so a view with this ID but
      // of another class fails here with ClassCastException instead of returning null.
      TimerTextView viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }

      return new AppItemWelfareCenterTimeBinding((LinearLayout) rootView, ivIcon, tvTitle, tvDesc,
      tvLabel, layoutCountdown, viewCountdown);
    }
    // Example: if tv_label is absent, the break happens with id set to R.id.tv_label, and the
    // message becomes the prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
