/*
 * Looks up HighScoreMustPlayActivity's views in a source view and stores them in the activity's
 * fields. It sets no listeners, so unbind only nulls the fields, and it throws if called a second
 * time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

/**
 * Binds HighScoreMustPlayActivity's views.
 */
public class HighScoreMustPlayActivity_ViewBinding implements Unbinder {
  public HighScoreMustPlayActivity target;

  @UiThread
  public HighScoreMustPlayActivity_ViewBinding(HighScoreMustPlayActivity target, View source) {
    this.target = target;
    // The view at view_scroll must be a StateListenerNestedScrollView, or the type check fails; a
    // plain NestedScrollView with this id would not pass.
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", StateListenerNestedScrollView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvEditorDesc = Utils.findRequiredViewAsType(source, R.id.tv_editor_desc, "field 'mTvEditorDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    // mViewStatus is fetched with findRequiredView and is not cast, so a view of any type with
    // this id is accepted. The lookup fails only if the id is missing.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HighScoreMustPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeat call hits the check above
    // instead of clearing everything twice.
    this.target = null;

    target.mViewScroll = null;
    target.mIvBanner = null;
    target.mTvEditorDesc = null;
    target.mRecyclerView = null;
    target.mViewContent = null;
    target.mLayoutTitle = null;
    target.mViewStatus = null;
  }
}
