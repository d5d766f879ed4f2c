/*
 * Binds the personal center layout to the views found by id, including a ViewPager with its
 * indicator, a StickyNavLayout, several LinearLayouts and TextViews, and a nested binding for
 * layout_ipaddress. inflate builds the tree and passes it to bind. bind looks up eighteen ids in a
 * fixed order and either returns a binding with every field set or throws naming the first id not
 * found. The root must be a FitSysRelativeLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;
import com.brivivia.android.ui.widget.container.PersonalMedalHView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.android.ui2.syritia.widget.BigSyritiaUserNameTitleView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppActivityPersonalCenterNewBinding implements ViewBinding {
  /**
   * bind casts the given root to this type, so the layout's top element must be a
   * FitSysRelativeLayout.
   */
  @NonNull
  public final FitSysRelativeLayout rootView;

  /**
   * Found by id_stickynavlayout_indicator; the stickyNav field names shorten their ids, so match
   * the layout by id, not by field name.
   */
  @NonNull
  public final WeldaDexViewPagerIndicator stickyNavIndicator;

  @NonNull
  public final LinearLayout stickyNavTopView;

  @NonNull
  public final ViewPager stickyNavViewGroup;

  /**
   * 头像+个性化
   */
  @NonNull
  public final SyritiaUserImageView ivHead;

  @NonNull
  public final ImageView ivPersonalBg;

  /**
   *
   * 这是ip属地
   */
  @NonNull
  public final AppViewIpaddressBinding ipaddressBinding;

  @NonNull
  public final AlphaLinearLaoyut layoutMedalWall;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUserCount;

  @NonNull
  public final BigSyritiaUserNameTitleView layoutUserInfo;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final PersonalMedalHView rvPersonalMedal;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  /**
   * The three count fields come from the tv_personal_count_activities_days,
   * tv_personal_count_played_game and tv_personal_count_praise ids, which are longer than the
   * field names.
   */
  @NonNull
  public final TextView tvActivitiesDays;

  @NonNull
  public final TextView tvPlayedGame;

  @NonNull
  public final TextView tvPraise;

  /**
   * This and viewStatus are held as plain View, so any view type with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDividerTitleBar;

  @NonNull
  public final View viewStatus;

  /**
   * Assigns each argument unchanged and checks none for null, so callers other than bind must
   * supply every view themselves.
   */
  public AppActivityPersonalCenterNewBinding(@NonNull FitSysRelativeLayout rootView,
      @NonNull WeldaDexViewPagerIndicator stickyNavIndicator,
      @NonNull LinearLayout stickyNavTopView, @NonNull ViewPager stickyNavViewGroup,
      @NonNull SyritiaUserImageView ivHead, @NonNull ImageView ivPersonalBg,
      @NonNull AppViewIpaddressBinding ipaddressBinding, @NonNull AlphaLinearLaoyut layoutMedalWall,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutUserCount,
      @NonNull BigSyritiaUserNameTitleView layoutUserInfo, @NonNull LinearLayout llMedal,
      @NonNull PersonalMedalHView rvPersonalMedal, @NonNull StickyNavLayout stickyNavLayout,
      @NonNull TextView tvActivitiesDays, @NonNull TextView tvPlayedGame,
      @NonNull TextView tvPraise, @NonNull View viewDividerTitleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.stickyNavIndicator = stickyNavIndicator;
    this.stickyNavTopView = stickyNavTopView;
    this.stickyNavViewGroup = stickyNavViewGroup;
    this.ivHead = ivHead;
    this.ivPersonalBg = ivPersonalBg;
    this.ipaddressBinding = ipaddressBinding;
    this.layoutMedalWall = layoutMedalWall;
    this.layoutTop = layoutTop;
    this.layoutUserCount = layoutUserCount;
    this.layoutUserInfo = layoutUserInfo;
    this.llMedal = llMedal;
    this.rvPersonalMedal = rvPersonalMedal;
    this.stickyNavLayout = stickyNavLayout;
    this.tvActivitiesDays = tvActivitiesDays;
    this.tvPlayedGame = tvPlayedGame;
    this.tvPraise = tvPraise;
    this.viewDividerTitleBar = viewDividerTitleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FitSysRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root; attaching, if asked, is done explicitly
    // below.
    View root = inflater.inflate(R.layout.app_activity_personal_center_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so a parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPersonalCenterNewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Example: if every id up to layout_top is found but layout_user_count is not, id ends as that
    // id, the later lookups are skipped, and the message names layout_user_count.
    missingId: {
      id = R.id.id_stickynavlayout_indicator;
      WeldaDexViewPagerIndicator stickyNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavIndicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout stickyNavTopView = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavTopView == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      ViewPager stickyNavViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavViewGroup == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SyritiaUserImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_personal_bg;
      ImageView ivPersonalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalBg == null) {
        break missingId;
      }

      id = R.id.layout_ipaddress;
      // Fetched as a plain View and wrapped only after the null check, so a missing
      // layout_ipaddress is reported here before the nested binding is attempted.
      View layoutIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpaddress == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method directly,
      // without the message built at the end.
      AppViewIpaddressBinding ipaddressBinding = AppViewIpaddressBinding.bind(layoutIpaddress);

      id = R.id.layout_medal_wall;
      AlphaLinearLaoyut layoutMedalWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalWall == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_user_count;
      LinearLayout layoutUserCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCount == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      BigSyritiaUserNameTitleView layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.rv_personal_medal;
      PersonalMedalHView rvPersonalMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalMedal == null) {
        break missingId;
      }

      id = R.id.stickynavlayout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.tv_personal_count_activities_days;
      TextView tvActivitiesDays = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesDays == null) {
        break missingId;
      }

      id = R.id.tv_personal_count_played_game;
      TextView tvPlayedGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedGame == null) {
        break missingId;
      }

      id = R.id.tv_personal_count_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View viewDividerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitleBar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FitSysRelativeLayout.
      return new AppActivityPersonalCenterNewBinding((FitSysRelativeLayout) rootView,
          stickyNavIndicator, stickyNavTopView, stickyNavViewGroup, ivHead, ivPersonalBg,
          ipaddressBinding, layoutMedalWall, layoutTop, layoutUserCount, layoutUserInfo, llMedal,
          rvPersonalMedal, stickyNavLayout, tvActivitiesDays, tvPlayedGame, tvPraise,
          viewDividerTitleBar, viewStatus);
    }
    // Converts the id kept at the break into its full resource name for the message; the missing
    // view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
