/*
 * Binds the app_activity_common_tabpageindicator layout: a SimpleViewPagerIndicator and a
 * ViewPager under a LinearLayout root. The inflate overloads inflate the layout and pass the root
 * to bind, which looks up the indicator and then the pager. It returns a binding holding both, or
 * throws a NullPointerException naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public final class AppActivityCommonTabpageindicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleViewPagerIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityCommonTabpageindicatorBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleViewPagerIndicator pageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonTabpageindicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCommonTabpageindicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches the root with those params
    // kept.
    View root = inflater.inflate(R.layout.app_activity_common_tabpageindicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCommonTabpageindicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.simple_view_pager_indicator;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a SimpleViewPagerIndicator fails with ClassCastException, not with the missing-view
      // exception.
      SimpleViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Checked after the indicator, so when both are absent the message names
      // simple_view_pager_indicator.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppActivityCommonTabpageindicatorBinding((LinearLayout) rootView, pageIndicator,
          viewPager);
    }
    // Example: indicator found but view_pager absent leaves id at the pager id, so the message
    // names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
