/*
 * Looks up ChuanQiOpenServerActivity's views in the source view, stores them in the activity's
 * fields, and then wires seven views to its single onViewClick handler through debounced
 * listeners. unbind undoes both steps. It may run only once for each binding, because a second
 * call finds target already null and throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds ChuanQiOpenServerActivity's views and sends the taps on back, the three tabs and the
 * search views to its onViewClick.
 */
public class ChuanQiOpenServerActivity_ViewBinding implements Unbinder {
  public ChuanQiOpenServerActivity target;
  public View[] clickViews;

  @UiThread
  public ChuanQiOpenServerActivity_ViewBinding(final ChuanQiOpenServerActivity target, View source) {
    this.target = target;
    target.mTvNewestTime = Utils.findRequiredViewAsType(source, R.id.tv_newest_time, "field 'mTvNewestTime'", TextView.class);
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mBtnToday = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'mBtnToday'", Button.class);
    target.mBtnFuture = Utils.findRequiredViewAsType(source, R.id.btn_future, "field 'mBtnFuture'", Button.class);
    target.mBtnHistory = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'mBtnHistory'", Button.class);
    target.mLayoutNewestTime = Utils.findRequiredView(source, R.id.layout_newest_time, "field 'mLayoutNewestTime'");
    // The three tab buttons and the keyword field are also bound as fields above, so they are
    // fetched twice. Because onViewClick receives only the tapped view, it has to tell these seven
    // apart by their ids.
    int[] ids = {R.id.btn_back, R.id.btn_today, R.id.btn_future, R.id.btn_history, R.id.layout_search, R.id.et_keyword, R.id.tv_search};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClick'");
      // DebouncingOnClickListener lets one tap through and ignores further debounced taps until it
      // enables clicks again on the next pass of the main thread.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuanQiOpenServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewestTime = null;
    target.mEtKeyword = null;
    target.mBtnToday = null;
    target.mBtnFuture = null;
    target.mBtnHistory = null;
    target.mLayoutNewestTime = null;
    // Listeners are removed before the array is dropped, so no tap reaches the activity after
    // unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
