/*
 * Binds a LinearLayout root with two TextViews, found under R.id.tv_return_amount and
 * R.id.tv_return_time. The inflate overloads build the tree and defer to bind. bind either returns
 * a binding whose fields are all non-null or throws, so holders never need to null-check these
 * views.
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
 * Binding for R.layout.app_view_telbe_dex_return_success.
 */
public final class AppViewTelbeDexReturnSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnTime;

  public AppViewTelbeDexReturnSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvReturnTime) {
    this.rootView = rootView;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnTime = tvReturnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTelbeDexReturnSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTelbeDexReturnSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached manually afterwards. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_view_telbe_dex_return_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTelbeDexReturnSuccessBinding bind(@NonNull View rootView) {
    int id;
    // tv_return_amount is looked up before tv_return_time. A break leaves id at the failing one,
    // which becomes the resource name in the exception text.
    missingId: {
      id = R.id.tv_return_amount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      TextView tvReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTime == null) {
        break missingId;
      }

      return new AppViewTelbeDexReturnSuccessBinding((LinearLayout) rootView, tvReturnAmount,
      tvReturnTime);
    }
    // getResourceName needs the id to exist in the app's resources. It always does here, because
    // id only ever holds the R constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
