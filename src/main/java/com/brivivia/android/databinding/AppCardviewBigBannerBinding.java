/*
 * Binds a LinearLayout-rooted layout made of a ViewPager and a page-indicator view. inflate
 * inflates it detached, adds it to the parent on request and calls bind. bind finds
 * view_indicator, then view_pager, and either returns an immutable binding or throws a
 * NullPointerException naming the first id it could not find.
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
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;

public final class AppCardviewBigBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeBannerPageIndicatorView viewIndicator;

  @NonNull
  public final ViewPager viewPager;

  public AppCardviewBigBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBannerPageIndicatorView viewIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_big_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewBigBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookup order decides the report: with both children absent, the message names
    // view_indicator, because that check runs first.
    missingId: {
      id = R.id.view_indicator;
      HomeBannerPageIndicatorView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with both children present; the root cast to LinearLayout happens here.
      return new AppCardviewBigBannerBinding((LinearLayout) rootView, viewIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
