/*
 * Binds the views of the app_fragment_mock_mine layout to typed, final fields so callers reach
 * them without repeated findViewById lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind resolves 23 child views by id in a fixed order and fails
 * on the first one it cannot find. Only a fully resolved set reaches the constructor, which just
 * stores the references. getRoot then returns the outer RelativeLayout for the caller to display
 * or attach, and instances hold no other state.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppFragmentMockMineBinding implements ViewBinding {
  /**
   * Outer element of the layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one, and every other field below is a descendant looked up by id
   * under it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton alphaButtonLogin;

  @NonNull
  public final CanListenScrollNestedScrollView canListenScrollNestedScrollView;

  @NonNull
  public final AlphaImageView ivEdit;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AlphaImageView ivSetting;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutJinbi;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final AlphaLinearLaoyut layoutUserFeedback;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final AlphaLinearLaoyut layoutUserPrivacy;

  @NonNull
  public final AlphaLinearLaoyut layoutUserProtocol;

  @NonNull
  public final LinearLayout layoutUserTicketBag;

  @NonNull
  public final LinearLayout layoutVoucher;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDividerTitleBar;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the given references as they are, with no lookup or null check of its own. bind checks
   * that each view exists before calling this, so code that builds an instance directly must
   * supply the matching views itself.
   */
  public AppFragmentMockMineBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton alphaButtonLogin,
      @NonNull CanListenScrollNestedScrollView canListenScrollNestedScrollView,
      @NonNull AlphaImageView ivEdit, @NonNull ImageView ivGrade,
      @NonNull RoundedImageView ivHead, @NonNull AlphaImageView ivSetting,
      @NonNull LinearLayout layoutGift, @NonNull LinearLayout layoutJinbi,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RelativeLayout layoutTitleBar,
      @NonNull AlphaLinearLaoyut layoutUserFeedback, @NonNull RelativeLayout layoutUserInfo,
      @NonNull AlphaLinearLaoyut layoutUserPrivacy,
      @NonNull AlphaLinearLaoyut layoutUserProtocol, @NonNull LinearLayout layoutUserTicketBag,
      @NonNull LinearLayout layoutVoucher, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAccount, @NonNull TextView tvMineTitle, @NonNull TextView tvNickname,
      @NonNull View viewBg, @NonNull View viewDividerTitleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.alphaButtonLogin = alphaButtonLogin;
    this.canListenScrollNestedScrollView = canListenScrollNestedScrollView;
    this.ivEdit = ivEdit;
    this.ivGrade = ivGrade;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.layoutGift = layoutGift;
    this.layoutJinbi = layoutJinbi;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutUserFeedback = layoutUserFeedback;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserPrivacy = layoutUserPrivacy;
    this.layoutUserProtocol = layoutUserProtocol;
    this.layoutUserTicketBag = layoutUserTicketBag;
    this.layoutVoucher = layoutVoucher;
    this.rlHeader = rlHeader;
    this.tvAccount = tvAccount;
    this.tvMineTitle = tvMineTitle;
    this.tvNickname = tvNickname;
    this.viewBg = viewBg;
    this.viewDividerTitleBar = viewDividerTitleBar;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the layout's actual
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller is left to attach getRoot() itself.
   */
  @NonNull
  public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater would return the
    // parent rather than the inflated layout, and bind needs the layout's own root. A non-null
    // parent is still used to generate layout params that suit it.
    View root = inflater.inflate(R.layout.app_fragment_mock_mine, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id makes this call throw instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView, checking them one at a time so the first
   * missing view is the one reported. It accepts any already-inflated view, not only one from
   * inflate, as long as it is a RelativeLayout holding all the ids.
   */
  @NonNull
  public static AppFragmentMockMineBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its ID.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. Normal
    // completion never reaches that path because the block ends in a return.
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.alpha_button_login;
      AlphaButton alphaButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (alphaButtonLogin == null) {
        break missingId;
      }

      id = R.id.can_listen_scroll_nested_scroll_view;
      CanListenScrollNestedScrollView canListenScrollNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (canListenScrollNestedScrollView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AlphaImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AlphaImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_jinbi;
      LinearLayout layoutJinbi = ViewBindings.findChildViewById(rootView, id);
      if (layoutJinbi == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_user_feedback;
      AlphaLinearLaoyut layoutUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserFeedback == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_privacy;
      AlphaLinearLaoyut layoutUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_user_protocol;
      AlphaLinearLaoyut layoutUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProtocol == null) {
        break missingId;
      }

      id = R.id.layout_user_ticket_bag;
      LinearLayout layoutUserTicketBag = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserTicketBag == null) {
        break missingId;
      }

      id = R.id.layout_voucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View viewDividerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitleBar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast is done here, so a root that is not a
      // RelativeLayout fails with ClassCastException only after every child was found.
      return new AppFragmentMockMineBinding((RelativeLayout) rootView, alphaButtonLogin,
          canListenScrollNestedScrollView, ivEdit, ivGrade, ivHead, ivSetting, layoutGift,
          layoutJinbi, layoutRefresh, layoutTitleBar, layoutUserFeedback, layoutUserInfo,
          layoutUserPrivacy, layoutUserProtocol, layoutUserTicketBag, layoutVoucher, rlHeader,
          tvAccount, tvMineTitle, tvNickname, viewBg, viewDividerTitleBar, viewStatus);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/entry
    // name. For example, if the first four lookups succeed and iv_head is absent, id still holds
    // R.id.iv_head and the message ends with its id/iv_head entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that a layout lacking a required view fails at binding
    // time, not later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
