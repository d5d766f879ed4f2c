/*
 * Binds the app_dialog_flea_market_note layout: a LinearLayout root holding a CheckBox, an agree
 * row with its text, a title and an InnerWebView. Both inflate overloads end in bind, which
 * requires all five children and throws NullPointerException naming the first missing id, checked
 * in the order chb_is_read, ll_agree, tv_agree, tv_title, view_webview.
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

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

public final class AppDialogFleaMarketNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to chb_is_read; its checked state is neither read nor set by this holder.
   */
  @NonNull
  public final CheckBox readCheckBox;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to view_webview and typed as InnerWebView, so the element under that id must be an
   * InnerWebView or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InnerWebView webView;

  public AppDialogFleaMarketNoteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox readCheckBox, @NonNull LinearLayout agreeLayout,
      @NonNull TextView agreeText, @NonNull TextView titleText, @NonNull InnerWebView webView) {
    this.rootView = rootView;
    this.readCheckBox = readCheckBox;
    this.agreeLayout = agreeLayout;
    this.agreeText = agreeText;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends LayoutParams only; attaching happens by addView below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_flea_market_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: a layout lacking only tv_title passes the first three checks and breaks out at
      // tv_title, so the message names that entry.
      id = R.id.chb_is_read;
      CheckBox readCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (readCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_webview;
      InnerWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root.
      return new AppDialogFleaMarketNoteBinding((LinearLayout) rootView, readCheckBox, agreeLayout,
          agreeText, titleText, webView);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
