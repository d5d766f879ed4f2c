/*
 * Binds the ID-card upload screen's seven views to fields on UploadIdcardActivity. It routes
 * clicks on the head area, back area and upload button to onViewClicked through debouncing
 * listeners. Each clickable view is also kept in a field of the binding, so unbind can remove its
 * listener after clearing the activity's fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class UploadIdcardActivity_ViewBinding implements Unbinder {
  public UploadIdcardActivity target;

  /**
   * Kept only so unbind can detach its click listener; the same applies to the next two fields.
   */
  public View headLayoutView;

  public View backLayoutView;

  public View uploadButtonView;

  @UiThread
  public UploadIdcardActivity_ViewBinding(UploadIdcardActivity target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    View headLayoutView;
    // The description names both the field and the handler, and it appears in the exception thrown
    // when the id is missing.
    headLayoutView = Utils.findRequiredView(source, R.id.layout_head, "field 'mLayoutHead' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and fails with the same field
    // description if the type does not match.
    target.mLayoutHead = Utils.castView(headLayoutView, R.id.layout_head, "field 'mLayoutHead'", RelativeLayout.class);
    this.headLayoutView = headLayoutView;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked.
    headLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View backLayoutView;
    backLayoutView = Utils.findRequiredView(source, R.id.layout_back, "field 'mLayoutBack' and method 'onViewClicked'");
    target.mLayoutBack = Utils.castView(backLayoutView, R.id.layout_back, "field 'mLayoutBack'", RelativeLayout.class);
    this.backLayoutView = backLayoutView;
    backLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View uploadButtonView;
    uploadButtonView = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(uploadButtonView, R.id.btn_upload, "field 'mBtnUpload'", AlphaButton.class);
    this.uploadButtonView = uploadButtonView;
    // Same pattern for the upload button: repeat taps are filtered before the activity sends
    // another upload.
    uploadButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHeadTips = Utils.findRequiredViewAsType(source, R.id.tv_head_tips, "field 'mTvHeadTips'", TextView.class);
    target.mTvBackTips = Utils.findRequiredViewAsType(source, R.id.tv_back_tips, "field 'mTvBackTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIdcardActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mLayoutHead = null;
    target.mIvBack = null;
    target.mLayoutBack = null;
    target.mBtnUpload = null;
    target.mTvHeadTips = null;
    target.mTvBackTips = null;

    // Removing the listeners stops the views from calling back into the activity once the bindings
    // are cleared.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}
