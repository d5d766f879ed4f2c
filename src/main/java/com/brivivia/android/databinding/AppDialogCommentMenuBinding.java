/*
 * Binds the comment menu dialog layout: a LinearLayout root, two LinearLayout rows and a cancel
 * text view. inflate builds the tree from R.layout.app_dialog_comment_menu and passes it to bind.
 * bind resolves all three children by id before creating the holder.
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

public final class AppDialogCommentMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSendComment;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final TextView tvCancel;

  public AppDialogCommentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendComment, @NonNull LinearLayout llStrategy,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llSendComment = llSendComment;
    this.llStrategy = llStrategy;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params from the parent;
    // attachment happens explicitly, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCommentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ll_send_comment, ll_strategy, tv_cancel, with id set before each. If ll_strategy
    // is missing, the block exits there, tv_cancel is never searched, and the message names
    // ll_strategy.
    missingId: {
      id = R.id.ll_send_comment;
      LinearLayout llSendComment = ViewBindings.findChildViewById(rootView, id);
      if (llSendComment == null) {
        break missingId;
      }

      id = R.id.ll_strategy;
      LinearLayout llStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llStrategy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new AppDialogCommentMenuBinding((LinearLayout) rootView, llSendComment, llStrategy,
          tvCancel);
    }
    // Only a break reaches this point; the id becomes its resource name so the failure identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
