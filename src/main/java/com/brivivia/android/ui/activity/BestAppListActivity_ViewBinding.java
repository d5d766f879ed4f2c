/*
 * Connects a BestAppListActivity to its layout. The constructor finds six views in the given root
 * by id and stores them in the activity's fields. It also gives the delete icon a debounced click
 * listener that forwards to the activity's onClick. unbind reverses this by clearing those fields
 * and removing the listener, and it may run only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BestAppListActivity_ViewBinding implements Unbinder {
  public BestAppListActivity target;

  /**
   * Keeps its own reference to the delete icon, so unbind can still remove the listener after the
   * activity's fields are cleared.
   */
  public View ivDeleteView;

  @UiThread
  public BestAppListActivity_ViewBinding(final BestAppListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mViewDivider = view;
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // Found first as a plain View so the same instance gets the click listener and, after castView
    // checks its type, is stored in mIvDelete.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestAppListActivity target = this.target;
    // A second call finds target already null and throws, instead of setting fields on a null
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mViewDivider = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
    target.mIvDelete = null;
    target.mEtKeyword = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
