/*
 * Binds the video screen's tab strip, pager, title layout, back button and danmu button into the
 * activity's fields. Only the danmu button gets a click listener, which passes through a
 * debouncing listener to the activity's onClick. unbind clears every field, detaches that
 * listener, and throws if called again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WhiteTransprantTab;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 游戏视频界面
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  public VideoListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  public View danmuView;

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'mViewTab'", WhiteTransprantTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mBtnTitlebarBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", AlphaImageView.class);
    // The message names both the field and the click method, because both depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_danmu, "field 'mBtnDanmu' and method 'onClick'");
    target.mBtnDanmu = Utils.castView(view, R.id.btn_danmu, "field 'mBtnDanmu'", AlphaImageView.class);
    danmuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not flip the danmu
    // state twice.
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
    VideoListActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTab = null;
    target.mViewPager = null;
    target.mLayoutTitle = null;
    target.mBtnTitlebarBack = null;
    target.mBtnDanmu = null;

    // Removing the listener stops clicks from reaching an activity whose fields are now null.
    danmuView.setOnClickListener(null);
    danmuView = null;
  }
}
