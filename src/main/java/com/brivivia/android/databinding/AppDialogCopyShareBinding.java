/*
 * Binds the inflated app_dialog_copy_share layout to typed references: a LinearLayout root, an
 * AlphaButton, two ImageViews and a TextView. Callers either go through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view to bind directly. bind
 * resolves each child by id and builds the holder with final fields, or throws
 * NullPointerException naming the first id it cannot find.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogCopyShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton submitButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView copyContentText;

  public AppDialogCopyShareBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton submitButton, @NonNull ImageView closeImage,
      @NonNull ImageView successImage, @NonNull TextView copyContentText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.successImage = successImage;
    this.copyContentText = copyContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCopyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCopyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching LayoutParams; attaching is left to
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_copy_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCopyShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AlphaButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.tv_copy_content;
      TextView copyContentText = ViewBindings.findChildViewById(rootView, id);
      if (copyContentText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppDialogCopyShareBinding((LinearLayout) rootView, submitButton, closeImage,
          successImage, copyContentText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so if only
    // iv_close is missing the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
