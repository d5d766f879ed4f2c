/*
 * Binds the registration screen layout to typed fields for its inputs, licence checkbox, clear and
 * toggle controls, images and containers. inflate builds the tree from
 * R.layout.app_activity_register and passes the root to bind. bind looks up every required child
 * and wraps the included title bar in its own AppViewTitleBarSubBinding before constructing the
 * binding. A missing view makes bind throw rather than return a partial binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbLicence;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUserName;

  /**
   * Holds a nested binding for the included title bar rather than a view, so the title bar's
   * children are reached through that binding.
   */
  @NonNull
  public final AppViewTitleBarSubBinding includeTitleBar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTogglePwd;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final AutoFitLayout layoutBanner;

  @NonNull
  public final AlphaLinearLaoyut layoutClearAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutClearPwd;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final AlphaRelativeLayout layoutLicence;

  @NonNull
  public final AlphaLinearLaoyut layoutMoreAccount;

  @NonNull
  public final RelativeLayout layoutPwd;

  @NonNull
  public final AlphaLinearLaoyut layoutTogglePwd;

  @NonNull
  public final RelativeLayout layoutUsername;

  /**
   * Refers to the same object as rootView; bind passes the root for both rather than looking it
   * up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRegisterLicence;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  public AppActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox cbLicence, @NonNull EditText etPwd,
      @NonNull EditText etUserName, @NonNull AppViewTitleBarSubBinding includeTitleBar,
      @NonNull ImageView ivBanner, @NonNull ImageView ivClearAccount, @NonNull ImageView ivClearPwd,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull ImageView ivTogglePwd,
      @NonNull ImageView ivTopBg, @NonNull AutoFitLayout layoutBanner,
      @NonNull AlphaLinearLaoyut layoutClearAccount, @NonNull AlphaLinearLaoyut layoutClearPwd,
      @NonNull RelativeLayout layoutContent, @NonNull AlphaRelativeLayout layoutLicence,
      @NonNull AlphaLinearLaoyut layoutMoreAccount, @NonNull RelativeLayout layoutPwd,
      @NonNull AlphaLinearLaoyut layoutTogglePwd, @NonNull RelativeLayout layoutUsername,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlTop,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvRegisterLicence,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbLicence = cbLicence;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.includeTitleBar = includeTitleBar;
    this.ivBanner = ivBanner;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPwd = ivClearPwd;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivTogglePwd = ivTogglePwd;
    this.ivTopBg = ivTopBg;
    this.layoutBanner = layoutBanner;
    this.layoutClearAccount = layoutClearAccount;
    this.layoutClearPwd = layoutClearPwd;
    this.layoutContent = layoutContent;
    this.layoutLicence = layoutLicence;
    this.layoutMoreAccount = layoutMoreAccount;
    this.layoutPwd = layoutPwd;
    this.layoutTogglePwd = layoutTogglePwd;
    this.layoutUsername = layoutUsername;
    this.rootLayout = rootLayout;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvRegisterLicence = tvRegisterLicence;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent without adding the view yet, so attaching stays a separate explicit step.
    View root = inflater.inflate(R.layout.app_activity_register, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityRegisterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // id is updated before each lookup, so after a break it still names the one that failed.
    // Lookups run in alphabetical order of id name, so when several views are missing the first in
    // that order is reported; for example, btn_reg is reported before view_status.
    missingId: {
      id = R.id.btn_reg;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. Its generic return is assigned straight to Button, so a view of another class with
      // this id fails with ClassCastException rather than null.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox cbLicence = ViewBindings.findChildViewById(rootView, id);
      if (cbLicence == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // The included layout is fetched as a plain View, and only its presence is checked here.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Wrapping happens at once, in the middle of the sequence, so the nested binding exists
      // before the later lookups run and is passed to the constructor in place of the raw view.
      AppViewTitleBarSubBinding binding_includeTitleBar = AppViewTitleBarSubBinding.bind(includeTitleBar);

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      ImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageView ivTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePwd == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      AutoFitLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_clear_account;
      AlphaLinearLaoyut layoutClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearAccount == null) {
        break missingId;
      }

      id = R.id.layout_clear_pwd;
      AlphaLinearLaoyut layoutClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearPwd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_licence;
      AlphaRelativeLayout layoutLicence = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicence == null) {
        break missingId;
      }

      id = R.id.layout_more_account;
      AlphaLinearLaoyut layoutMoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAccount == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      RelativeLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_toggle_pwd;
      AlphaLinearLaoyut layoutTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTogglePwd == null) {
        break missingId;
      }

      id = R.id.layout_username;
      RelativeLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_register_licence;
      TextView tvRegisterLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLicence == null) {
        break missingId;
      }

      id = R.id.view_status;
      // viewStatus is found as a plain View, so any view class with this id is accepted and only
      // absence fails.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and passed twice, for rootView and rootLayout; a root
      // of another type throws ClassCastException here. Argument order must match the
      // constructor's parameter order exactly, because many arguments share a type and a swap
      // would still compile.
      return new AppActivityRegisterBinding((RelativeLayout) rootView, btnRegister, cbLicence,
          etPwd, etUserName, binding_includeTitleBar, ivBanner, ivClearAccount, ivClearPwd, ivLogo,
          ivMore, ivTogglePwd, ivTopBg, layoutBanner, layoutClearAccount, layoutClearPwd,
          layoutContent, layoutLicence, layoutMoreAccount, layoutPwd, layoutTogglePwd,
          layoutUsername, (RelativeLayout) rootView, rlTop, scrollView, tvRegisterLicence,
          viewStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like Missing required view with ID: package:id/iv_logo when iv_logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
