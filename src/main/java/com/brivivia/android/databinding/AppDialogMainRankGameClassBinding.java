/*
 * Wraps the app_dialog_main_rank_game_class layout in typed fields. inflate builds the view tree
 * and passes its root to bind, which finds the close icon, the GameClassHView and the title by id
 * and hands them to the constructor. The constructor's final fields tie the binding to that one
 * tree.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.GameClassHView;

public final class AppDialogMainRankGameClassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GameClassHView rvClass;

  @NonNull
  public final TextView tvTitle;

  public AppDialogMainRankGameClassBinding(@NonNull FrameLayout root, @NonNull ImageView ivClose,
      @NonNull GameClassHView rvClass, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvClass = rvClass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppDialogMainRankGameClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogMainRankGameClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the addView below
    // does the attaching; that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_main_rank_game_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogMainRankGameClassBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still naming that view, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_class;
      GameClassHView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new AppDialogMainRankGameClassBinding((FrameLayout) rootView, ivClose, rvClass,
          tvTitle);
    }
    // The id is turned back into its resource name so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
