/*
 * Holds typed references to the views of the app_activity_medal_detail layout. inflate builds the
 * view tree from that layout and hands its root to bind, which can also be called directly on a
 * tree that already exists. bind resolves each required child by id in a fixed order and returns
 * an instance only when every one is found. Otherwise it throws with the resource name of the
 * first absent id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.medal.widget.MedalDetailHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * All fields are final and filled once by the constructor; the class keeps no state beyond these
 * view references.
 */
public final class AppActivityMedalDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSingleIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final AlphaLinearLaoyut layoutWearImmediately;

  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final AutoFitLayout ppxLayoutBanner;

  @NonNull
  public final MedalDetailHView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final GradientTextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWear;

  /**
   * Typed as plain View, so whatever class the layout uses for view_status is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Assigns the references without validating them; bind is the path that guarantees each one is
   * non-null and comes from the same tree.
   */
  public AppActivityMedalDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSingleIcon,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull AlphaLinearLaoyut layoutWearImmediately,
      @NonNull RelativeLayout llInfo, @NonNull AutoFitLayout ppxLayoutBanner,
      @NonNull MedalDetailHView rv, @NonNull NestedScrollView scrollView, @NonNull TextView tvDesc,
      @NonNull GradientTextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvWear,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivSingleIcon = ivSingleIcon;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.layoutWearImmediately = layoutWearImmediately;
    this.llInfo = llInfo;
    this.ppxLayoutBanner = ppxLayoutBanner;
    this.rv = rv;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvWear = tvWear;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root detached and makes the inflater return it, while a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.app_activity_medal_detail, parent, false);
    if (attachToParent) {
      // The view is added by hand; a true flag with a null parent would make this addView call
      // fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the throw below; falling through to its end is
    // impossible, because the block ends in a return.
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById looks only among the root's descendants and yields null on a miss; the
      // assignment casts the result, so a view of another type throws ClassCastException.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_single_icon;
      ImageView ivSingleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_wear_immediately;
      AlphaLinearLaoyut layoutWearImmediately = ViewBindings.findChildViewById(rootView, id);
      if (layoutWearImmediately == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout ppxLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutBanner == null) {
        break missingId;
      }

      id = R.id.rv;
      // Fetched by the id rv and typed as MedalDetailHView; a different view class under that id
      // fails at this assignment.
      MedalDetailHView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.view_status;
      // The final check. Lookups run top to bottom, so if both tv_wear and view_status are absent,
      // the error names tv_wear.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the RelativeLayout cast runs last, so a
      // wrong root type shows up as ClassCastException rather than the missing-view message.
      return new AppActivityMedalDetailBinding((RelativeLayout) rootView, ivBg, ivIcon,
          ivSingleIcon, layoutContent, layoutRoot, layoutTitle, layoutWearImmediately, llInfo,
          ppxLayoutBanner, rv, scrollView, tvDesc, tvName, tvProgress, tvWear, viewStatus);
    }
    // getResourceName turns the int id into its package:id/entry name so the message identifies
    // the absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
