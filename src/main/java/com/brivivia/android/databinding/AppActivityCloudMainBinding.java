/*
 * Binds the app_activity_cloud_main layout: a LinearLayout root with a FrameLayout child and a
 * title bar child that gets its own nested binding. Both inflate overloads end in bind, which
 * resolves the children in a fixed order and either returns a filled instance or throws a
 * NullPointerException naming the first id not found.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityCloudMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppViewTitleBarSubBinding titleBarBinding;

  public AppActivityCloudMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppViewTitleBarSubBinding titleBarBinding) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleBarBinding = titleBarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCloudMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCloudMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; addView then
    // attaches the root with those params kept. With a null parent, as in the one-argument
    // overload, no such params are made.
    View root = inflater.inflate(R.layout.app_activity_cloud_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCloudMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.id_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_top_titlebar;
      View layoutTopTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitlebar == null) {
        break missingId;
      }
      // Only the nested binding returned for the title bar view is stored, not the view itself.
      AppViewTitleBarSubBinding titleBarBinding = AppViewTitleBarSubBinding.bind(layoutTopTitlebar);

      return new AppActivityCloudMainBinding((LinearLayout) rootView, frameLayout, titleBarBinding);
    }
    // Example: with id_frame present but layout_top_titlebar absent, id still holds the title bar
    // id here, so the message names layout_top_titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
