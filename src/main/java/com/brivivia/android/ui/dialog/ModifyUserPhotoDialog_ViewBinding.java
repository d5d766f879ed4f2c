/*
 * Attaches debouncing click listeners to the take-photo, album and cancel views, each forwarding
 * to the dialog's onClick. Each view is kept so that unbind can remove its listener.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyUserPhotoDialog_ViewBinding implements Unbinder {
  public ModifyUserPhotoDialog target;

  public View takePhotoView;

  public View albumView;

  public View cancelView;

  @UiThread
  public ModifyUserPhotoDialog_ViewBinding(ModifyUserPhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.app_tv_take_photo, "method 'onClick'");
    takePhotoView = view;
    // The forwarded view is the one tapped, which onClick uses to choose the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
    cancelView = view;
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
    // A second unbind throws here. The first one clears target, then each stored view's listener
    // and reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
