/*
 * Binds the welfare center screen: a RelativeLayout root over 32 child views. They include a
 * swipe-refresh container, a scroll view, a banner, time, sift and hot sections each with a
 * RecyclerView, three fixed hot-item slots, gift tab images with a ViewPager, and an error layout.
 * The inflate overloads inflate the layout detached, add it to the parent only on request, and
 * pass it to bind. bind fetches every child by id in the order of the constructor's parameters and
 * stops at the first one missing, throwing NullPointerException with that id's resource name. All
 * 32 must be present for a binding to be returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.view.WelfareBannerLayout;

/**
 * Binding for R.layout.app_fragment_welfare_center.
 */
public final class AppFragmentWelfareCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by id beneath the root, so it is never the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * layoutHeader, ivSignEntrance, btnRule and viewVipDot are fetched right after the scroll view,
   * in this declaration order.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView ivSignEntrance;

  /**
   * Typed as TextView; any view under btn_rule that is a TextView or a subclass of it satisfies
   * the lookup.
   */
  @NonNull
  public final TextView btnRule;

  /**
   * Typed as plain View, so bind accepts any view class under view_vip_dot.
   */
  @NonNull
  public final View viewVipDot;

  /**
   * The app's WelfareBannerLayout; the view under banner_view must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WelfareBannerLayout bannerView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * The time, sift and hot sections each pair a LinearLayout container with a RecyclerView; all
   * six are looked up separately, so each must carry its own id.
   */
  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final LinearLayout layoutSift;

  @NonNull
  public final RecyclerView recyclerViewSift;

  @NonNull
  public final LinearLayout layoutHot;

  /**
   * First of three fixed hot-item slots. Each slot is a LinearLayout with an icon, a title and a
   * description, looked up as four separate ids, so adding a fourth slot needs new ids, fields,
   * constructor parameters and lookups.
   */
  @NonNull
  public final LinearLayout layoutHotItem1;

  @NonNull
  public final ImageView hotItem1Icon;

  @NonNull
  public final TextView hotItem1Title;

  @NonNull
  public final TextView hotItem1Desc;

  @NonNull
  public final LinearLayout layoutHotItem2;

  @NonNull
  public final ImageView hotItem2Icon;

  @NonNull
  public final TextView hotItem2Title;

  @NonNull
  public final TextView hotItem2Desc;

  @NonNull
  public final LinearLayout layoutHotItem3;

  @NonNull
  public final ImageView hotItem3Icon;

  @NonNull
  public final TextView hotItem3Title;

  @NonNull
  public final TextView hotItem3Desc;

  /**
   * Hot-section list, fetched after all three fixed slots, so a missing slot view is reported
   * before a missing recycler_view_hot.
   */
  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutGiftTab;

  /**
   * Bound from iv_tab_gift648; looked up right after layout_gift_tab and before iv_tab_gift_vip.
   */
  @NonNull
  public final ImageView ivTabGift648;

  @NonNull
  public final ImageView ivTabGiftVip;

  /**
   * A ViewPager from androidx.viewpager, not ViewPager2; the view under view_pager_gift must be of
   * that class.
   */
  @NonNull
  public final ViewPager viewPagerGift;

  /**
   * Looked up last, so it is reported missing only when all 31 earlier children exist.
   */
  @NonNull
  public final LinearLayout layoutError;

  /**
   * Takes all 33 views positionally; many share a type, so swapping two LinearLayout or TextView
   * arguments compiles but binds the wrong views.
   */
  public AppFragmentWelfareCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout layoutHeader, @NonNull ImageView ivSignEntrance,
      @NonNull TextView btnRule, @NonNull View viewVipDot, @NonNull WelfareBannerLayout bannerView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutTime,
      @NonNull RecyclerView recyclerViewTime, @NonNull LinearLayout layoutSift,
      @NonNull RecyclerView recyclerViewSift, @NonNull LinearLayout layoutHot,
      @NonNull LinearLayout layoutHotItem1, @NonNull ImageView hotItem1Icon,
      @NonNull TextView hotItem1Title, @NonNull TextView hotItem1Desc,
      @NonNull LinearLayout layoutHotItem2, @NonNull ImageView hotItem2Icon,
      @NonNull TextView hotItem2Title, @NonNull TextView hotItem2Desc,
      @NonNull LinearLayout layoutHotItem3, @NonNull ImageView hotItem3Icon,
      @NonNull TextView hotItem3Title, @NonNull TextView hotItem3Desc,
      @NonNull RecyclerView recyclerViewHot, @NonNull LinearLayout layoutGift,
      @NonNull LinearLayout layoutGiftTab, @NonNull ImageView ivTabGift648,
      @NonNull ImageView ivTabGiftVip, @NonNull ViewPager viewPagerGift,
      @NonNull LinearLayout layoutError) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.layoutHeader = layoutHeader;
    this.ivSignEntrance = ivSignEntrance;
    this.btnRule = btnRule;
    this.viewVipDot = viewVipDot;
    this.bannerView = bannerView;
    this.layoutContent = layoutContent;
    this.layoutTime = layoutTime;
    this.recyclerViewTime = recyclerViewTime;
    this.layoutSift = layoutSift;
    this.recyclerViewSift = recyclerViewSift;
    this.layoutHot = layoutHot;
    this.layoutHotItem1 = layoutHotItem1;
    this.hotItem1Icon = hotItem1Icon;
    this.hotItem1Title = hotItem1Title;
    this.hotItem1Desc = hotItem1Desc;
    this.layoutHotItem2 = layoutHotItem2;
    this.hotItem2Icon = hotItem2Icon;
    this.hotItem2Title = hotItem2Title;
    this.hotItem2Desc = hotItem2Desc;
    this.layoutHotItem3 = layoutHotItem3;
    this.hotItem3Icon = hotItem3Icon;
    this.hotItem3Title = hotItem3Title;
    this.hotItem3Desc = hotItem3Desc;
    this.recyclerViewHot = recyclerViewHot;
    this.layoutGift = layoutGift;
    this.layoutGiftTab = layoutGiftTab;
    this.ivTabGift648 = ivTabGift648;
    this.ivTabGiftVip = ivTabGiftVip;
    this.viewPagerGift = viewPagerGift;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in XML produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the returned view is the
    // RelativeLayout root, not parent.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break leaves it naming the view that was not
    // found; for example, with layout_hot absent, id is R.id.layout_hot and the message ends in
    // its resource name.
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup; in that case this first lookup fails and swipe_refresh_layout is
      // reported.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.iv_sign_entrance;
      ImageView ivSignEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivSignEntrance == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.view_vip_dot;
      View viewVipDot = ViewBindings.findChildViewById(rootView, id);
      if (viewVipDot == null) {
        break missingId;
      }

      id = R.id.banner_view;
      WelfareBannerLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.recycler_view_time;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.layout_sift;
      LinearLayout layoutSift = ViewBindings.findChildViewById(rootView, id);
      if (layoutSift == null) {
        break missingId;
      }

      id = R.id.recycler_view_sift;
      RecyclerView recyclerViewSift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSift == null) {
        break missingId;
      }

      id = R.id.layout_hot;
      LinearLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      // The three hot-item slots are checked item by item: layout, icon, title and desc for item
      // 1, then the same for item 2, then item 3.
      id = R.id.layout_hot_item1;
      LinearLayout layoutHotItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotItem1 == null) {
        break missingId;
      }

      id = R.id.hot_item1_icon;
      ImageView hotItem1Icon = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1Icon == null) {
        break missingId;
      }

      id = R.id.hot_item1_title;
      TextView hotItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1Title == null) {
        break missingId;
      }

      id = R.id.hot_item1_desc;
      TextView hotItem1Desc = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1Desc == null) {
        break missingId;
      }

      id = R.id.layout_hot_item2;
      LinearLayout layoutHotItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotItem2 == null) {
        break missingId;
      }

      id = R.id.hot_item2_icon;
      ImageView hotItem2Icon = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2Icon == null) {
        break missingId;
      }

      id = R.id.hot_item2_title;
      TextView hotItem2Title = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2Title == null) {
        break missingId;
      }

      id = R.id.hot_item2_desc;
      TextView hotItem2Desc = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2Desc == null) {
        break missingId;
      }

      id = R.id.layout_hot_item3;
      LinearLayout layoutHotItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotItem3 == null) {
        break missingId;
      }

      id = R.id.hot_item3_icon;
      ImageView hotItem3Icon = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3Icon == null) {
        break missingId;
      }

      id = R.id.hot_item3_title;
      TextView hotItem3Title = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3Title == null) {
        break missingId;
      }

      id = R.id.hot_item3_desc;
      TextView hotItem3Desc = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3Desc == null) {
        break missingId;
      }

      id = R.id.recycler_view_hot;
      RecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_gift_tab;
      LinearLayout layoutGiftTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTab == null) {
        break missingId;
      }

      // A missing tab image is reported only if every earlier view, through layout_gift_tab, was
      // found.
      id = R.id.iv_tab_gift648;
      ImageView ivTabGift648 = ViewBindings.findChildViewById(rootView, id);
      if (ivTabGift648 == null) {
        break missingId;
      }

      id = R.id.iv_tab_gift_vip;
      ImageView ivTabGiftVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTabGiftVip == null) {
        break missingId;
      }

      id = R.id.view_pager_gift;
      ViewPager viewPagerGift = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGift == null) {
        break missingId;
      }

      // Last lookup before construction; reaching the return below means none of the 32 ids came
      // back null.
      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 32 lookups succeed, so a root of another
      // type shows up here as ClassCastException instead of a missing-view message.
      return new AppFragmentWelfareCenterBinding((RelativeLayout) rootView, swipeRefreshLayout,
      scrollView, layoutHeader, ivSignEntrance, btnRule, viewVipDot, bannerView, layoutContent,
      layoutTime, recyclerViewTime, layoutSift, recyclerViewSift, layoutHot, layoutHotItem1,
      hotItem1Icon, hotItem1Title, hotItem1Desc, layoutHotItem2, hotItem2Icon, hotItem2Title,
      hotItem2Desc, layoutHotItem3, hotItem3Icon, hotItem3Title, hotItem3Desc, recyclerViewHot,
      layoutGift, layoutGiftTab, ivTabGift648, ivTabGiftVip, viewPagerGift, layoutError);
    }
    // getResourceName yields the package:type/name string for the failed id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
