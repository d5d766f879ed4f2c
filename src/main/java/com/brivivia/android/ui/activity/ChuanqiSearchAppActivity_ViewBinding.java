/*
 * Connects ChuanqiSearchAppActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id and assigns it, type-checked, to the activity's field. It routes clicks on
 * the search, delete, clear-history and back views to the activity's onClick. Each listener is a
 * DebouncingOnClickListener, which drops a click that comes too soon after another. unbind undoes
 * all of this once, clearing the fields and the listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChuanqiSearchAppActivity_ViewBinding implements Unbinder {
  public ChuanqiSearchAppActivity target;

  /**
   * The four clickable views are held so that unbind can detach their listeners.
   */
  public View searchView;

  public View deleteView;

  public View clearHistoryView;

  public View backView;

  @UiThread
  public ChuanqiSearchAppActivity_ViewBinding(final ChuanqiSearchAppActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from the layout or the view has another
    // class, so dropping one of these ids from the layout breaks binding on startup.
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'mIvClearHistory' and method 'onClick'");
    target.mIvClearHistory = view;
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHistoryKeys = Utils.findRequiredViewAsType(source, R.id.layout_history_keys, "field 'mLayoutHistoryKeys'", TagInfosChuanQiFlowLayout.class);
    // The back button is bound for clicks only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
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
    ChuanqiSearchAppActivity target = this.target;
    // Binding can be released only once: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mTvSearch = null;
    target.mIvDelete = null;
    target.mLayoutHistory = null;
    target.mIvClearHistory = null;
    target.mLayoutHistoryKeys = null;

    // The listeners capture target, so detaching them drops their references to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
