/*
 * Binds the thirteen view fields of FloatGameVideoActivity and routes clicks on the back icon and
 * the app-info row to onViewClicked. Each view is located by id with a required lookup, so a
 * missing view or a view of the wrong type throws at bind time instead of leaving a null field.
 * Views are stored directly on the activity's public fields, so the activity reads them after
 * binding. Only the two clickable views are also kept here, so unbind can remove their listeners.
 * unbind nulls every field it set and may run once only.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FloatGameVideoActivity_ViewBinding implements Unbinder {
  public FloatGameVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View backView;

  public View appInfoView;

  @UiThread
  public FloatGameVideoActivity_ViewBinding(final FloatGameVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the view exists and is of the given class, and throws
    // with the quoted field name otherwise.
    target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
    target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
    target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutGameName = Utils.findRequiredViewAsType(source, R.id.layout_game_name, "field 'mLayoutGameName'", LinearLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    // These two views act as both a field and a click source. They are looked up once, cast into
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_app_info, "field 'mLayoutAppInfo' and method 'onViewClicked'");
    target.mLayoutAppInfo = Utils.castView(view, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
    appInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first, so a second unbind throws, while the
    // activity's fields can still be nulled.
    FloatGameVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind.
    target.mViewVideo = null;
    target.mBigMagicBtn = null;
    target.mIvAppIcon = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mLayoutIcon = null;
    target.mTagInfosLayout = null;
    target.mTvGameName = null;
    target.mLayoutGameName = null;
    target.mTvClass = null;
    target.mTvFileSize = null;
    target.mTagsLayout = null;
    target.mTvWelfareTips = null;
    target.mIvBack = null;
    target.mLayoutAppInfo = null;

    // The listeners are removed after the fields are cleared, using the views kept in this binder.
    backView.setOnClickListener(null);
    backView = null;
    appInfoView.setOnClickListener(null);
    appInfoView = null;
  }
}
