/*
 * Binds the login check dialog layout, holding its RelativeLayout root, one AlphaButton and four
 * text views. inflate creates the tree from R.layout.app_dialog_check_login and passes it to bind.
 * bind resolves every child by id before building the holder, so a returned binding never carries
 * a null view.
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

public final class AppDialogCheckLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AlphaButton loginButton;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView titleText;

  /**
   * The login button is the second parameter although it is declared third among the fields; bind
   * passes its arguments in this parameter order.
   */
  public AppDialogCheckLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton loginButton, @NonNull TextView accountText,
      @NonNull TextView contentText, @NonNull TextView exitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.contentText = contentText;
    this.loginButton = loginButton;
    this.exitText = exitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCheckLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply layout params for the root; the root is attached
    // explicitly below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_check_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCheckLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt_login, tv_account, tv_content, tv_exit, tv_title, and id is
    // updated before each one. The first absent view therefore decides the reported name: a
    // missing tv_exit is reported even if tv_title is missing too.
    missingId: {
      id = R.id.bt_login;
      AlphaButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppDialogCheckLoginBinding((RelativeLayout) rootView, loginButton, accountText,
          contentText, exitText, titleText);
    }
    // Reached only by a break. The id becomes its resource name for the message, and the
    // NullPointerException aborts binding rather than returning a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
