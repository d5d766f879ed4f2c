/*
 * Binds the VIP detail layout: a LinearLayout root with a bottom LinearLayout holding an
 * AlphaButton, a RecyclerView of tabs and a ViewPager. inflate inflates the layout detached, adds
 * it to the parent only when asked, then calls bind. bind looks up the four children in order and
 * throws a NullPointerException that names the first absent id. A successful binding has every
 * final field set.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityVipDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnSubmitBottom;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityVipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnSubmitBottom, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView rvTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubmitBottom = btnSubmitBottom;
    this.layoutBottom = layoutBottom;
    this.rvTabs = rvTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.app_activity_vip_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityVipDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_tabs is absent, btnSubmitBottom and layoutBottom are found, the break leaves
    // id as R.id.rv_tabs, view_pager is never looked up, and the message names rv_tabs.
    missingId: {
      id = R.id.btn_submit_bottom;
      AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast after all children were
      // found.
      return new AppActivityVipDetailBinding((LinearLayout) rootView, btnSubmitBottom, layoutBottom,
          rvTabs, viewPager);
    }
    // getResourceName gives the qualified package:type/entry name, so the message points to the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
