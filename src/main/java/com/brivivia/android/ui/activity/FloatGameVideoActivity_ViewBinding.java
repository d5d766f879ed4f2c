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

import app.binder.DebouncingClickListener;
import app.binder.ViewFinder;

/**
 * Fills the activity's view fields from the layout and wires the back and app info clicks to
 * onViewClicked.
 */
public class FloatGameVideoActivity_ViewBinding implements Unbinder {
  public FloatGameVideoActivity target;

  public View backView;

  public View appInfoView;

  @UiThread
  public FloatGameVideoActivity_ViewBinding(final FloatGameVideoActivity target, View source) {
    this.target = target;

    View view;
    // These are the fields initView reads. Each id must exist in the layout with a view of the
    // given type.
    target.mViewVideo = ViewFinder.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
    target.mBigMagicBtn = ViewFinder.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
    target.mIvAppIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = ViewFinder.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = ViewFinder.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mLayoutIcon = ViewFinder.findRequiredViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
    target.mTagInfosLayout = ViewFinder.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
    target.mTvGameName = ViewFinder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutGameName = ViewFinder.findRequiredViewAsType(source, R.id.layout_game_name, "field 'mLayoutGameName'", LinearLayout.class);
    target.mTvClass = ViewFinder.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvFileSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTagsLayout = ViewFinder.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvWelfareTips = ViewFinder.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    // Views that need both a field and a click handler are found once and cast. They are also kept
    // locally so unbind can remove the listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_app_info, "field 'mLayoutAppInfo' and method 'onViewClicked'");
    target.mLayoutAppInfo = ViewFinder.castView(view, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
    appInfoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target has been nulled.
    FloatGameVideoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout views.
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

    // Detaching the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    appInfoView.setOnClickListener(null);
    appInfoView = null;
  }
}
