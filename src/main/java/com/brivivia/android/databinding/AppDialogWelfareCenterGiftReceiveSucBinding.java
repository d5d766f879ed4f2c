/*
 * Wraps the gift-receive-success dialog layout so that each child view is reached through a final
 * field instead of repeated lookups. The layout is a FrameLayout root holding seven text views and
 * two plain views. Callers usually go through inflate, which builds the view tree and hands it to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind looks up the nine
 * required children in a fixed order. It either builds the binding or throws naming the first
 * absent child, so a constructed instance holds every child it declares.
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

public final class AppDialogWelfareCenterGiftReceiveSucBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns, typed as FrameLayout rather than plain View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * The constructor only assigns fields and does no lookup or checking; bind is the path that
   * confirms each view exists before calling it.
   */
  public AppDialogWelfareCenterGiftReceiveSucBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnCopy, @NonNull TextView btnGo,
      @NonNull TextView tvCode, @NonNull TextView tvDesc, @NonNull TextView tvDescDownload,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnGo = btnGo;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvDescDownload = tvDescDownload;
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
  public static AppDialogWelfareCenterGiftReceiveSucBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogWelfareCenterGiftReceiveSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but always passes false for
    // attaching, so adding is a separate step below; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.app_dialog_welfare_center_gift_receive_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogWelfareCenterGiftReceiveSucBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that on a miss it still names the view that failed.
      // For example, if only tv_code is absent, the first three lookups succeed and the break
      // leaves id at R.id.tv_code.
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

      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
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

      id = R.id.tv_desc_download;
      TextView tvDescDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDownload == null) {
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

      // The null checks above do not check the root's type; the cast needs the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new AppDialogWelfareCenterGiftReceiveSucBinding((FrameLayout) rootView, btnClose,
          btnCopy, btnGo, tvCode, tvDesc, tvDescDownload, tvTitle, viewLine, viewLine2);
    }
    // Resolves the numeric id to its resource name so the message names the view, such as one
    // ending in id/tv_code, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
