/*
 * Butter Knife binding for HomeWeldaDexFragment: the constructor looks up the top layout, search
 * icon, indicator and pager from the inflated view into the fragment's fields, and routes search
 * icon clicks through a debouncing listener to fragment.onClick. unbind reverses this by nulling
 * the fields and detaching the listener.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeWeldaDexFragment_ViewBinding implements Unbinder {
  public HomeWeldaDexFragment target;

  public View searchView;

  @UiThread
  public HomeWeldaDexFragment_ViewBinding(final HomeWeldaDexFragment fragment, View source) {
    this.target = fragment;

    fragment.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    fragment.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mIndicator'", WeldaDexViewPagerIndicator.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.ppx_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWeldaDexFragment fragment = this.target;
    // A second unbind call throws because target was already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.mLayoutTop = null;
    fragment.mIvSearch = null;
    fragment.mIndicator = null;
    fragment.mViewPager = null;

    // Detaching the listener drops its reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
