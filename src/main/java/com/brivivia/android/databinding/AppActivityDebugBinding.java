/*
 * Binds the views of the app_activity_debug layout to typed fields, so callers can reach each
 * widget without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required child id under that root and stops at the first one it cannot
 * find, throwing an exception that names it. Otherwise bind casts the root to LinearLayout and
 * hands it, with all the found children, to the constructor. An instance only holds the references
 * it was given and keeps no other state.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * View Binding 类：app_activity_debug
 */
public final class AppActivityDebugBinding implements ViewBinding {

  /**
   * The inflated root itself, the same object getRoot returns; bind fills it by casting the view
   * it was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appEnvLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnUrlOnline;

  @NonNull
  public final RadioButton rbtnUrlOnlineTest;

  @NonNull
  public final RadioButton rbtnUrlTest;

  @NonNull
  public final EditText etDebugCode;

  /**
   * Bound from R.id.bt_send_code; this field name does not follow its id, so search the layout for
   * that id when changing it.
   */
  @NonNull
  public final AlphaButton sendCodeButton;

  @NonNull
  public final LinearLayout openAccountLayout;

  /**
   * Bound from R.id.layout_reg_account, an id that does not match this field's name.
   */
  @NonNull
  public final LinearLayout phoneRegLayout;

  @NonNull
  public final CheckBox accountLoginStateCheckBox;

  @NonNull
  public final CheckBox phoneRegStateCheckBox;

  @NonNull
  public final LinearLayout mailiangRestoreStyleLayout;

  @NonNull
  public final CheckBox mailiangRestoreStyleCheckBox;

  @NonNull
  public final LinearLayout realDownloadProgressLayout;

  @NonNull
  public final CheckBox realDownloadProgressCheckBox;

  @NonNull
  public final LinearLayout clearUserInfoLayout;

  @NonNull
  public final TextView btnClearUserInfo;

  @NonNull
  public final LinearLayout someConfigLayout;

  @NonNull
  public final TextView someConfigTextView;

  @NonNull
  public final TextView adChannelIdTextView;

  @NonNull
  public final TextView channelIdTextView;

  @NonNull
  public final TextView userChannelIdTextView;

  @NonNull
  public final TextView androidIdTextView;

  @NonNull
  public final TextView oaidTextView;

  @NonNull
  public final TextView checkSdkTextView;

  @NonNull
  public final TextView versionNameTextView;

  @NonNull
  public final TextView userInfoTextView;

  /**
   * Bound from R.id.ll_cover.
   */
  @NonNull
  public final LinearLayout coverLayout;

  /**
   * Bound from R.id.sv_content.
   */
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView versionCodeTextView;

  @NonNull
  public final TextView sdkConfigTextView;

  /**
   * Takes the root first, then the children in the order bind looks them up, which is sorted by id
   * name rather than by the field order above. Many parameters share a type, so two swapped
   * arguments still compile and quietly bind the wrong widget. Every argument is stored exactly as
   * given, with no check of its own.
   */
  public AppActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull AlphaButton sendCodeButton,
      @NonNull TextView btnClearUserInfo, @NonNull CheckBox accountLoginStateCheckBox,
      @NonNull CheckBox mailiangRestoreStyleCheckBox, @NonNull CheckBox phoneRegStateCheckBox,
      @NonNull CheckBox realDownloadProgressCheckBox, @NonNull EditText etDebugCode,
      @NonNull LinearLayout appEnvLayout, @NonNull LinearLayout clearUserInfoLayout,
      @NonNull LinearLayout mailiangRestoreStyleLayout, @NonNull LinearLayout openAccountLayout,
      @NonNull LinearLayout realDownloadProgressLayout, @NonNull LinearLayout phoneRegLayout,
      @NonNull LinearLayout someConfigLayout, @NonNull LinearLayout coverLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbtnUrlOnline,
      @NonNull RadioButton rbtnUrlOnlineTest, @NonNull RadioButton rbtnUrlTest,
      @NonNull ScrollView contentScrollView, @NonNull TextView adChannelIdTextView,
      @NonNull TextView androidIdTextView, @NonNull TextView channelIdTextView,
      @NonNull TextView checkSdkTextView, @NonNull TextView oaidTextView,
      @NonNull TextView sdkConfigTextView, @NonNull TextView someConfigTextView,
      @NonNull TextView userChannelIdTextView, @NonNull TextView userInfoTextView,
      @NonNull TextView versionCodeTextView, @NonNull TextView versionNameTextView) {
    this.rootView = rootView;
    this.appEnvLayout = appEnvLayout;
    this.radioGroup = radioGroup;
    this.rbtnUrlOnline = rbtnUrlOnline;
    this.rbtnUrlOnlineTest = rbtnUrlOnlineTest;
    this.rbtnUrlTest = rbtnUrlTest;
    this.etDebugCode = etDebugCode;
    this.sendCodeButton = sendCodeButton;
    this.openAccountLayout = openAccountLayout;
    this.phoneRegLayout = phoneRegLayout;
    this.accountLoginStateCheckBox = accountLoginStateCheckBox;
    this.phoneRegStateCheckBox = phoneRegStateCheckBox;
    this.mailiangRestoreStyleLayout = mailiangRestoreStyleLayout;
    this.mailiangRestoreStyleCheckBox = mailiangRestoreStyleCheckBox;
    this.realDownloadProgressLayout = realDownloadProgressLayout;
    this.realDownloadProgressCheckBox = realDownloadProgressCheckBox;
    this.clearUserInfoLayout = clearUserInfoLayout;
    this.btnClearUserInfo = btnClearUserInfo;
    this.someConfigLayout = someConfigLayout;
    this.someConfigTextView = someConfigTextView;
    this.adChannelIdTextView = adChannelIdTextView;
    this.channelIdTextView = channelIdTextView;
    this.userChannelIdTextView = userChannelIdTextView;
    this.androidIdTextView = androidIdTextView;
    this.oaidTextView = oaidTextView;
    this.checkSdkTextView = checkSdkTextView;
    this.versionNameTextView = versionNameTextView;
    this.userInfoTextView = userInfoTextView;
    this.coverLayout = coverLayout;
    this.contentScrollView = contentScrollView;
    this.versionCodeTextView = versionCodeTextView;
    this.sdkConfigTextView = sdkConfigTextView;
  }

  /**
   * Returns the stored LinearLayout root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static AppActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind would then search and cast
    // the wrong view. The parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDebugBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the id of the first view found
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor call.
    missingId: {
      // Lookups run in id-name order and only the first missing id is reported. For example, if
      // both bt_send_code and tv_oaid are absent, the message names bt_send_code, and tv_oaid
      // surfaces only after that one is fixed.
      id = R.id.bt_send_code;
      AlphaButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_clear_user_info;
      TextView btnClearUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearUserInfo == null) {
        break missingId;
      }

      id = R.id.cb_account_login_state;
      CheckBox accountLoginStateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginStateCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_mailiang_restore_style;
      CheckBox mailiangRestoreStyleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mailiangRestoreStyleCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_phone_reg_state;
      CheckBox phoneRegStateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegStateCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_real_download_progress;
      CheckBox realDownloadProgressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (realDownloadProgressCheckBox == null) {
        break missingId;
      }

      id = R.id.et_debug_code;
      EditText etDebugCode = ViewBindings.findChildViewById(rootView, id);
      if (etDebugCode == null) {
        break missingId;
      }

      id = R.id.layout_app_env;
      LinearLayout appEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (appEnvLayout == null) {
        break missingId;
      }

      id = R.id.layout_clear_user_info;
      LinearLayout clearUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_mailiang_restore_style;
      LinearLayout mailiangRestoreStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailiangRestoreStyleLayout == null) {
        break missingId;
      }

      id = R.id.layout_open_account;
      LinearLayout openAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (openAccountLayout == null) {
        break missingId;
      }

      id = R.id.layout_real_download_progress;
      LinearLayout realDownloadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (realDownloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.layout_reg_account;
      LinearLayout phoneRegLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegLayout == null) {
        break missingId;
      }

      id = R.id.layout_some_config;
      LinearLayout someConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (someConfigLayout == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbtn_url_online;
      RadioButton rbtnUrlOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUrlOnline == null) {
        break missingId;
      }

      id = R.id.rbtn_url_online_test;
      RadioButton rbtnUrlOnlineTest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUrlOnlineTest == null) {
        break missingId;
      }

      id = R.id.rbtn_url_test;
      RadioButton rbtnUrlTest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUrlTest == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tv_ad_channel_id;
      TextView adChannelIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (adChannelIdTextView == null) {
        break missingId;
      }

      id = R.id.tv_android_id;
      TextView androidIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (androidIdTextView == null) {
        break missingId;
      }

      id = R.id.tv_channel_id;
      TextView channelIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelIdTextView == null) {
        break missingId;
      }

      id = R.id.tv_check_sdk;
      TextView checkSdkTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkSdkTextView == null) {
        break missingId;
      }

      id = R.id.tv_oaid;
      TextView oaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (oaidTextView == null) {
        break missingId;
      }

      id = R.id.tv_sdk_config;
      TextView sdkConfigTextView = ViewBindings.findChildViewById(rootView, id);
      if (sdkConfigTextView == null) {
        break missingId;
      }

      id = R.id.tv_some_config;
      TextView someConfigTextView = ViewBindings.findChildViewById(rootView, id);
      if (someConfigTextView == null) {
        break missingId;
      }

      id = R.id.tv_user_channel_id;
      TextView userChannelIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userChannelIdTextView == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView userInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextView == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView versionCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeTextView == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView versionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the given root is not a LinearLayout, even when all children were found.
      return new AppActivityDebugBinding((LinearLayout) rootView, sendCodeButton,
          btnClearUserInfo, accountLoginStateCheckBox, mailiangRestoreStyleCheckBox,
          phoneRegStateCheckBox, realDownloadProgressCheckBox, etDebugCode, appEnvLayout,
          clearUserInfoLayout, mailiangRestoreStyleLayout, openAccountLayout,
          realDownloadProgressLayout, phoneRegLayout, someConfigLayout, coverLayout, radioGroup,
          rbtnUrlOnline, rbtnUrlOnlineTest, rbtnUrlTest, contentScrollView, adChannelIdTextView,
          androidIdTextView, channelIdTextView, checkSdkTextView, oaidTextView, sdkConfigTextView,
          someConfigTextView, userChannelIdTextView, userInfoTextView, versionCodeTextView,
          versionNameTextView);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message reads as a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field, which is what the NonNull
    // annotations on every field rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
