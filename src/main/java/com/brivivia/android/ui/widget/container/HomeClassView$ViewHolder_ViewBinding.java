/*
 * Fills the name text and class layout fields of a HomeClassView.ViewHolder from its item view and
 * clears them on unbind, which may run only once.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HomeClassView$ViewHolder_ViewBinding implements Unbinder {
  public HomeClassView.ViewHolder target;

  @UiThread
  public HomeClassView$ViewHolder_ViewBinding(HomeClassView.ViewHolder target, View source) {
    this.target = target;

    // These are optional lookups, so a view missing from the layout leaves its field null rather
    // than failing the bind.
    target.mTvClassName = Utils.findOptionalViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mLayoutClass = Utils.findOptionalViewAsType(source, R.id.layout_class, "field 'mLayoutClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mLayoutClass = null;
  }
}
