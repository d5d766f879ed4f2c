/*
 * Gives typed references to the three required child views of the sub account gift guide dialog,
 * plus its LinearLayout root. inflate builds the tree and hands it to bind, which looks up
 * btn_close, iv_banner and magic_button in that order. bind builds the binding only when all three
 * exist; otherwise it throws with the first absent view's resource name.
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
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;

public final class AppDialogGameSubAccountGiftGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final HomeSingleMagicButton magicButton;

  public AppDialogGameSubAccountGiftGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose, @NonNull ImageView ivBanner,
      @NonNull HomeSingleMagicButton magicButton) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBanner = ivBanner;
    this.magicButton = magicButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGameSubAccountGiftGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGameSubAccountGiftGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_dialog_game_sub_account_gift_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGameSubAccountGiftGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw below. For example, with iv_banner
    // absent, id holds iv_banner's id and magic_button is never searched for.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.magic_button;
      HomeSingleMagicButton magicButton = ViewBindings.findChildViewById(rootView, id);
      if (magicButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new AppDialogGameSubAccountGiftGuideBinding((LinearLayout) rootView, btnClose,
          ivBanner, magicButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
