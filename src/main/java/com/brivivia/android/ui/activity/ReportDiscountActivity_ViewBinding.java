/*
 * Connects ReportDiscountActivity's annotated fields and its click handler to views found under a
 * source view, and undoes this in unbind. Seven fields use optional lookups and may be left null.
 * The submit button and the service layout are required lookups, and both send clicks to
 * onViewClicked through debouncing listeners. Those two views are held in fields so that unbind
 * can remove their listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportDiscountActivity_ViewBinding implements Unbinder {
  public ReportDiscountActivity target;

  public View viewSubmit;

  public View viewService;

  @UiThread
  public ReportDiscountActivity_ViewBinding(final ReportDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups give null rather than failing when the layout lacks the id.
    target.mEtAppName = Utils.findOptionalViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
    target.mEtAccount = Utils.findOptionalViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPlatform = Utils.findOptionalViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
    target.mEtUrl = Utils.findOptionalViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    target.mEtDiscount = Utils.findOptionalViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
    target.mEtContact = Utils.findOptionalViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A required lookup; it fails here when the layout has no submit button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    viewSubmit = view;
    // Debouncing drops rapid repeat taps, which helps keep a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    viewService = view;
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
    ReportDiscountActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAppName = null;
    target.mEtAccount = null;
    target.mEtPlatform = null;
    target.mEtUrl = null;
    target.mEtDiscount = null;
    target.mEtContact = null;
    target.mRecyclerView = null;
    target.mBtnSubmit = null;

    // Removing the listeners keeps the views from holding references to the finished activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
