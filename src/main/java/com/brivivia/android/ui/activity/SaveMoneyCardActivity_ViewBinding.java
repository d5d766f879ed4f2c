/*
 * Looks up every view the save-money-card screen uses from the root view, stores each in the
 * matching field of SaveMoneyCardActivity, and attaches debounced click listeners to the buy and
 * get buttons that forward to the activity's single onClick. The activity's fields hold these
 * views from the end of the constructor until unbind. unbind reverses the work by nulling the
 * fields and removing both listeners. It can succeed only once, because a second call finds target
 * already null and throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveMoneyCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public SaveMoneyCardActivity target;

  /**
   * Kept so unbind can still reach the buy button to remove its listener after the activity's
   * field has been cleared; viewBtnGet serves the same purpose for the get button.
   */
  public View viewBtnBuy;

  public View viewBtnGet;

  @UiThread
  public SaveMoneyCardActivity_ViewBinding(final SaveMoneyCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, naming the quoted field in its message, if the id is
    // missing from source. The AsType form also fails when the view is not of the given class, so
    // the layout must match these types.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mTvStateTips = Utils.findRequiredViewAsType(source, R.id.tv_state_tips, "field 'mTvStateTips'", TextView.class);
    target.mViewCollectionCardList = Utils.findRequiredViewAsType(source, R.id.view_collection_card_list, "field 'mViewCollectionCardList'", SaveMoneyCardHView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvTipsTag = Utils.findRequiredViewAsType(source, R.id.tv_tips_tag, "field 'mTvTipsTag'", TextView.class);
    // The button is fetched once as a plain View so the same reference can be cast for the field,
    // saved in viewBtnBuy and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
    viewBtnBuy = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap reaches onClick once. Both buttons call the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onClick'");
    target.mBtnGet = Utils.castView(view, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
    viewBtnGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyCardActivity target = this.target;
    // Guards against a second unbind. this.target is cleared before any field is touched, so every
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once the layout is no
    // longer bound.
    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mViewContent = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvAccount = null;
    target.mIvGrade = null;
    target.mTvStateTips = null;
    target.mViewCollectionCardList = null;
    target.mLayoutUserInfo = null;
    target.mLayoutHeader = null;
    target.mTvRemainTime = null;
    target.mTvTips = null;
    target.mTvTipsTag = null;
    target.mBtnBuy = null;
    target.mBtnGet = null;
    target.mTvRule = null;

    // Listeners are removed through the saved views, because target.mBtnBuy is already null.
    // Without this step the button would keep a listener that refers to the activity.
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewBtnGet.setOnClickListener(null);
    viewBtnGet = null;
  }
}
