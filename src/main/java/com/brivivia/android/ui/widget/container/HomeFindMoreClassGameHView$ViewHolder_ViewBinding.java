/*
 * Fills the banner layout and banner image fields of a HomeFindMoreClassGameHView.ViewHolder from
 * its item view and clears them on unbind.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.Utils;

public class HomeFindMoreClassGameHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeFindMoreClassGameHView.ViewHolder target;

  @UiThread
  public HomeFindMoreClassGameHView$ViewHolder_ViewBinding(
      HomeFindMoreClassGameHView.ViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that view, rather than failing.
    target.mLayoutBanner = Utils.findOptionalViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", AutoFitLayout.class);
    target.mIvBanner = Utils.findOptionalViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFindMoreClassGameHView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw the exception above.
    this.target = null;

    target.mLayoutBanner = null;
    target.mIvBanner = null;
  }
}
