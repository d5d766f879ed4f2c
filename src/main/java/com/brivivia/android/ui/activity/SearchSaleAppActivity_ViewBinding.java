/*
 * Binds SearchSaleAppActivity's back button, search text, keyword box, list container and delete
 * icon from the root view. The three clickable views get debounced listeners that forward to the
 * activity's single onClick, which branches on view id. unbind nulls these fields and removes the
 * listeners, and it throws if called a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchSaleAppActivity_ViewBinding implements Unbinder {
  public SearchSaleAppActivity target;

  /**
   * The saved views let unbind remove listeners after the activity's fields are nulled;
   * viewTvSearch and viewIvDelete do the same for their views.
   */
  public View viewBtnBack;

  public View viewTvSearch;

  public View viewIvDelete;

  @UiThread
  public SearchSaleAppActivity_ViewBinding(final SearchSaleAppActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws, and castView throws if the view is not an
    // ImageButton. Both errors quote the field description.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // Bound as a plain View because the activity declares mLayoutList as View.
    target.mLayoutList = Utils.findRequiredView(source, R.id.layout_list, "field 'mLayoutList'");
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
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
    SearchSaleAppActivity target = this.target;
    // Clearing this.target before anything else makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvSearch = null;
    target.mEtKeyword = null;
    target.mLayoutList = null;
    target.mIvDelete = null;

    // Removing each listener through its saved view drops the click path back into the activity,
    // because the activity's own fields are already null.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
