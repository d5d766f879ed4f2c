/*
 * Binds the account-login screen's layout to typed view references, so callers reach each widget
 * without their own ID lookups. The inflate methods build the view tree from
 * R.layout.app_activity_login_by_account and always hand the new root to bind. bind looks up each
 * required child by ID, stops at the first one it cannot find, and passes all of them to the
 * constructor. The included title bar gets its own nested binding rather than a bare View. Every
 * field is final and set once in the constructor, so a binding never changes after bind returns
 * it.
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
 * An instance exists only when every lookup in bind succeeded, which is why each field can be
 * marked non-null.
 */
public final class AppActivityLoginByAccountBinding implements ViewBinding {
  /**
   * Outer RelativeLayout that getRoot returns; bind stores this same object in rootLayout too.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoFitLayout bannerLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AlphaLinearLaoyut clearAccountLayout;

  @NonNull
  public final ImageView clearAccountImage;

  @NonNull
  public final AlphaLinearLaoyut clearPwdLayout;

  @NonNull
  public final ImageView clearPwdImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CheckBox licenceCheckBox;

  @NonNull
  public final AlphaRelativeLayout findPwdLayout;

  @NonNull
  public final ImageView findPwdImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AlphaRelativeLayout licenceLayout;

  @NonNull
  public final AlphaLinearLaoyut moreAccountLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText pwdEditText;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final AlphaRelativeLayout quickPhoneLoginLayout;

  @NonNull
  public final ImageView quickPhoneLoginImage;

  @NonNull
  public final AlphaRelativeLayout regAccountLayout;

  @NonNull
  public final ImageView regAccountImage;

  @NonNull
  public final AlphaRelativeLayout smsPhoneLoginLayout;

  @NonNull
  public final ImageView smsPhoneLoginImage;

  @NonNull
  public final TextView registerLicenceText;

  @NonNull
  public final AlphaLinearLaoyut togglePwdLayout;

  @NonNull
  public final ImageView togglePwdImage;

  @NonNull
  public final ImageView topBgImage;

  /**
   * Always the same object as rootView, because bind passes its cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final RelativeLayout usernameLayout;

  /**
   * Typed as a plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Nested binding built from the included title-bar view, so the title bar's children are reached
   * through this object rather than by separate lookups.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  /**
   * The parameter order differs from the field order, and bind must pass arguments in exactly this
   * order. Many parameters share a type, such as the eleven ImageViews and the
   * AlphaRelativeLayouts. Swapping two of them still compiles and silently wires the wrong widget
   * to a field.
   */
  public AppActivityLoginByAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginButton, @NonNull CheckBox licenceCheckBox,
      @NonNull EditText pwdEditText, @NonNull EditText usernameEditText,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull ImageView bannerImage,
      @NonNull ImageView clearAccountImage, @NonNull ImageView clearPwdImage,
      @NonNull ImageView findPwdImage, @NonNull ImageView logoImage,
      @NonNull ImageView moreImage, @NonNull ImageView quickPhoneLoginImage,
      @NonNull ImageView regAccountImage, @NonNull ImageView smsPhoneLoginImage,
      @NonNull ImageView togglePwdImage, @NonNull ImageView topBgImage,
      @NonNull AutoFitLayout bannerLayout, @NonNull LinearLayout bottomLayout,
      @NonNull AlphaLinearLaoyut clearAccountLayout, @NonNull AlphaLinearLaoyut clearPwdLayout,
      @NonNull RelativeLayout contentLayout, @NonNull AlphaRelativeLayout findPwdLayout,
      @NonNull AlphaRelativeLayout licenceLayout, @NonNull AlphaLinearLaoyut moreAccountLayout,
      @NonNull RelativeLayout pwdLayout, @NonNull AlphaRelativeLayout quickPhoneLoginLayout,
      @NonNull AlphaRelativeLayout regAccountLayout,
      @NonNull AlphaRelativeLayout smsPhoneLoginLayout,
      @NonNull AlphaLinearLaoyut togglePwdLayout, @NonNull RelativeLayout usernameLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout topLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView registerLicenceText,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerImage = bannerImage;
    this.bottomLayout = bottomLayout;
    this.clearAccountLayout = clearAccountLayout;
    this.clearAccountImage = clearAccountImage;
    this.clearPwdLayout = clearPwdLayout;
    this.clearPwdImage = clearPwdImage;
    this.contentLayout = contentLayout;
    this.licenceCheckBox = licenceCheckBox;
    this.findPwdLayout = findPwdLayout;
    this.findPwdImage = findPwdImage;
    this.logoImage = logoImage;
    this.licenceLayout = licenceLayout;
    this.moreAccountLayout = moreAccountLayout;
    this.moreImage = moreImage;
    this.loginButton = loginButton;
    this.pwdEditText = pwdEditText;
    this.pwdLayout = pwdLayout;
    this.quickPhoneLoginLayout = quickPhoneLoginLayout;
    this.quickPhoneLoginImage = quickPhoneLoginImage;
    this.regAccountLayout = regAccountLayout;
    this.regAccountImage = regAccountImage;
    this.smsPhoneLoginLayout = smsPhoneLoginLayout;
    this.smsPhoneLoginImage = smsPhoneLoginImage;
    this.registerLicenceText = registerLicenceText;
    this.togglePwdLayout = togglePwdLayout;
    this.togglePwdImage = togglePwdImage;
    this.topBgImage = topBgImage;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.usernameEditText = usernameEditText;
    this.usernameLayout = usernameLayout;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the layout's outer RelativeLayout, so a caller can display the whole screen from this
   * one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. Because no parent is given, LayoutInflater cannot resolve
   * the root's XML layout parameters against a container.
   */
  @NonNull
  public static AppActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it
   * directly.
   */
  @NonNull
  public static AppActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout's own root and
    // not the parent. That root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.app_activity_login_by_account, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the result above as the layout root while still
      // honouring the caller's request.
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing view fails the same way whether the tree was just
    // inflated or supplied by a caller.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a RelativeLayout, or the cast further
   * down throws ClassCastException. Lookups run in a fixed order, and only the first missing view
   * is reported; later IDs are never checked.
   */
  @NonNull
  public static AppActivityLoginByAccountBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each moment, so after a break it names exactly the view that
    // was not found.
    int id;
    // A break out of this labelled block skips the final return and falls through to the error
    // path below the block. That code reads id to build the message.
    missingId: {
      id = R.id.btn_login;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root is never matched here. It returns null when no child has the ID, which the next
      // check turns into a break.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox licenceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (licenceCheckBox == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText pwdEditText = ViewBindings.findChildViewById(rootView, id);
      if (pwdEditText == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // The include is fetched as a plain View because its concrete type belongs to the nested
      // layout; only its presence is checked here.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If the title bar itself lacks one of its own required children, the nested bind throws its
      // own exception. That exception names the nested ID and never reaches the message at the end
      // of this method.
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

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

      id = R.id.iv_clear_pwd;
      ImageView clearPwdImage = ViewBindings.findChildViewById(rootView, id);
      if (clearPwdImage == null) {
        break missingId;
      }

      id = R.id.iv_find_pwd;
      ImageView findPwdImage = ViewBindings.findChildViewById(rootView, id);
      if (findPwdImage == null) {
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

      id = R.id.iv_sms_phone_login;
      ImageView smsPhoneLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (smsPhoneLoginImage == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageView togglePwdImage = ViewBindings.findChildViewById(rootView, id);
      if (togglePwdImage == null) {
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

      id = R.id.layout_licence;
      AlphaRelativeLayout licenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenceLayout == null) {
        break missingId;
      }

      id = R.id.layout_more_account;
      AlphaLinearLaoyut moreAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountLayout == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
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

      id = R.id.layout_sms_phone_login;
      AlphaRelativeLayout smsPhoneLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsPhoneLoginLayout == null) {
        break missingId;
      }

      id = R.id.layout_toggle_pwd;
      AlphaLinearLaoyut togglePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (togglePwdLayout == null) {
        break missingId;
      }

      id = R.id.layout_username;
      RelativeLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view searched from and is never
      // one of its own children.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      id = R.id.tv_register_licence;
      TextView registerLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (registerLicenceText == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // rootView_ appears twice, once for rootView and once for rootLayout. The argument order
      // must track the constructor's parameter list exactly, not the field declarations.
      return new AppActivityLoginByAccountBinding(rootView_, loginButton, licenceCheckBox,
          pwdEditText, usernameEditText, binding_titleBar, bannerImage, clearAccountImage,
          clearPwdImage, findPwdImage, logoImage, moreImage, quickPhoneLoginImage,
          regAccountImage, smsPhoneLoginImage, togglePwdImage, topBgImage, bannerLayout,
          bottomLayout, clearAccountLayout, clearPwdLayout, contentLayout, findPwdLayout,
          licenceLayout, moreAccountLayout, pwdLayout, quickPhoneLoginLayout, regAccountLayout,
          smsPhoneLoginLayout, togglePwdLayout, usernameLayout, rootView_, topLayout, scrollView,
          registerLicenceText, statusBarView);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if btn_login
    // and cb_licence are found but et_pwd is not, id still holds R.id.et_pwd. The message then
    // ends with the package name followed by ":id/et_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
