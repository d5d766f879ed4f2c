/*
 * Holds typed references to the views of the medal wall layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.app_activity_medal_wall and hands
 * it to bind. bind looks up the 23 child views by id in a fixed order and passes them all to the
 * constructor, so a binding exists only if every lookup succeeds. The fields are final and set
 * once, so the binding keeps the views it found even if the tree changes later. getRoot returns
 * the outer RelativeLayout that every child was found under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.PersonalMedalHView;
import com.brivivia.android.ui2.syritia.widget.BigSyritiaUserNameTitleView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.android.ui2.medal.widget.MedalPagerIndicator;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppActivityMedalWallBinding implements ViewBinding {
  /**
   * The outer view of the layout: the same object bind received, cast to RelativeLayout, and what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SyritiaUserImageView appIvUserhead;

  @NonNull
  public final View infoViewStatus;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutCounts;

  @NonNull
  public final LinearLayout layoutInfoMedalNum;

  @NonNull
  public final LinearLayout layoutInfoRanking;

  @NonNull
  public final AlphaLinearLaoyut layoutLookMyMedal;

  @NonNull
  public final LinearLayout layoutMedalContent;

  @NonNull
  public final AlphaLinearLaoyut layoutShare;

  @NonNull
  public final AlphaLinearLaoyut layoutShowAllMedal;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutUserMedalsInfo;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final AutoFitLayout ppxLayoutBanner;

  @NonNull
  public final ViewPager ppxViewpager;

  @NonNull
  public final PersonalMedalHView rvPersonalMedal;

  @NonNull
  public final TextView tvInfoMedalNum;

  @NonNull
  public final TextView tvInfoRankingArea;

  @NonNull
  public final TextView tvInfoRankingNumber;

  @NonNull
  public final BigSyritiaUserNameTitleView userTitleView;

  @NonNull
  public final MedalPagerIndicator viewPagerIndicator;

  @NonNull
  public final View viewStatus;

  /**
   * Stores each argument as given and checks none of them. bind is the path that ensures every
   * view was found in the same tree, so a caller building a binding directly must supply non-null
   * views from one layout itself.
   */
  public AppActivityMedalWallBinding(@NonNull RelativeLayout rootView,
      @NonNull SyritiaUserImageView appIvUserhead, @NonNull View infoViewStatus,
      @NonNull ImageView ivBg, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutCounts, @NonNull LinearLayout layoutInfoMedalNum,
      @NonNull LinearLayout layoutInfoRanking, @NonNull AlphaLinearLaoyut layoutLookMyMedal,
      @NonNull LinearLayout layoutMedalContent, @NonNull AlphaLinearLaoyut layoutShare,
      @NonNull AlphaLinearLaoyut layoutShowAllMedal, @NonNull LinearLayout layoutTitle,
      @NonNull RelativeLayout layoutUserMedalsInfo, @NonNull RelativeLayout llUserInfo,
      @NonNull AutoFitLayout ppxLayoutBanner, @NonNull ViewPager ppxViewpager,
      @NonNull PersonalMedalHView rvPersonalMedal, @NonNull TextView tvInfoMedalNum,
      @NonNull TextView tvInfoRankingArea, @NonNull TextView tvInfoRankingNumber,
      @NonNull BigSyritiaUserNameTitleView userTitleView,
      @NonNull MedalPagerIndicator viewPagerIndicator, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appIvUserhead = appIvUserhead;
    this.infoViewStatus = infoViewStatus;
    this.ivBg = ivBg;
    this.layoutContent = layoutContent;
    this.layoutCounts = layoutCounts;
    this.layoutInfoMedalNum = layoutInfoMedalNum;
    this.layoutInfoRanking = layoutInfoRanking;
    this.layoutLookMyMedal = layoutLookMyMedal;
    this.layoutMedalContent = layoutMedalContent;
    this.layoutShare = layoutShare;
    this.layoutShowAllMedal = layoutShowAllMedal;
    this.layoutTitle = layoutTitle;
    this.layoutUserMedalsInfo = layoutUserMedalsInfo;
    this.llUserInfo = llUserInfo;
    this.ppxLayoutBanner = ppxLayoutBanner;
    this.ppxViewpager = ppxViewpager;
    this.rvPersonalMedal = rvPersonalMedal;
    this.tvInfoMedalNum = tvInfoMedalNum;
    this.tvInfoRankingArea = tvInfoRankingArea;
    this.tvInfoRankingNumber = tvInfoRankingNumber;
    this.userTitleView = userTitleView;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the concrete RelativeLayout type rather than plain View, so callers need no cast;
   * every call gives the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static AppActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // not the parent. parent is still passed so the inflater can build layout params for the root
    // from it. When attaching is requested, the root is added on the next lines, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_activity_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown once the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Checks the 23 ids in order and stops at the first missing one, so the exception names only
   * that one even if several are absent. For example, if tv_info_medal_num is absent, id holds
   * R.id.tv_info_medal_num when the block is left, and the four views after it are never looked
   * up.
   */
  @NonNull
  public static AppActivityMedalWallBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.app_iv_userhead;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself. The result
      // takes the type of the variable it is assigned to, so a view of another class under this id
      // fails here with ClassCastException instead of being reported as missing.
      SyritiaUserImageView appIvUserhead = ViewBindings.findChildViewById(rootView, id);
      if (appIvUserhead == null) {
        break missingId;
      }

      id = R.id.info_view_status;
      // Kept as plain View, so a view of any class under this id is accepted; viewStatus below is
      // handled the same way.
      View infoViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoViewStatus == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_counts;
      RelativeLayout layoutCounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounts == null) {
        break missingId;
      }

      id = R.id.layout_info_medal_num;
      LinearLayout layoutInfoMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMedalNum == null) {
        break missingId;
      }

      id = R.id.layout_info_ranking;
      LinearLayout layoutInfoRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoRanking == null) {
        break missingId;
      }

      id = R.id.layout_look_my_medal;
      AlphaLinearLaoyut layoutLookMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookMyMedal == null) {
        break missingId;
      }

      id = R.id.layout_medal_content;
      LinearLayout layoutMedalContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalContent == null) {
        break missingId;
      }

      id = R.id.layout_share;
      AlphaLinearLaoyut layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_show_all_medal;
      AlphaLinearLaoyut layoutShowAllMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowAllMedal == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_user_medals_info;
      RelativeLayout layoutUserMedalsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMedalsInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout ppxLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutBanner == null) {
        break missingId;
      }

      id = R.id.ppx_viewpager;
      ViewPager ppxViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ppxViewpager == null) {
        break missingId;
      }

      id = R.id.rv_personal_medal;
      PersonalMedalHView rvPersonalMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalMedal == null) {
        break missingId;
      }

      id = R.id.tv_info_medal_num;
      TextView tvInfoMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMedalNum == null) {
        break missingId;
      }

      id = R.id.tv_info_ranking_area;
      TextView tvInfoRankingArea = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRankingArea == null) {
        break missingId;
      }

      id = R.id.tv_info_ranking_number;
      TextView tvInfoRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRankingNumber == null) {
        break missingId;
      }

      id = R.id.user_title_view;
      BigSyritiaUserNameTitleView userTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userTitleView == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      MedalPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view, and rootView must be a RelativeLayout or
      // this cast throws ClassCastException. The arguments must follow the constructor's parameter
      // order. Several share a type (five LinearLayout, three RelativeLayout, three TextView,
      // three AlphaLinearLaoyut), so a swapped pair would still compile.
      return new AppActivityMedalWallBinding((RelativeLayout) rootView, appIvUserhead, infoViewStatus,
          ivBg, layoutContent, layoutCounts, layoutInfoMedalNum, layoutInfoRanking,
          layoutLookMyMedal, layoutMedalContent, layoutShare, layoutShowAllMedal, layoutTitle,
          layoutUserMedalsInfo, llUserInfo, ppxLayoutBanner, ppxViewpager, rvPersonalMedal,
          tvInfoMedalNum, tvInfoRankingArea, tvInfoRankingNumber, userTitleView,
          viewPagerIndicator, viewStatus);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.brivivia.android:id/tv_info_medal_num". getResourceName throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null returned, so bind's @NonNull result holds on
    // every path; the message ends with the resource name looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
