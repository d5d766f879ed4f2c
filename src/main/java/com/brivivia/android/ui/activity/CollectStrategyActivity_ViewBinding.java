/*
 * Connects CollectStrategyActivity to its layout for ButterKnife. The constructor finds each
 * required view by id and assigns it, type-checked, to the activity's field. Clicks on the
 * show-tips view go to the activity's onClick through a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind reverses this once, clearing the fields and the listener, and throws
 * if called again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectStrategyActivity_ViewBinding implements Unbinder {
  public CollectStrategyActivity target;

  /**
   * Held only so that unbind can remove the click listener from the show-tips view.
   */
  public View layoutShowTipsView;

  @UiThread
  public CollectStrategyActivity_ViewBinding(final CollectStrategyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or, for the typed lookups, the view
    // has another class, so these ids must stay in the activity's layout.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mCollectionMyGame = Utils.findRequiredViewAsType(source, R.id.collection_my_game, "field 'mCollectionMyGame'", CollectStrategyMyGameHView.class);
    target.mCollectionRecGame = Utils.findRequiredViewAsType(source, R.id.collection_rec_game, "field 'mCollectionRecGame'", CollectStrategyRecGameVView.class);
    target.mLayoutMyGameEmpty = Utils.findRequiredViewAsType(source, R.id.layout_my_game_empty, "field 'mLayoutMyGameEmpty'", LinearLayout.class);
    target.mLayoutRecGame = Utils.findRequiredViewAsType(source, R.id.layout_rec_game, "field 'mLayoutRecGame'", LinearLayout.class);
    target.mTvAwardTips = Utils.findRequiredViewAsType(source, R.id.tv_award_tips, "field 'mTvAwardTips'", TextView.class);
    // The tips view is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.layout_show_tips, "field 'mLayoutShowTips' and method 'onClick'");
    target.mLayoutShowTips = Utils.castView(view, R.id.layout_show_tips, "field 'mLayoutShowTips'", AlphaLinearLaoyut.class);
    layoutShowTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectStrategyActivity target = this.target;
    // A second unbind throws, because target is cleared here before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mViewContent = null;
    target.mCollectionMyGame = null;
    target.mCollectionRecGame = null;
    target.mLayoutMyGameEmpty = null;
    target.mLayoutRecGame = null;
    target.mTvAwardTips = null;
    target.mLayoutShowTips = null;

    // Removing the listener drops its captured reference to the activity.
    layoutShowTipsView.setOnClickListener(null);
    layoutShowTipsView = null;
  }
}
