/*
 * Binds SubmitQAActivity's annotated fields to views in the inflated layout. It also routes clicks
 * on the service link and the submit button to the activity's onViewClicked. The constructor does
 * every lookup at once, so the activity's view fields are usable only after it runs. unbind undoes
 * this, clearing the fields and both listeners so the views no longer call back into the activity.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitQAActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent.
   */
  public SubmitQAActivity target;

  public View viewTvService;

  public View viewTvTitleTextSubmit;

  @UiThread
  public SubmitQAActivity_ViewBinding(final SubmitQAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout mismatches show up at bind time.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    viewTvService = view;
    // The debouncing listener collapses rapid repeat taps before calling onViewClicked, and it
    // passes the clicked view through so the switch there can tell the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'mLayoutTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    viewTvTitleTextSubmit = view;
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
    SubmitQAActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtContent = null;
    target.mTvService = null;
    target.mLayoutTips = null;
    target.mTvTitleTextSubmit = null;

    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvTitleTextSubmit.setOnClickListener(null);
    viewTvTitleTextSubmit = null;
  }
}
