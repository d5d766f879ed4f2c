/*
 * Fills SubmitStrategyActivity's grid, title, body and submit-button fields from the inflated
 * layout and sends submit clicks to its onViewClicked. All lookups happen in the constructor, so
 * the activity may use these fields only after binding. unbind clears the fields and the one click
 * listener, and a second unbind throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitStrategyActivity_ViewBinding implements Unbinder {
  public SubmitStrategyActivity target;

  public View viewTvTitleTextSubmit;

  @UiThread
  public SubmitStrategyActivity_ViewBinding(final SubmitStrategyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so a layout
    // mismatch fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    viewTvTitleTextSubmit = view;
    // Debounced listener, so rapid repeat taps on submit are collapsed before reaching
    // onViewClicked.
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
    SubmitStrategyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvTitleTextSubmit = null;

    viewTvTitleTextSubmit.setOnClickListener(null);
    viewTvTitleTextSubmit = null;
  }
}
