/*
 * Connects a BindBankCardActivity to its views. The constructor finds fourteen views in the root
 * by id and casts them into the activity's fields. It gives five clickable views debounced
 * listeners that all forward to onViewClicked, which tells them apart by id. layout_upload_idcard
 * gets only a listener and has no field. unbind clears the fourteen fields, removes the five
 * listeners and throws if it is called a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  public BindBankCardActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove the listeners without relying on
   * the activity's fields.
   */
  public View appLayoutBankcardView;

  public View btnBindView;

  public View tvRegionView;

  public View tvGetCodeView;

  public View layoutUploadIdcardView;

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The required lookup throws an error naming the field and method when the layout lacks this
    // id, so a missing view fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard' and method 'onViewClicked'");
    target.mAppLayoutBankcard = Utils.castView(view, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard'", LinearLayout.class);
    appLayoutBankcardView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
    target.mEtCardNum2 = Utils.findRequiredViewAsType(source, R.id.et_card_num2, "field 'mEtCardNum2'", EditText.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", TextView.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'mTvRegion' and method 'onViewClicked'");
    target.mTvRegion = Utils.castView(view, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // Only a listener is needed here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_upload_idcard, "method 'onViewClicked'");
    layoutUploadIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Binding is single-use: a second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mAppLayoutBankcard = null;
    target.mEtCardNum = null;
    target.mEtCardNum2 = null;
    target.mTvPhoneNum = null;
    target.mEtVerifyCode = null;
    target.mBtnBind = null;
    target.mTvBankName = null;
    target.mTvRegion = null;
    target.mTvGetCode = null;
    target.mScrollview = null;
    target.mLayoutContent = null;
    target.mEtIdcard = null;
    target.mTvState = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from keeping it
    // alive after unbind.
    appLayoutBankcardView.setOnClickListener(null);
    appLayoutBankcardView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    layoutUploadIdcardView.setOnClickListener(null);
    layoutUploadIdcardView = null;
  }
}
