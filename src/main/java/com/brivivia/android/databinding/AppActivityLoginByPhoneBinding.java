/*
 * Holds typed references to the views of the app_activity_login_by_phone layout, so callers can
 * reach each widget without repeated id lookups. A caller gets an instance from inflate, which
 * builds the layout and then hands its root to bind, or from bind on a root that is already
 * inflated. bind resolves each child view by resource id in a fixed sequence and binds the
 * included title bar through that layout's own binding class. Only if every lookup succeeds does
 * it pass all the references to the constructor, which stores them in final public fields. getRoot
 * returns the outermost RelativeLayout, which the caller then shows or attaches.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * Each field is final, marked non-null and set once by the constructor; the views themselves stay
 * owned by the hierarchy under rootView.
 */
public final class AppActivityLoginByPhoneBinding implements ViewBinding {
  /**
   * Outermost view of the layout; when the instance comes from bind, this and containerLayout hold
   * the very same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox licenceCheckBox;

  @NonNull
  public final EditText inviteCodeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText verifyCodeEdit;

  /**
   * A nested binding, not a view: bind wraps the include's root in AppViewTitleBarSubBinding, so
   * its children are reached through titleBar's own fields.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView clearAccountImage;

  @NonNull
  public final ImageView clearVerifyCodeImage;

  @NonNull
  public final ImageView findPwdImage;

  @NonNull
  public final ImageView inviteQuestionImage;

  @NonNull
  public final ImageView loginByAccountImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView quickPhoneLoginImage;

  @NonNull
  public final ImageView regAccountImage;

  @NonNull
  public final ImageView topBgImage;

  @NonNull
  public final AutoFitLayout bannerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout cantReceiveCodeLayout;

  @NonNull
  public final AlphaLinearLaoyut clearAccountLayout;

  @NonNull
  public final AlphaLinearLaoyut clearVerifyCodeLayout;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AlphaRelativeLayout findPwdLayout;

  @NonNull
  public final AlphaLinearLaoyut getVerifyCodeLayout;

  @NonNull
  public final RelativeLayout inviteCodeLayout;

  @NonNull
  public final AlphaLinearLaoyut inviteQuestionLayout;

  @NonNull
  public final AlphaRelativeLayout licenceLayout;

  @NonNull
  public final AlphaRelativeLayout loginByAccountLayout;

  @NonNull
  public final AlphaLinearLaoyut moreAccountLayout;

  @NonNull
  public final AlphaRelativeLayout quickPhoneLoginLayout;

  @NonNull
  public final AlphaRelativeLayout regAccountLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  /**
   * Not a separate child lookup; bind fills it by casting the root it was given.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView contactServiceText;

  @NonNull
  public final TextView getVerifyCodeText;

  @NonNull
  public final TextView receiveSmsTipsText;

  @NonNull
  public final TextView registerLicenceText;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View statusView;

  /**
   * Stores each argument unchanged in the field of the same name and does no lookups or null
   * checks, so the non-null contract depends on the caller having resolved every view first, as
   * bind does.
   */
  public AppActivityLoginByPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginButton, @NonNull CheckBox licenceCheckBox,
      @NonNull EditText inviteCodeEdit, @NonNull EditText phoneEdit,
      @NonNull EditText verifyCodeEdit, @NonNull AppViewTitleBarSubBinding titleBar,
      @NonNull ImageView bannerImage, @NonNull ImageView clearAccountImage,
      @NonNull ImageView clearVerifyCodeImage, @NonNull ImageView findPwdImage,
      @NonNull ImageView inviteQuestionImage, @NonNull ImageView loginByAccountImage,
      @NonNull ImageView logoImage, @NonNull ImageView moreImage,
      @NonNull ImageView quickPhoneLoginImage, @NonNull ImageView regAccountImage,
      @NonNull ImageView topBgImage, @NonNull AutoFitLayout bannerLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout cantReceiveCodeLayout,
      @NonNull AlphaLinearLaoyut clearAccountLayout,
      @NonNull AlphaLinearLaoyut clearVerifyCodeLayout, @NonNull RelativeLayout codeLayout,
      @NonNull RelativeLayout contentLayout, @NonNull AlphaRelativeLayout findPwdLayout,
      @NonNull AlphaLinearLaoyut getVerifyCodeLayout, @NonNull RelativeLayout inviteCodeLayout,
      @NonNull AlphaLinearLaoyut inviteQuestionLayout, @NonNull AlphaRelativeLayout licenceLayout,
      @NonNull AlphaRelativeLayout loginByAccountLayout,
      @NonNull AlphaLinearLaoyut moreAccountLayout,
      @NonNull AlphaRelativeLayout quickPhoneLoginLayout,
      @NonNull AlphaRelativeLayout regAccountLayout, @NonNull RelativeLayout phoneLayout,
      @NonNull RelativeLayout containerLayout, @NonNull RelativeLayout topLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView contactServiceText,
      @NonNull TextView getVerifyCodeText, @NonNull TextView receiveSmsTipsText,
      @NonNull TextView registerLicenceText, @NonNull View statusView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.licenceCheckBox = licenceCheckBox;
    this.inviteCodeEdit = inviteCodeEdit;
    this.phoneEdit = phoneEdit;
    this.verifyCodeEdit = verifyCodeEdit;
    this.titleBar = titleBar;
    this.bannerImage = bannerImage;
    this.clearAccountImage = clearAccountImage;
    this.clearVerifyCodeImage = clearVerifyCodeImage;
    this.findPwdImage = findPwdImage;
    this.inviteQuestionImage = inviteQuestionImage;
    this.loginByAccountImage = loginByAccountImage;
    this.logoImage = logoImage;
    this.moreImage = moreImage;
    this.quickPhoneLoginImage = quickPhoneLoginImage;
    this.regAccountImage = regAccountImage;
    this.topBgImage = topBgImage;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.cantReceiveCodeLayout = cantReceiveCodeLayout;
    this.clearAccountLayout = clearAccountLayout;
    this.clearVerifyCodeLayout = clearVerifyCodeLayout;
    this.codeLayout = codeLayout;
    this.contentLayout = contentLayout;
    this.findPwdLayout = findPwdLayout;
    this.getVerifyCodeLayout = getVerifyCodeLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviteQuestionLayout = inviteQuestionLayout;
    this.licenceLayout = licenceLayout;
    this.loginByAccountLayout = loginByAccountLayout;
    this.moreAccountLayout = moreAccountLayout;
    this.quickPhoneLoginLayout = quickPhoneLoginLayout;
    this.regAccountLayout = regAccountLayout;
    this.phoneLayout = phoneLayout;
    this.containerLayout = containerLayout;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.contactServiceText = contactServiceText;
    this.getVerifyCodeText = getVerifyCodeText;
    this.receiveSmsTipsText = receiveSmsTipsText;
    this.registerLicenceText = registerLicenceText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; with a null parent, LayoutInflater does not build
    // layout params for the root element against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, and that root is what bind needs; passing parent still lets the inflater create
    // suitable layout params for it.
    View root = inflater.inflate(R.layout.app_activity_login_by_phone, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, this throws NullPointerException naming that id instead
    // of returning.
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Before each search the resource id is written to id, so when a break leaves this block, id
    // still holds the id that was not found; the return at the end is reached only if all lookups
    // succeed. Example: if R.id.iv_logo is absent, the block exits straight after that lookup with
    // id equal to R.id.iv_logo, and the later lookups never run.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the children of rootView and returns null when nothing matches;
      // the result is cast to the declared type, so a view with the right id but an unrelated
      // class fails with ClassCastException, not with the missing-view error.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox licenceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (licenceCheckBox == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText inviteCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Found as a plain View, since only the include's root is needed to build the nested
      // binding.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Runs only after the include's root was found; any exception from
      // AppViewTitleBarSubBinding.bind is not caught here and passes straight to the caller.
      AppViewTitleBarSubBinding titleBar = AppViewTitleBarSubBinding.bind(includeTitleBar);

      id = R.id.iv_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      ImageView clearAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (clearAccountImage == null) {
        break missingId;
      }

      id = R.id.iv_clear_verify_code;
      ImageView clearVerifyCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (clearVerifyCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_find_pwd;
      ImageView findPwdImage = ViewBindings.findChildViewById(rootView, id);
      if (findPwdImage == null) {
        break missingId;
      }

      id = R.id.iv_invite_question;
      ImageView inviteQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteQuestionImage == null) {
        break missingId;
      }

      id = R.id.iv_login_by_account;
      ImageView loginByAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (loginByAccountImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_quick_phone_login;
      ImageView quickPhoneLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (quickPhoneLoginImage == null) {
        break missingId;
      }

      id = R.id.iv_reg_account;
      ImageView regAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (regAccountImage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      AutoFitLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_cant_receive_code;
      RelativeLayout cantReceiveCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantReceiveCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_clear_account;
      AlphaLinearLaoyut clearAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAccountLayout == null) {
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

      id = R.id.layout_find_pwd;
      AlphaRelativeLayout findPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (findPwdLayout == null) {
        break missingId;
      }

      id = R.id.layout_get_verify_code;
      AlphaLinearLaoyut getVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      RelativeLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_invite_question;
      AlphaLinearLaoyut inviteQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteQuestionLayout == null) {
        break missingId;
      }

      id = R.id.layout_licence;
      AlphaRelativeLayout licenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenceLayout == null) {
        break missingId;
      }

      id = R.id.layout_login_by_account;
      AlphaRelativeLayout loginByAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginByAccountLayout == null) {
        break missingId;
      }

      id = R.id.layout_more_account;
      AlphaLinearLaoyut moreAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountLayout == null) {
        break missingId;
      }

      id = R.id.layout_quick_phone_login;
      AlphaRelativeLayout quickPhoneLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickPhoneLoginLayout == null) {
        break missingId;
      }

      id = R.id.layout_reg_account;
      AlphaRelativeLayout regAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (regAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root itself is used, with no lookup; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout, and the constructor call below repeats the same
      // cast.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView contactServiceText = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceText == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView getVerifyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeText == null) {
        break missingId;
      }

      id = R.id.tv_receive_sms_tips;
      TextView receiveSmsTipsText = ViewBindings.findChildViewById(rootView, id);
      if (receiveSmsTipsText == null) {
        break missingId;
      }

      id = R.id.tv_register_licence;
      TextView registerLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (registerLicenceText == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, so adding a view means
      // changing the field list, the constructor and this call together.
      return new AppActivityLoginByPhoneBinding((RelativeLayout) rootView, loginButton,
          licenceCheckBox, inviteCodeEdit, phoneEdit, verifyCodeEdit, titleBar, bannerImage,
          clearAccountImage, clearVerifyCodeImage, findPwdImage, inviteQuestionImage,
          loginByAccountImage, logoImage, moreImage, quickPhoneLoginImage, regAccountImage,
          topBgImage, bannerLayout, bottomLayout, cantReceiveCodeLayout, clearAccountLayout,
          clearVerifyCodeLayout, codeLayout, contentLayout, findPwdLayout, getVerifyCodeLayout,
          inviteCodeLayout, inviteQuestionLayout, licenceLayout, loginByAccountLayout,
          moreAccountLayout, quickPhoneLoginLayout, regAccountLayout, phoneLayout,
          containerLayout, topLayout, scrollView, contactServiceText, getVerifyCodeText,
          receiveSmsTipsText, registerLicenceText, statusView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its qualified
    // package:type/entry name, so the message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time, so no instance ever exists with a null field that would
    // only fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
