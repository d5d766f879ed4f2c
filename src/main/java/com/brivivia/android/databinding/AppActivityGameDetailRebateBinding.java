/*
 * Binds the rebate layout of the game detail screen. Inflate builds the view tree and bind finds
 * the confirm button, the description text and the line view by ID. The title bar container is
 * wrapped in its own nested binding rather than stored as a view. Lookups stop at the first
 * missing ID, and the exception names that ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityGameDetailRebateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton confirmButton;

  /**
   * A nested binding built from the layout_titlebar view rather than a view, so title bar children
   * are reached through it.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBarBinding;

  @NonNull
  public final TextView rebateDescText;

  @NonNull
  public final View lineView;

  public AppActivityGameDetailRebateBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton confirmButton, @NonNull AppViewTitleBarSubBinding titleBarBinding,
      @NonNull TextView rebateDescText, @NonNull View lineView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleBarBinding = titleBarBinding;
    this.rebateDescText = rebateDescText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_game_detail_rebate, parent, false);
    // When attachToParent is true, parent must be non-null. Parent is otherwise used only for the
    // root's layout parameters, because the inflater is told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AlphaButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // The nested bind runs only after layout_titlebar is found. Any exception it throws
      // propagates, and the lookups after it never run.
      AppViewTitleBarSubBinding titleBarBinding = AppViewTitleBarSubBinding.bind(layoutTitlebar);

      id = R.id.tv_rebate_desc;
      TextView rebateDescText = ViewBindings.findChildViewById(rootView, id);
      if (rebateDescText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new AppActivityGameDetailRebateBinding((RelativeLayout) rootView, confirmButton,
          titleBarBinding, rebateDescText, lineView);
    }
    // id still holds whichever lookup failed. For example, if btn_confirm and layout_titlebar are
    // found but tv_rebate_desc is not, the message names tv_rebate_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
