/*
 * Binds FleaMarketActivity's five clickable views (share, apply record, class type, delete,
 * search) to its onClick, and keeps a reference to each view so unbind can remove the listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The target is held only until unbind. Each view field lets unbind remove its listener.
 */
public class FleaMarketActivity_ViewBinding implements Unbinder {
  public FleaMarketActivity target;

  public View shareView;

  public View applyRecordView;

  public View classTypeView;

  public View deleteView;

  public View searchView;

  @UiThread
  public FleaMarketActivity_ViewBinding(final FleaMarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. A layout that is
    // missing any of the five views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    shareView = view;
    // The debouncing listener drops a second click that arrives while one is still being handled.
    // All five views forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "method 'onClick'");
    applyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_class_type, "method 'onClick'");
    classTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    searchView = view;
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
    // Nulling target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    applyRecordView.setOnClickListener(null);
    applyRecordView = null;
    classTypeView.setOnClickListener(null);
    classTypeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
