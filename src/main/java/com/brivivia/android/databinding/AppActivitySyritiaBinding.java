/*
 * Binds the app_activity_syritia layout, whose root is a RelativeLayout, to eight child views,
 * among them a ViewPager, the app's WeldaDexViewPagerIndicator, and the SyritiaUserImageView and
 * BigSyritiaUserNameTitleView widgets. inflate builds the view tree and passes it to bind. bind
 * fetches the children by id in declaration order and constructs the binding, or throws a
 * NullPointerException for the first id it cannot find. The class only stores references; no setup
 * such as connecting the pager and indicator happens here.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;
import com.brivivia.android.ui2.syritia.widget.BigSyritiaUserNameTitleView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;

/**
 * A view binding for the layout file app_activity_syritia.xml.
 */
public final class AppActivitySyritiaBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a RelativeLayout, and
   * bind casts rootView to that type.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SyritiaUserImageView appIvUserhead;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * A RelativeLayout despite its ll prefix; bind requires the ll_info view to be of that class.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final ViewPager ppxViewpager;

  /**
   * A custom indicator class from the app's widget package, found under id
   * simple_view_pager_indicator; a view of another class there fails the typed assignment in bind.
   */
  @NonNull
  public final WeldaDexViewPagerIndicator simpleViewPagerIndicator;

  @NonNull
  public final BigSyritiaUserNameTitleView userTitleView;

  /**
   * A plain View, so its lookup can fail only by absence, not by type.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Stores the eight children and the root unchecked; bind passes them in this order after
   * confirming each is present.
   */
  public AppActivitySyritiaBinding(@NonNull RelativeLayout root,
      @NonNull SyritiaUserImageView appIvUserhead, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout llInfo,
      @NonNull ViewPager ppxViewpager, @NonNull WeldaDexViewPagerIndicator simpleViewPagerIndicator,
      @NonNull BigSyritiaUserNameTitleView userTitleView, @NonNull View viewStatus) {
    this.root = root;
    this.appIvUserhead = appIvUserhead;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.llInfo = llInfo;
    this.ppxViewpager = ppxViewpager;
    this.simpleViewPagerIndicator = simpleViewPagerIndicator;
    this.userTitleView = userTitleView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppActivitySyritiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySyritiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root, not parent, is returned; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_syritia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySyritiaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.app_iv_userhead;
      // Typed assignments like this one cast the found view, so a class mismatch throws
      // ClassCastException here rather than the missing-view exception.
      SyritiaUserImageView appIvUserhead = ViewBindings.findChildViewById(rootView, id);
      if (appIvUserhead == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // Fifth lookup: if ppx_viewpager and view_status are both absent, bind stops here and never
      // reaches view_status.
      id = R.id.ppx_viewpager;
      ViewPager ppxViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ppxViewpager == null) {
        break missingId;
      }

      id = R.id.simple_view_pager_indicator;
      WeldaDexViewPagerIndicator simpleViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (simpleViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.user_title_view;
      BigSyritiaUserNameTitleView userTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userTitleView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast; a LinearLayout root would throw
      // ClassCastException even with all children present.
      return new AppActivitySyritiaBinding((RelativeLayout) rootView, appIvUserhead,
          layoutContent, layoutTitle, llInfo, ppxViewpager, simpleViewPagerIndicator, userTitleView,
          viewStatus);
    }
    // id is the one whose lookup failed, for example "Missing required view with ID:
    // com.brivivia.android:id/ppx_viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
