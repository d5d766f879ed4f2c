/*
 * Looks up the exit dialog's two text views, tv_exit and tv_cancel, in a LinearLayout root and
 * holds them in final fields. Both inflate overloads end in bind, which throws if either view is
 * absent.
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

/**
 * Binding for R.layout.app_dialog_group_exit.
 */
public final class AppDialogGroupExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvCancel;

  public AppDialogGroupExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGroupExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGroupExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_group_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGroupExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id naming it; with
    // tv_exit absent, tv_cancel is never searched.
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppDialogGroupExitBinding((LinearLayout) rootView, tvExit, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
