package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import f.b_2;
import f.c_2;

/**
 * 排行榜
 */
public class UserRankingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  public UserRankingActivity target;

  /**
   * Kept so unbind() can clear the click listener after the target's fields are nulled.
   */
  public View titleQuestionView;

  @UiThread
  public UserRankingActivity_ViewBinding(final UserRankingActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.ViewIds.iv_title_question,
        "field 'mIvTitleQuestion' and method 'onViewClick'");
    target.mIvTitleQuestion = c_2.a(view, R.ViewIds.iv_title_question,
        "field 'mIvTitleQuestion'", AlphaImageView.class);
    titleQuestionView = view;
    // Clicks go to onViewClick with the clicked view, so one handler can tell views apart by id.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSimpleViewPagerIndicator = c_2.c(source,
        R.ViewIds.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'",
        SimpleViewPagerIndicator.class);
    target.mViewPager = c_2.c(source,
        R.ViewIds.view_pager, "field 'mViewPager'",
        ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRankingActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleQuestion = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;

    // Clearing the listener drops this view's reference to the activity.
    titleQuestionView.setOnClickListener(null);
    titleQuestionView = null;
  }
}
