/*
 * Wires VideoCommentDialog's close button and comment area. Each view is looked up in the source
 * view, stored both in the dialog's field and in a local field, and given a debounced listener
 * that calls the dialog's onClick. unbind clears both sets of fields and the listeners, and can
 * run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCommentDialog_ViewBinding implements Unbinder {
  public VideoCommentDialog target;

  public View viewTitleClose;

  public View viewLayoutComment;

  @UiThread
  public VideoCommentDialog_ViewBinding(VideoCommentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and puts the description
    // string in that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_close, "field 'mIvTitleClose' and method 'onClick'");
    target.mIvTitleClose = Utils.castView(view, R.id.iv_title_close, "field 'mIvTitleClose'", AlphaImageView.class);
    viewTitleClose = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // click it ignores further clicks until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
    target.mLayoutComment = Utils.castView(view, R.id.layout_comment, "field 'mLayoutComment'", AlphaLinearLaoyut.class);
    viewLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleClose = null;
    target.mLayoutComment = null;

    viewTitleClose.setOnClickListener(null);
    viewTitleClose = null;
    viewLayoutComment.setOnClickListener(null);
    viewLayoutComment = null;
  }
}
