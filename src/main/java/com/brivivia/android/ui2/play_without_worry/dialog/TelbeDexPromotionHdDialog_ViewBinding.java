/*
 * Connects the dialog's layout views to its fields and routes clicks on the image, the close
 * button and the reminder text to the dialog's onClick. The constructor looks up each view in the
 * given source view and fails if one is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners later. unbind clears every field and
 * listener and may run only once.
 */
package com.brivivia.android.ui2.play_without_worry.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelbeDexPromotionHdDialog_ViewBinding implements Unbinder {
  public TelbeDexPromotionHdDialog target;

  public View imageClickView;

  public View closeView;

  public View noRemindView;

  @UiThread
  public TelbeDexPromotionHdDialog_ViewBinding(TelbeDexPromotionHdDialog target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is absent; the same view is
    // then cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageClickView = view;
    // The debouncing wrapper ignores further clicks until the main thread has handled the current
    // one, so a double tap cannot dismiss or jump twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBoxNoRemind = Utils.findRequiredViewAsType(source, R.id.ppx_cb_no_remind, "field 'mCheckBoxNoRemind'", CheckBox.class);
    target.mLayoutNoRemind = Utils.findRequiredViewAsType(source, R.id.layout_no_remind, "field 'mLayoutNoRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ppx_tv_no_remind, "field 'mTvNoRemind' and method 'onClick'");
    target.mTvNoRemind = Utils.castView(view, R.id.ppx_tv_no_remind, "field 'mTvNoRemind'", TextView.class);
    noRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelbeDexPromotionHdDialog target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvClose = null;
    target.mCheckBoxNoRemind = null;
    target.mLayoutNoRemind = null;
    target.mTvNoRemind = null;
    target.mFrameLayoutBase = null;

    // Listeners are detached from the kept views so they no longer refer to the dialog.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    noRemindView.setOnClickListener(null);
    noRemindView = null;
  }
}
