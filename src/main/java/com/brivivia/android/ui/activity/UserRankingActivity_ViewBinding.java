/*
 * Finds the ranking screen's question icon, page indicator and view pager in the given root view
 * and stores them in the activity's fields. Clicks on the icon reach the activity's onViewClick
 * through a debouncing listener. unbind reverses the binding: it clears the fields, detaches the
 * click listener, and throws if it is called a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 排行榜
 */
public class UserRankingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks bindings that were already cleared.
   */
  public UserRankingActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  public View titleQuestionView;

  @UiThread
  public UserRankingActivity_ViewBinding(final UserRankingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_title_question,
        "field 'mIvTitleQuestion' and method 'onViewClick'");
    target.mIvTitleQuestion = Utils.castView(view, R.id.iv_title_question,
        "field 'mIvTitleQuestion'", AlphaImageView.class);
    titleQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source,
        R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'",
        SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source,
        R.id.view_pager, "field 'mViewPager'",
        ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRankingActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleQuestion = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;

    titleQuestionView.setOnClickListener(null);
    titleQuestionView = null;
  }
}
