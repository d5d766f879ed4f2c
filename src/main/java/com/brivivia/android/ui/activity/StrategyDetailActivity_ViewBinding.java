/*
 * Connects StrategyDetailActivity to its layout. It finds four clickable views and the bottom bar
 * in the source view, casts them into the activity's fields, and forwards debounced clicks on the
 * four to the activity's onClick. It keeps its own references to the clickable views, so unbind
 * can clear both the activity fields and the listeners, and it allows only one unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  public StrategyDetailActivity target;
  /**
   * Raw view references kept here, apart from the activity fields, so unbind can detach the
   * listeners after the activity fields are nulled.
   */
  public View mBtnFavor;
  public View mBtnPraise;
  public View mBtnShare;
  public View mLayoutComment;

  @UiThread
  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the view is missing from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_favor, "field 'mBtnFavor' and method 'onClick'");
    target.mBtnFavor = Utils.castView(view, R.id.btn_favor, "field 'mBtnFavor'", AlphaButton.class);
    mBtnFavor = view;
    // Debouncing drops rapid repeat taps before they reach onClick, so a double tap does not send
    // two favor or praise requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
    target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
    mBtnPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", AlphaButton.class);
    mBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
    target.mLayoutComment = Utils.castView(view, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
    mLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is bound with no click listener, so unbind only nulls its field.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFavor = null;
    target.mBtnPraise = null;
    target.mBtnShare = null;
    target.mLayoutComment = null;
    target.mLayoutBottom = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    mBtnFavor.setOnClickListener(null);
    mBtnFavor = null;
    mBtnPraise.setOnClickListener(null);
    mBtnPraise = null;
    mBtnShare.setOnClickListener(null);
    mBtnShare = null;
    mLayoutComment.setOnClickListener(null);
    mLayoutComment = null;
  }
}
