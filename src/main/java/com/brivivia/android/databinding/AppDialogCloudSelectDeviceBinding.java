/*
 * Binds the cloud device selection dialog layout, holding a LinearLayout root, an ImageView and a
 * RecyclerView. inflate builds the tree from R.layout.app_dialog_cloud_select_device and hands it
 * to bind. bind resolves both children by id before creating the holder.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppDialogCloudSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnTitlebarBack;

  @NonNull
  public final RecyclerView recyclerView;

  public AppDialogCloudSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTitlebarBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves the root detached; it is
    // attached only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.app_dialog_cloud_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // btn_titlebar_back is searched before recycler_view, and id is updated before each search. If
    // the ImageView is absent the block exits at once, so the message names btn_titlebar_back even
    // when the RecyclerView is also missing.
    missingId: {
      id = R.id.btn_titlebar_back;
      ImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new AppDialogCloudSelectDeviceBinding((LinearLayout) rootView, btnTitlebarBack,
          recyclerView);
    }
    // Reached only through a break; the numeric id is converted into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
