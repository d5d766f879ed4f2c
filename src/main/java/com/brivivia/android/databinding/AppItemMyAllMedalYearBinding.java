/*
 * Wraps the year row layout, exposing its root LinearLayout and its year TextView. inflate builds
 * the views and delegates to bind. bind looks up tv_year among the root's children and throws a
 * NullPointerException naming it if it is absent.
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
 * Binding for R.layout.app_item_my_all_medal_year.
 */
public final class AppItemMyAllMedalYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvYear;

  public AppItemMyAllMedalYearBinding(@NonNull LinearLayout rootView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemMyAllMedalYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemMyAllMedalYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_my_all_medal_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemMyAllMedalYearBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after the labeled block is left early, it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new AppItemMyAllMedalYearBinding((LinearLayout) rootView, tvYear);
    }
    // getResourceName gives the full name in package:id/entry form, so a layout without tv_year
    // yields a message ending in id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
