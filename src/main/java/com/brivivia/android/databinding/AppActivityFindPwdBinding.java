/*
 * Binds the views of the app_activity_find_pwd layout to typed fields, including a title bar that
 * comes in through an include and is wrapped in its own nested binding. Both inflate methods end
 * in bind, which looks up each required id under the root in id-name order and throws on the first
 * one that is missing. Otherwise bind builds the instance from the found views. The RelativeLayout
 * root is exposed twice, as rootView and as containerLayout. An instance only holds the references
 * passed to its constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * View Binding 类：app_activity_find_pwd
 */
public final class AppActivityFindPwdBinding implements ViewBinding {

  /**
   * Same object as containerLayout; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Bound from R.id.ll_phone.
   */
  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView clearAccountImageView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final EditText verifyCodeEditText;

  @NonNull
  public final ImageView clearVerifyCodeImageView;

  @NonNull
  public final TextView getVerifyCodeTextView;

  @NonNull
  public final RelativeLayout newPwdLayout;

  @NonNull
  public final EditText newPwdEditText;

  @NonNull
  public final ImageView clearPwdImageView;

  @NonNull
  public final ImageView togglePwdImageView;

  @NonNull
  public final Button submitButton;

  /**
   * A plain View bound from R.id.view_status, with no narrower widget type.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView topBgImageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView findHelpTextView;

  @NonNull
  public final AlphaLinearLaoyut moreAccountLayout;

  @NonNull
  public final AlphaLinearLaoyut clearAccountLayout;

  @NonNull
  public final AlphaLinearLaoyut getVerifyCodeLayout;

  @NonNull
  public final AlphaLinearLaoyut clearVerifyCodeLayout;

  @NonNull
  public final AlphaLinearLaoyut togglePwdLayout;

  @NonNull
  public final AlphaLinearLaoyut clearPwdLayout;

  @NonNull
  public final AlphaRelativeLayout findHelpLayout;

  /**
   * A nested binding built from the view found under R.id.include_title_bar, not a view itself.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBarBinding;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters follow bind's lookup order rather than the field order above. Many of them share a
   * type, so swapped arguments still compile and bind the wrong view. bind supplies the same
   * RelativeLayout as rootView and as the containerLayout parameter, so both fields point at one
   * object.
   */
  public AppActivityFindPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button submitButton, @NonNull EditText newPwdEditText,
      @NonNull EditText phoneEditText, @NonNull EditText verifyCodeEditText,
      @NonNull AppViewTitleBarSubBinding titleBarBinding,
      @NonNull ImageView clearAccountImageView, @NonNull ImageView clearPwdImageView,
      @NonNull ImageView clearVerifyCodeImageView, @NonNull ImageView moreImageView,
      @NonNull ImageView togglePwdImageView, @NonNull ImageView topBgImageView,
      @NonNull AlphaLinearLaoyut clearAccountLayout, @NonNull AlphaLinearLaoyut clearPwdLayout,
      @NonNull AlphaLinearLaoyut clearVerifyCodeLayout, @NonNull RelativeLayout codeLayout,
      @NonNull RelativeLayout contentLayout, @NonNull AlphaRelativeLayout findHelpLayout,
      @NonNull AlphaLinearLaoyut getVerifyCodeLayout,
      @NonNull AlphaLinearLaoyut moreAccountLayout, @NonNull RelativeLayout newPwdLayout,
      @NonNull AlphaLinearLaoyut togglePwdLayout, @NonNull RelativeLayout phoneLayout,
      @NonNull RelativeLayout containerLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView findHelpTextView, @NonNull TextView getVerifyCodeTextView,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.clearAccountImageView = clearAccountImageView;
    this.moreImageView = moreImageView;
    this.codeLayout = codeLayout;
    this.verifyCodeEditText = verifyCodeEditText;
    this.clearVerifyCodeImageView = clearVerifyCodeImageView;
    this.getVerifyCodeTextView = getVerifyCodeTextView;
    this.newPwdLayout = newPwdLayout;
    this.newPwdEditText = newPwdEditText;
    this.clearPwdImageView = clearPwdImageView;
    this.togglePwdImageView = togglePwdImageView;
    this.submitButton = submitButton;
    this.statusBarView = statusBarView;
    this.topBgImageView = topBgImageView;
    this.contentLayout = contentLayout;
    this.findHelpTextView = findHelpTextView;
    this.moreAccountLayout = moreAccountLayout;
    this.clearAccountLayout = clearAccountLayout;
    this.getVerifyCodeLayout = getVerifyCodeLayout;
    this.clearVerifyCodeLayout = clearVerifyCodeLayout;
    this.togglePwdLayout = togglePwdLayout;
    this.clearPwdLayout = clearPwdLayout;
    this.findHelpLayout = findHelpLayout;
    this.titleBarBinding = titleBarBinding;
    this.scrollView = scrollView;
  }

  /**
   * Returns the stored RelativeLayout root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left for the
   * caller to attach.
   */
  @NonNull
  public static AppActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true would make LayoutInflater return the parent
    // rather than the inflated root, and bind needs the root itself. The parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.app_activity_find_pwd, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityFindPwdBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a break it names the first missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the rest of the lookups and landing on
    // the exception below.
    missingId: {
      // Lookups are ordered by id name, and only the first gap is reported. If btn_submit and
      // view_status were both missing, the message would name only btn_submit.
      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText newPwdEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEditText == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      // The include is checked like any other view, but here only the include itself is required
      // at this level. The found view is then handed to the nested binding's bind to build
      // titleBarBinding.
      id = R.id.include_title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding titleBarBinding = AppViewTitleBarSubBinding.bind(titleBarView);

      id = R.id.iv_clear_account;
      ImageView clearAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearAccountImageView == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView clearPwdImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearPwdImageView == null) {
        break missingId;
      }

      id = R.id.iv_clear_verify_code;
      ImageView clearVerifyCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearVerifyCodeImageView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageView togglePwdImageView = ViewBindings.findChildViewById(rootView, id);
      if (togglePwdImageView == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (topBgImageView == null) {
        break missingId;
      }

      id = R.id.layout_clear_account;
      AlphaLinearLaoyut clearAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAccountLayout == null) {
        break missingId;
      }

      id = R.id.layout_clear_pwd;
      AlphaLinearLaoyut clearPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearPwdLayout == null) {
        break missingId;
      }

      id = R.id.layout_clear_verify_code;
      AlphaLinearLaoyut clearVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_code;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_find_help;
      AlphaRelativeLayout findHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (findHelpLayout == null) {
        break missingId;
      }

      id = R.id.layout_get_verify_code;
      AlphaLinearLaoyut getVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_more_account;
      AlphaLinearLaoyut moreAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountLayout == null) {
        break missingId;
      }

      id = R.id.layout_new_pwd;
      RelativeLayout newPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPwdLayout == null) {
        break missingId;
      }

      id = R.id.layout_toggle_pwd;
      AlphaLinearLaoyut togglePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (togglePwdLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root view itself also serves as the container layout
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // The root was already cast to RelativeLayout just above, so a root of another type fails
      // with ClassCastException before scroll_view and the later ids are checked.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_find_help;
      TextView findHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (findHelpTextView == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView getVerifyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeTextView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. containerLayout goes in as the first argument,
      // which becomes rootView, and again in its own slot.
      return new AppActivityFindPwdBinding(containerLayout, submitButton, newPwdEditText,
          phoneEditText, verifyCodeEditText, titleBarBinding, clearAccountImageView,
          clearPwdImageView, clearVerifyCodeImageView, moreImageView, togglePwdImageView,
          topBgImageView, clearAccountLayout, clearPwdLayout, clearVerifyCodeLayout, codeLayout,
          contentLayout, findHelpLayout, getVerifyCodeLayout, moreAccountLayout, newPwdLayout,
          togglePwdLayout, phoneLayout, containerLayout, scrollView, findHelpTextView,
          getVerifyCodeTextView, statusBarView);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that every NonNull field of a returned binding
    // is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
