/*
 * Binds the app_activity_common_message layout: two TextViews under a LinearLayout root, one for
 * the message and one for extra text. The inflate overloads inflate the layout and call bind,
 * which finds both views by id and either builds the binding or throws a NullPointerException
 * naming the first missing id.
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

public final class AppActivityCommonMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView messageText;

  public AppActivityCommonMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView so they are
    // kept.
    View root = inflater.inflate(R.layout.app_activity_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCommonMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ppx_tv_dialog_ext;
      // The ext view is checked first, so if both views are absent the message names
      // ppx_tv_dialog_ext.
      TextView ppxTvDialogExt = ViewBindings.findChildViewById(rootView, id);
      if (ppxTvDialogExt == null) {
        break missingId;
      }

      id = R.id.ppx_tv_dialog_message;
      TextView ppxTvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (ppxTvDialogMessage == null) {
        break missingId;
      }

      // Argument order matters: the ext view fills extraText and the message view fills
      // messageText. Both are TextViews, so swapping them would still compile and would show text
      // in the wrong place.
      return new AppActivityCommonMessageBinding((LinearLayout) rootView, ppxTvDialogExt,
          ppxTvDialogMessage);
    }
    // Example: ext present, message absent leaves id at ppx_tv_dialog_message, and that name goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
