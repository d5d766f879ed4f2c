/*
 * Binds views from an inflated home layout into fields of a HomeMainFragment by resource id, and
 * routes clicks on eight of them to the fragment's single onClick method. The constructor does
 * every lookup and listener registration in one pass over the source view. unbind reverses it: it
 * nulls the fragment's fields, detaches the eight listeners and drops this binder's own
 * references. The binder is meant to be built once after inflation and unbound once; a second
 * unbind throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.bgbanner.BgBanner;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.container.HomeHeadRecGameHView;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Unbinder implementation tied to one fragment instance; the fragment keeps it and calls unbind
 * when its view goes away.
 */
public class HomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null value marks the binding
   * as already released.
   */
  public HomeMainFragment target;

  /**
   * This and the seven View fields below each keep the same object as one clickable fragment
   * field, so unbind can remove its listener after the fragment's fields have been nulled.
   */
  public View autoDownloadView;

  public View serviceView;

  public View searchView;

  public View titleDownloadView;

  public View recTryView;

  public View recGameView;

  public View hotRecView;

  public View newView;

  /**
   * Precondition: source must contain every id looked up below with a compatible widget type,
   * otherwise construction stops at the first failing lookup with an exception.
   */
  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    // The quoted string only names the field for the error message; views that need no specific
    // type are bound as plain View without a cast.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", LinearLayout.class);
    target.mViewTitleDownload = Utils.findRequiredViewAsType(source, R.id.iv_title_download, "field 'mViewTitleDownload'", AlphaImageView.class);
    // Scratch variable reused for every clickable view: each one is found once as View, cast into
    // the fragment field, stored in this binder and given a listener.
    View view;
    // The description names both the field and 'onClick', so a missing id reports that the click
    // binding failed as well as the field.
    view = Utils.findRequiredView(source, R.id.iv_title_auto_download, "field 'mViewTitleAutoDownload' and method 'onClick'");
    // castView checks the found view against RoundedImageView, so changing this widget's class in
    // the layout fails here at bind time rather than later at first use.
    target.mViewTitleAutoDownload = Utils.castView(view, R.id.iv_title_auto_download, "field 'mViewTitleAutoDownload'", RoundedImageView.class);
    autoDownloadView = view;
    // ButterKnife's debouncing listener, which drops a click arriving right after another one
    // before forwarding through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view below forwards to this same onClick, so the fragment receives the
        // clicked View and has to tell the sources apart itself.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mViewTitleService' and method 'onClick'");
    target.mViewTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mViewTitleService'", AlphaImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here plain lookups are interleaved with clickable ones; the order follows the field
    // list, not the layout structure, and can be rearranged freely.
    target.mViewBgBannerBar = Utils.findRequiredView(source, R.id.view_bgbanner_bar, "field 'mViewBgBannerBar'");
    target.mTvRecOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_rec_one_title, "field 'mTvRecOneTitle'", TextView.class);
    target.mTvRecOneBtnFlag = Utils.findRequiredViewAsType(source, R.id.tv_btn_flag, "field 'mTvRecOneBtnFlag'", TextView.class);
    target.mIvHotRec = Utils.findRequiredViewAsType(source, R.id.iv_hot_rec, "field 'mIvHotRec'", ImageView.class);
    target.mTvHotRec = Utils.findRequiredViewAsType(source, R.id.tv_hot_rec, "field 'mTvHotRec'", TextView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
    target.mIvHotRecNow = Utils.findRequiredViewAsType(source, R.id.iv_hot_rec_now, "field 'mIvHotRecNow'", ImageView.class);
    target.mIvNewNow = Utils.findRequiredViewAsType(source, R.id.iv_new_now, "field 'mIvNewNow'", ImageView.class);
    target.mTvTitleDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_title_download_num, "field 'mTvTitleDownloadNum'", TextView.class);
    // The search bar container is clickable as a whole through its LinearLayout rather than
    // through a child widget.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onClick'");
    target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHomeTopEntranceView = Utils.findRequiredViewAsType(source, R.id.collection_entrance, "field 'mHomeTopEntranceView'", HomeTopEntranceView.class);
    target.mScrollviewEntrance = Utils.findRequiredViewAsType(source, R.id.scrollview_entrance, "field 'mScrollviewEntrance'", HorizontalScrollView.class);
    target.mViewScrollIndicator = Utils.findRequiredViewAsType(source, R.id.view_scroll_indicator, "field 'mViewScrollIndicator'", ScrollIndicator.class);
    target.mTvSearchHotKey = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_key, "field 'mTvSearchHotKey'", TextView.class);
    // Bound as a FrameLayout; it is separate from mViewTitleDownload, and only this container
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_download, "field 'mLayoutTitleDownload' and method 'onClick'");
    target.mLayoutTitleDownload = Utils.castView(view, R.id.layout_title_download, "field 'mLayoutTitleDownload'", FrameLayout.class);
    titleDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutWelfareGamesTitle = Utils.findRequiredViewAsType(source, R.id.layout_welfare_games_title, "field 'mLayoutWelfareGamesTitle'", LinearLayout.class);
    target.mTvWelfareGamesTitle = Utils.findRequiredViewAsType(source, R.id.tv_welfare_games_title, "field 'mTvWelfareGamesTitle'", TextView.class);
    target.mViewCollectionRec = Utils.findRequiredViewAsType(source, R.id.view_collection_rec, "field 'mViewCollectionRec'", HomeHeadRecGameHView.class);
    target.mTvRecAppName = Utils.findRequiredViewAsType(source, R.id.tv_rec_app_name, "field 'mTvRecAppName'", TextView.class);
    target.mTvRecAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_rec_app_info, "field 'mTvRecAppInfo'", TextView.class);
    target.mTvRecIntro = Utils.findRequiredViewAsType(source, R.id.tv_rec_intro, "field 'mTvRecIntro'", TextView.class);
    target.mBtnRecMagic = Utils.findRequiredViewAsType(source, R.id.btn_rec_magic, "field 'mBtnRecMagic'", BigMagicButton.class);
    // The button is cast to AlphaButton from the sdk widget package, while the neighbouring
    // mBtnRecMagic is bound without any click handling.
    view = Utils.findRequiredView(source, R.id.btn_rec_try, "field 'mBtnRecTry' and method 'onClick'");
    target.mBtnRecTry = Utils.castView(view, R.id.btn_rec_try, "field 'mBtnRecTry'", AlphaButton.class);
    recTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvRecAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_rec_app_icon, "field 'mIvRecAppIcon'", ImageView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    // A CardView bound as clickable; like the other seven, its clicks end up in the same fragment
    // onClick.
    view = Utils.findRequiredView(source, R.id.layout_rec_game, "field 'mLayoutRecGame' and method 'onClick'");
    target.mLayoutRecGame = Utils.castView(view, R.id.layout_rec_game, "field 'mLayoutRecGame'", CardView.class);
    recGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses the project's scroll-controllable refresh layout, so the layout file has to declare
    // that subclass or castView inside the lookup fails.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CanControlScrollSwipeRefreshLayout.class);
    target.mBgBanner = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'mBgBanner'", BgBanner.class);
    target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", FitGridRelativeLayout.class);
    target.mViewRedDotNew = Utils.findRequiredView(source, R.id.view_red_dot_new, "field 'mViewRedDotNew'");
    target.mVfFlipper = Utils.findRequiredViewAsType(source, R.id.vf_flipper, "field 'mVfFlipper'", ViewFlipper.class);
    target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'mLayoutMessage'", RelativeLayout.class);
    // These three lookups and mStickynavlayout on the next lines bind the parts of the sticky
    // navigation layout as separate fields, each with its own expected type.
    target.mIdStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'", LinearLayout.class);
    target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", LinearLayout.class);
    target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", FrameLayout.class);
    target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
    target.mRlRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'mRlRootContainer'", RelativeLayout.class);
    // Bound as a RelativeLayout container; the icon and text inside it are bound separately above
    // as mIvHotRec and mTvHotRec.
    view = Utils.findRequiredView(source, R.id.btn_hot_rec, "field 'mBtnHotRec' and method 'onClick'");
    target.mBtnHotRec = Utils.castView(view, R.id.btn_hot_rec, "field 'mBtnHotRec'", RelativeLayout.class);
    hotRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the hot-rec button, with mIvNew and mTvNew bound separately earlier.
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'mBtnNew' and method 'onClick'");
    target.mBtnNew = Utils.castView(view, R.id.btn_new, "field 'mBtnNew'", RelativeLayout.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mViewCover'");
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mSmallBannerLayout = Utils.findRequiredViewAsType(source, R.id.view_small_bannerlayout, "field 'mSmallBannerLayout'", SmallBannerLayout.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    target.mRlHomeMainTab = Utils.findRequiredViewAsType(source, R.id.rl_home_main_tab, "field 'mRlHomeMainTab'", RelativeLayout.class);
    target.mLineHotRec = Utils.findRequiredView(source, R.id.line_hot_rec, "field 'mLineHotRec'");
    target.mLayoutTitleHotRec = Utils.findRequiredViewAsType(source, R.id.layout_title_hot_rec, "field 'mLayoutTitleHotRec'", LinearLayout.class);
    // Last lookup; an exception anywhere earlier leaves the fields and listeners already assigned
    // in place, because nothing is rolled back.
    target.mTvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'mTvTitleVideo'", TextView.class);
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version so the fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the fragment's fields are nulled
    // through the local reference.
    HomeMainFragment target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once
    // per construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so stale views can
    // be collected after the fragment's view is destroyed while the fragment itself lives on.
    target.mViewStatus = null;
    target.mLayoutTitleBar = null;
    target.mViewTitleDownload = null;
    target.mViewTitleAutoDownload = null;
    target.mViewTitleService = null;
    target.mViewBgBannerBar = null;
    target.mTvRecOneTitle = null;
    target.mTvRecOneBtnFlag = null;
    target.mIvHotRec = null;
    target.mTvHotRec = null;
    target.mIvNew = null;
    target.mTvNew = null;
    target.mIvHotRecNow = null;
    target.mIvNewNow = null;
    target.mTvTitleDownloadNum = null;
    target.mLayoutSearch = null;
    target.mHomeTopEntranceView = null;
    target.mScrollviewEntrance = null;
    target.mViewScrollIndicator = null;
    target.mTvSearchHotKey = null;
    target.mLayoutTitleDownload = null;
    target.mLayoutWelfareGamesTitle = null;
    target.mTvWelfareGamesTitle = null;
    target.mViewCollectionRec = null;
    target.mTvRecAppName = null;
    target.mTvRecAppInfo = null;
    target.mTvRecIntro = null;
    target.mBtnRecMagic = null;
    target.mBtnRecTry = null;
    target.mIvRecAppIcon = null;
    target.mTagsLayout = null;
    target.mLayoutRecGame = null;
    target.mSwipeRefreshLayout = null;
    target.mBgBanner = null;
    target.mLayoutBanner = null;
    target.mViewRedDotNew = null;
    target.mVfFlipper = null;
    target.mLayoutMessage = null;
    target.mIdStickynavlayoutTopview = null;
    target.mIdStickynavlayoutIndicator = null;
    target.mIdStickynavlayoutViewgroup = null;
    target.mStickynavlayout = null;
    target.mRlRootContainer = null;
    target.mBtnHotRec = null;
    target.mBtnNew = null;
    target.mViewCover = null;
    target.mIvArrow = null;
    target.mSmallBannerLayout = null;
    target.mTvSuffixTag = null;
    target.mRlHomeMainTab = null;
    target.mLineHotRec = null;
    target.mLayoutTitleHotRec = null;
    target.mTvTitleVideo = null;

    // Each anonymous listener captures the fragment through the final constructor parameter;
    // clearing it stops a view that outlives the binding from keeping the fragment reachable or
    // calling onClick on it.
    autoDownloadView.setOnClickListener(null);
    autoDownloadView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    titleDownloadView.setOnClickListener(null);
    titleDownloadView = null;
    recTryView.setOnClickListener(null);
    recTryView = null;
    recGameView.setOnClickListener(null);
    recGameView = null;
    hotRecView.setOnClickListener(null);
    hotRecView = null;
    // Last of the eight pairs; any new clickable binding added to the constructor needs a matching
    // pair here or its listener keeps the fragment reachable.
    newView.setOnClickListener(null);
    newView = null;
  }
}
