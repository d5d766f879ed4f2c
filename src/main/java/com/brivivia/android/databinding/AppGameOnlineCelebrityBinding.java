/*
 * Holds the views of the app_game_online_celebrity layout. inflate builds the tree from the
 * resource and hands its root to bind, which finds the iv_head image view and keeps it with the
 * root in a holder whose fields are final. A caller either inflates a fresh tree or binds a view
 * it already has, then reads ivHead or getRoot.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppGameOnlineCelebrityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  public AppGameOnlineCelebrityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameOnlineCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets a non-null parent supply layout params for the
    // root without adding it; attaching is left to the flag, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.app_game_online_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameOnlineCelebrityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      return new AppGameOnlineCelebrityBinding((LinearLayout) rootView, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
