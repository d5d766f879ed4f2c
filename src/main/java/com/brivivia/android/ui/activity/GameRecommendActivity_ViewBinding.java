/*
 * Wires GameRecommendActivity's annotated fields to the views in the source view, looked up by ID.
 * It also sends clicks on the exchange-code link and the game-detail area to the activity's
 * onClick. ButterKnife's findRequiredView and findRequiredViewAsType throw when a view is missing
 * or has the wrong type; the description strings name the field or method in that error. unbind
 * clears every field and detaches both listeners, and it may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameRecommendActivity_ViewBinding implements Unbinder {
  public GameRecommendActivity target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  public View tvLookExchangeCodeView;

  public View layoutGameDetailView;

  @UiThread
  public GameRecommendActivity_ViewBinding(final GameRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
    target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mIvVideoImg'", ImageView.class);
    target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag, "field 'mRvGift'", RecyclerView.class);
    target.mBtnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'mBtnReceive'", PercentMagicButton.class);
    // This one lookup serves both the field and the onClick binding, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_look_exchange_code, "field 'mTvLookExchangeCode' and method 'onClick'");
    target.mTvLookExchangeCode = Utils.castView(view, R.id.tv_look_exchange_code, "field 'mTvLookExchangeCode'", TextView.class);
    tvLookExchangeCodeView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so onClick runs once for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mLayoutRecommendGame = Utils.findRequiredView(source, R.id.layout_recommend_game, "field 'mLayoutRecommendGame'");
    target.mRvApp = Utils.findRequiredViewAsType(source, R.id.rv_recommend_game, "field 'mRvApp'", RecyclerView.class);
    // The game-detail area has only a click binding and no field, so this reference is the only
    // handle on it.
    view = Utils.findRequiredView(source, R.id.layout_game_detail, "method 'onClick'");
    layoutGameDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mIvAppIcon = null;
    target.mTvScore = null;
    target.mTvGameName = null;
    target.mTvDesc = null;
    target.mTvFileSize = null;
    target.mTagsLayout = null;
    target.mViewVideo = null;
    target.mIvVideoImg = null;
    target.mRvGift = null;
    target.mBtnReceive = null;
    target.mTvLookExchangeCode = null;
    target.mLayoutRecommendGame = null;
    target.mRvApp = null;

    // Detaching the listeners stops the clicks from reaching the activity once the binding is
    // cleared.
    tvLookExchangeCodeView.setOnClickListener(null);
    tvLookExchangeCodeView = null;
    layoutGameDetailView.setOnClickListener(null);
    layoutGameDetailView = null;
  }
}
