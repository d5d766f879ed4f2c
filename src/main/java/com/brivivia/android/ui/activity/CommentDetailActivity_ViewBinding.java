/*
 * Binds the comment detail layout to CommentDetailActivity. The constructor looks up the required
 * views by id and writes them into the activity's fields. It also routes clicks on the comment
 * text, praise button and input row to activity.onClick. unbind reverses all of this and may be
 * called only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  /**
   * These are kept as its own references to the three clickable views, so unbind can detach their
   * listeners after the activity fields are cleared.
   */
  public View commentView;
  public View praiseView;
  public View inputView;

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity activity,
      View view) {
    this.target = activity;

    View tv_comment = Utils.findRequiredView(view, R.id.tv_comment,
        "field 'mTvComment' and method 'onClick'");
    activity.mTvComment = Utils.castView(tv_comment, R.id.tv_comment,
        "field 'mTvComment'", TextView.class);
    this.commentView = tv_comment;

    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    commentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });

    View btn_praise = Utils.findRequiredView(view, R.id.btn_praise,
        "field 'mBtnPraise' and method 'onClick'");
    activity.mBtnPraise = Utils.castView(btn_praise, R.id.btn_praise,
        "field 'mBtnPraise'", AlphaButton.class);
    this.praiseView = btn_praise;
    praiseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });

    // The praise count has no click handler, so it is only stored on the activity and not kept
    // here.
    activity.mTvPraiseNum = Utils.findRequiredViewAsType(view, R.id.tv_praise_num,
        "field 'mTvPraiseNum'", TextView.class);

    View ll_input_comment = Utils.findRequiredView(view, R.id.ll_input_comment,
        "field 'mLayoutInputComment' and method 'onClick'");
    activity.mLayoutInputComment = Utils.castView(ll_input_comment, R.id.ll_input_comment,
        "field 'mLayoutInputComment'", LinearLayout.class);
    this.inputView = ll_input_comment;
    inputView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvComment = null;
    target.mBtnPraise = null;
    target.mTvPraiseNum = null;
    target.mLayoutInputComment = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    commentView.setOnClickListener(null);
    commentView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
