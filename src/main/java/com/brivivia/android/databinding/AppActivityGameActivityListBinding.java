/*
 * Binds the views of R.layout.app_activity_game_activity_list to typed public fields. inflate
 * inflates that layout, adds it to a parent if asked, and then passes the root to bind. bind finds
 * seven required children by ID in order. The first one that is absent ends the lookups with a
 * NullPointerException naming its resource. The root itself is cast to LinearLayout and is not
 * looked up.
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
import com.brivivia.android.ui2.gamedetail.widget.NoSwipeViewPager;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppActivityGameActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView backButton;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final View activityPointView;

  @NonNull
  public final TextView activityTypeLongText;

  @NonNull
  public final TextView activityTypeTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * The arguments follow the order of the fields, and bind passes them in that same order.
   */
  public AppActivityGameActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView backButton, @NonNull LinearLayout indicatorLayout,
      @NonNull View activityPointView, @NonNull TextView activityTypeLongText,
      @NonNull TextView activityTypeTimeText, @NonNull TextView titleText,
      @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.indicatorLayout = indicatorLayout;
    this.activityPointView = activityPointView;
    this.activityTypeLongText = activityTypeLongText;
    this.activityTypeTimeText = activityTypeTimeText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone until the caller adds it
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens through the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_game_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw after this block, and id still holds the ID that
    // failed.
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView backButton = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_point;
      // tv_activity_point is kept as a plain View with no cast, so the layout may declare it as
      // any view type.
      View activityPointView = ViewBindings.findChildViewById(rootView, id);
      if (activityPointView == null) {
        break missingId;
      }

      id = R.id.tv_activity_type_long;
      TextView activityTypeLongText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTypeLongText == null) {
        break missingId;
      }

      id = R.id.tv_activity_type_time;
      TextView activityTypeTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTypeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSwipeViewPager viewPager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      return new AppActivityGameActivityListBinding((LinearLayout) rootView, backButton,
          indicatorLayout, activityPointView, activityTypeLongText, activityTypeTimeText, titleText,
          viewPager);
    }
    // getResourceName gives package:type/entry, so a missing R.id.view_pager is reported with the
    // entry view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
