/*
 * Binds the app_cardview_normal_title layout: a RelativeLayout root with a title TextView and a
 * "more" area made of a LinearLayout and a TextView. bind fetches the three children in the order
 * moreLayout, moreText, titleText. It throws a NullPointerException naming the first id it cannot
 * find, so a returned binding always has all three.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppCardviewNormalTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  public AppCardviewNormalTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewNormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewNormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params during inflation; adding to it happens in
    // the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_cardview_normal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewNormalTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // Each lookup searches the whole tree below rootView, so tv_more may sit inside ll_more or
      // elsewhere; the code does not require any nesting.
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppCardviewNormalTitleBinding((RelativeLayout) rootView, moreLayout, moreText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
