/*
 * Connects UserInfoActivity's annotated view fields and click handler to the views under a given
 * root, acting as its Butter Knife Unbinder. The constructor looks up each id, casts the view to
 * the field's type and stores it on the target. The eight row layouts also get a click listener
 * that forwards to target.onClick, and they are kept in fields here so unbind can detach them.
 * unbind clears every field and listener and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  public UserInfoActivity target;

  /**
   * The view fields here are kept only so unbind can remove the click listeners; the same objects
   * are also stored in the target's layout fields.
   */
  public View viewUserHead;

  public View viewUserName;

  public View viewNickName;

  public View viewSyritia;

  public View viewArea;

  public View viewSex;

  public View viewBirthDate;

  public View viewBankcard;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBindBankArrow = Utils.findRequiredViewAsType(source, R.id.iv_bind_bank_arrow, "field 'mIvBindBankArrow'", ImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.app_iv_userhead, "field 'mIvUserHead'", SyritiaUserImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.app_tv_username, "field 'mTvUserName'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.app_tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.app_tv_area, "field 'mTvArea'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.app_tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthDate = Utils.findRequiredViewAsType(source, R.id.app_tv_birthdate, "field 'mTvBirthDate'", TextView.class);
    // Each clickable row is found once, cast for its field and given the listener. The description
    // string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.app_layout_userhead, "field 'mLayoutUserHead' and method 'onClick'");
    target.mLayoutUserHead = Utils.castView(view, R.id.app_layout_userhead, "field 'mLayoutUserHead'", ConstraintLayout.class);
    viewUserHead = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one it accepted, so
    // a quick double tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_username, "field 'mLayoutUserName' and method 'onClick'");
    target.mLayoutUserName = Utils.castView(view, R.id.app_layout_username, "field 'mLayoutUserName'", LinearLayout.class);
    viewUserName = view;
    // The username row gets a listener too, even though UserInfoActivity.onClick has no case for
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_nickname, "field 'mLayoutNickName' and method 'onClick'");
    target.mLayoutNickName = Utils.castView(view, R.id.app_layout_nickname, "field 'mLayoutNickName'", LinearLayout.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_syritia, "field 'mLayoutSyritia' and method 'onClick'");
    target.mLayoutSyritia = Utils.castView(view, R.id.app_layout_syritia, "field 'mLayoutSyritia'", LinearLayout.class);
    viewSyritia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_area, "field 'mLayoutArea' and method 'onClick'");
    target.mLayoutArea = Utils.castView(view, R.id.app_layout_area, "field 'mLayoutArea'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_sex, "field 'mLayoutSex' and method 'onClick'");
    target.mLayoutSex = Utils.castView(view, R.id.app_layout_sex, "field 'mLayoutSex'", LinearLayout.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_birthdate, "field 'mLayoutBirthDate' and method 'onClick'");
    target.mLayoutBirthDate = Utils.castView(view, R.id.app_layout_birthdate, "field 'mLayoutBirthDate'", LinearLayout.class);
    viewBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAppTvBankcardState = Utils.findRequiredViewAsType(source, R.id.app_tv_bankcard_state, "field 'mAppTvBankcardState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard' and method 'onClick'");
    target.mAppLayoutBankcard = Utils.castView(view, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard'", LinearLayout.class);
    viewBankcard = view;
    // The bank card row stays wired here even though the activity hides it in onCreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvUnderReviewUserHead = Utils.findRequiredViewAsType(source, R.id.tv_under_review_userhead, "field 'mTvUnderReviewUserHead'", TextView.class);
    target.mTvUnderReviewNickname = Utils.findRequiredViewAsType(source, R.id.tv_under_review_nickname, "field 'mTvUnderReviewNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these activity fields throws NullPointerException until a new
    // binding fills them.
    target.mIvBindBankArrow = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mTvNickName = null;
    target.mTvArea = null;
    target.mTvSex = null;
    target.mTvBirthDate = null;
    target.mLayoutUserHead = null;
    target.mLayoutUserName = null;
    target.mLayoutNickName = null;
    target.mLayoutSyritia = null;
    target.mLayoutArea = null;
    target.mLayoutSex = null;
    target.mLayoutBirthDate = null;
    target.mAppTvBankcardState = null;
    target.mAppLayoutBankcard = null;
    target.mTvUnderReviewUserHead = null;
    target.mTvUnderReviewNickname = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the target.
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewSyritia.setOnClickListener(null);
    viewSyritia = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewBankcard.setOnClickListener(null);
    viewBankcard = null;
  }
}
