/*
 * Wires the four tappable areas of SubmitTransferGameActivity (the submit button, the outgoing
 * game row, the outgoing account row and the plan row) to its onViewClicked. No view fields are
 * set, since the activity reads its views through its own view binding. Each listener is debounced
 * and passes the tapped view on, so the activity's switch tells them apart by id. unbind removes
 * all four listeners and drops the activity reference.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitTransferGameActivity_ViewBinding implements Unbinder {
  public SubmitTransferGameActivity target;

  /**
   * Kept only so unbind can detach the listeners; these views are not assigned into the activity.
   */
  public View viewBtnSubmit;

  public View viewLayoutExitGame;

  public View viewLayoutExitChlAccount;

  public View viewLayoutScheme;

  @UiThread
  public SubmitTransferGameActivity_ViewBinding(final SubmitTransferGameActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, so a missing row fails at bind time rather than on tap.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit_game, "method 'onViewClicked'");
    viewLayoutExitGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit_chl_account, "method 'onViewClicked'");
    viewLayoutExitChlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scheme, "method 'onViewClicked'");
    viewLayoutScheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind; the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLayoutExitGame.setOnClickListener(null);
    viewLayoutExitGame = null;
    viewLayoutExitChlAccount.setOnClickListener(null);
    viewLayoutExitChlAccount = null;
    viewLayoutScheme.setOnClickListener(null);
    viewLayoutScheme = null;
  }
}
