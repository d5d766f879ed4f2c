/*
 * Binds the app_item_transfer_scheme layout, a LinearLayout root holding a CheckBox and two
 * TextViews, to final fields. inflate creates the view and hands it to bind. bind resolves the
 * three children in order and builds the binding, or throws with the name of the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemTransferSchemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  public AppItemTransferSchemeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectBox,
      @NonNull TextView contentText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTransferSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params. When attachToParent
    // is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(com.brivivia.android.R.layout.app_item_transfer_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTransferSchemeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break exits with id pointing at the failed lookup. If cb_select exists but tv_content does
    // not, the error names tv_content and tv_name is never searched.
    missingId: {
      id = com.brivivia.android.R.id.cb_select;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // All three children were found at this point. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new AppItemTransferSchemeBinding((LinearLayout) rootView, selectBox, contentText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
