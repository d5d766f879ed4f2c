/*
 * Gives typed references to the views of the gift receive dialog layout. inflate builds the view
 * tree and passes it to bind, which finds eight required child views by id. Only if all eight are
 * present does bind pass them, with the root, to the constructor to keep in public final fields,
 * and getRoot returns that root. When any child is absent bind throws instead, so an instance from
 * bind never holds a null view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.PercentMagicButton2;

public final class AppDialogGameGiftReceiveSucBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final PercentMagicButton2 btnDownload;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  public AppDialogGameGiftReceiveSucBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnCopy,
      @NonNull PercentMagicButton2 btnDownload, @NonNull TextView tvCode,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnDownload = btnDownload;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGameGiftReceiveSucBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout size attributes yield no layout params, so whatever later
    // holds the root sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGameGiftReceiveSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root rather than the parent;
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.app_dialog_game_gift_receive_suc, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGameGiftReceiveSucBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. Lookups run
    // in the order shown, so if btn_copy and tv_code were both absent, only btn_copy is reported.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_download;
      PercentMagicButton2 btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws a ClassCastException if the
      // root is not a FrameLayout.
      return new AppDialogGameGiftReceiveSucBinding((FrameLayout) rootView, btnClose, btnCopy,
          btnDownload, tvCode, tvDesc, tvTitle, viewLine, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
