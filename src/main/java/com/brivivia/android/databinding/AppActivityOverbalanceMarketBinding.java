/*
 * Binds the market layout: a title bar wrapped in its own binding, a SimpleViewPagerIndicator and
 * a ViewPager, under a LinearLayout root. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up the three ids in order and throws, naming the first missing
 * one, if any is absent.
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

public final class AppActivityOverbalanceMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included title bar, built from the view with id layout_titlebar rather than
   * held as a plain view.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBarBinding;

  @NonNull
  public final SimpleViewPagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityOverbalanceMarketBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding titleBarBinding,
      @NonNull SimpleViewPagerIndicator pagerIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBarBinding = titleBarBinding;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.app_activity_overbalance_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityOverbalanceMarketBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception thrown inside it is not caught here, so it leaves this method without the
      // missing-view message built below.
      AppViewTitleBarSubBinding titleBarBinding = AppViewTitleBarSubBinding.bind(layoutTitlebar);

      id = R.id.simple_view_pager_indicator;
      SimpleViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new AppActivityOverbalanceMarketBinding((LinearLayout) rootView, titleBarBinding,
          pagerIndicator, viewPager);
    }
    // The id kept at the break becomes its full resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
