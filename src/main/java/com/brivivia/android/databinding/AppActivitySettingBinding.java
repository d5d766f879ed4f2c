/*
 * Gives typed, ready-found references to the views of the app_activity_setting layout, so callers
 * do not look each one up by id. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds every required view, wraps the included video row in its own
 * AppItemSettingVideoBinding, and passes all of them to the constructor. Every field is final and
 * set only there, so one instance stays tied to a single inflated tree. bind accepts a tree only
 * if every required id is present and the root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Each public field mirrors one id of the layout, and holding an instance keeps the whole inflated
 * tree reachable through these references.
 */
public final class AppActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The AlphaLinearLaoyut fields from here through appLayoutUserLicense are searched by bind in
   * this same order, and that order decides which id an error reports.
   */
  @NonNull
  public final AlphaLinearLaoyut appLayoutFeedback;

  @NonNull
  public final AlphaLinearLaoyut appLayoutGamePreferences;

  @NonNull
  public final AlphaLinearLaoyut appLayoutGuide;

  @NonNull
  public final AlphaLinearLaoyut appLayoutIdentity;

  @NonNull
  public final AlphaLinearLaoyut appLayoutIntroduction;

  @NonNull
  public final AlphaLinearLaoyut appLayoutNotifyPermissions;

  @NonNull
  public final AlphaLinearLaoyut appLayoutPermissions;

  @NonNull
  public final AlphaLinearLaoyut appLayoutPlatRule;

  @NonNull
  public final AlphaLinearLaoyut appLayoutPrivacyPolicy;

  @NonNull
  public final AlphaLinearLaoyut appLayoutReportComplaints;

  @NonNull
  public final AlphaLinearLaoyut appLayoutSdk;

  @NonNull
  public final AlphaLinearLaoyut appLayoutStatement;

  @NonNull
  public final AlphaLinearLaoyut appLayoutTeens;

  @NonNull
  public final AlphaLinearLaoyut appLayoutUserLicense;

  /**
   * Holds a nested binding for the included row instead of a raw view, so that row's own children
   * are reached through it.
   */
  @NonNull
  public final AppItemSettingVideoBinding includeItemSettingVideo;

  @NonNull
  public final ImageView ivIconDel;

  @NonNull
  public final ImageView ivIconDown;

  @NonNull
  public final ImageView ivIconGameRecommend;

  @NonNull
  public final ImageView ivIconWifi;

  @NonNull
  public final ImageView ivPrefer;

  /**
   * layoutAccountSecurity, llCheckUpdate and llLogout are AlphaLinearLaoyut, while layoutDownload,
   * layoutPlatform, llClearCache and llVideoSetting are plain LinearLayout; the local types in
   * bind must match these declarations.
   */
  @NonNull
  public final AlphaLinearLaoyut layoutAccountSecurity;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutPlatform;

  @NonNull
  public final AlphaLinearLaoyut llCheckUpdate;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final AlphaLinearLaoyut llLogout;

  @NonNull
  public final LinearLayout llVideoSetting;

  /**
   * The four RelativeLayout fields are typed by class only; bind does not check which children
   * they contain.
   */
  @NonNull
  public final RelativeLayout rlAutoDeleteApk;

  @NonNull
  public final RelativeLayout rlAutoInstallApk;

  @NonNull
  public final RelativeLayout rlGameRecommend;

  @NonNull
  public final RelativeLayout rlOnlyUseWifi;

  /**
   * bind finds each SwitchButton by its own id anywhere under the root, not by walking into one of
   * the RelativeLayout fields.
   */
  @NonNull
  public final SwitchButton switchButtonAutoDeleteApk;

  @NonNull
  public final SwitchButton switchButtonAutoInstallApk;

  @NonNull
  public final SwitchButton switchButtonGameRecommend;

  @NonNull
  public final SwitchButton switchButtonSaveFlow;

  @NonNull
  public final TextView tvAutoDeleteApk;

  @NonNull
  public final TextView tvAutoInstallApk;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvGameRecommend;

  @NonNull
  public final TextView tvIdentityState;

  @NonNull
  public final TextView tvNotifyPermissionsState;

  @NonNull
  public final TextView tvSaveFlow;

  @NonNull
  public final TextView tvTeensState;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVideoSetting;

  /**
   * Declared as a plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewPreferencesRedPoint;

  public AppActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaLinearLaoyut appLayoutFeedback,
      @NonNull AlphaLinearLaoyut appLayoutGamePreferences,
      @NonNull AlphaLinearLaoyut appLayoutGuide, @NonNull AlphaLinearLaoyut appLayoutIdentity,
      @NonNull AlphaLinearLaoyut appLayoutIntroduction,
      @NonNull AlphaLinearLaoyut appLayoutNotifyPermissions,
      @NonNull AlphaLinearLaoyut appLayoutPermissions,
      @NonNull AlphaLinearLaoyut appLayoutPlatRule,
      @NonNull AlphaLinearLaoyut appLayoutPrivacyPolicy,
      @NonNull AlphaLinearLaoyut appLayoutReportComplaints,
      @NonNull AlphaLinearLaoyut appLayoutSdk, @NonNull AlphaLinearLaoyut appLayoutStatement,
      @NonNull AlphaLinearLaoyut appLayoutTeens, @NonNull AlphaLinearLaoyut appLayoutUserLicense,
      @NonNull AppItemSettingVideoBinding includeItemSettingVideo, @NonNull ImageView ivIconDel,
      @NonNull ImageView ivIconDown, @NonNull ImageView ivIconGameRecommend,
      @NonNull ImageView ivIconWifi, @NonNull ImageView ivPrefer,
      @NonNull AlphaLinearLaoyut layoutAccountSecurity, @NonNull LinearLayout layoutDownload,
      @NonNull LinearLayout layoutPlatform, @NonNull AlphaLinearLaoyut llCheckUpdate,
      @NonNull LinearLayout llClearCache, @NonNull AlphaLinearLaoyut llLogout,
      @NonNull LinearLayout llVideoSetting, @NonNull RelativeLayout rlAutoDeleteApk,
      @NonNull RelativeLayout rlAutoInstallApk, @NonNull RelativeLayout rlGameRecommend,
      @NonNull RelativeLayout rlOnlyUseWifi, @NonNull SwitchButton switchButtonAutoDeleteApk,
      @NonNull SwitchButton switchButtonAutoInstallApk,
      @NonNull SwitchButton switchButtonGameRecommend, @NonNull SwitchButton switchButtonSaveFlow,
      @NonNull TextView tvAutoDeleteApk, @NonNull TextView tvAutoInstallApk,
      @NonNull TextView tvBottomTips, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvClearCache,
      @NonNull TextView tvGameRecommend, @NonNull TextView tvIdentityState,
      @NonNull TextView tvNotifyPermissionsState, @NonNull TextView tvSaveFlow,
      @NonNull TextView tvTeensState, @NonNull TextView tvVersion, @NonNull TextView tvVideoSetting,
      @NonNull View viewPreferencesRedPoint) {
    this.rootView = rootView;
    this.appLayoutFeedback = appLayoutFeedback;
    this.appLayoutGamePreferences = appLayoutGamePreferences;
    this.appLayoutGuide = appLayoutGuide;
    this.appLayoutIdentity = appLayoutIdentity;
    this.appLayoutIntroduction = appLayoutIntroduction;
    this.appLayoutNotifyPermissions = appLayoutNotifyPermissions;
    this.appLayoutPermissions = appLayoutPermissions;
    this.appLayoutPlatRule = appLayoutPlatRule;
    this.appLayoutPrivacyPolicy = appLayoutPrivacyPolicy;
    this.appLayoutReportComplaints = appLayoutReportComplaints;
    this.appLayoutSdk = appLayoutSdk;
    this.appLayoutStatement = appLayoutStatement;
    this.appLayoutTeens = appLayoutTeens;
    this.appLayoutUserLicense = appLayoutUserLicense;
    // Receives the nested binding already built by bind, not the include's view.
    this.includeItemSettingVideo = includeItemSettingVideo;
    this.ivIconDel = ivIconDel;
    this.ivIconDown = ivIconDown;
    this.ivIconGameRecommend = ivIconGameRecommend;
    this.ivIconWifi = ivIconWifi;
    this.ivPrefer = ivPrefer;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutDownload = layoutDownload;
    this.layoutPlatform = layoutPlatform;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.llLogout = llLogout;
    this.llVideoSetting = llVideoSetting;
    this.rlAutoDeleteApk = rlAutoDeleteApk;
    this.rlAutoInstallApk = rlAutoInstallApk;
    this.rlGameRecommend = rlGameRecommend;
    this.rlOnlyUseWifi = rlOnlyUseWifi;
    this.switchButtonAutoDeleteApk = switchButtonAutoDeleteApk;
    this.switchButtonAutoInstallApk = switchButtonAutoInstallApk;
    this.switchButtonGameRecommend = switchButtonGameRecommend;
    this.switchButtonSaveFlow = switchButtonSaveFlow;
    this.tvAutoDeleteApk = tvAutoDeleteApk;
    this.tvAutoInstallApk = tvAutoInstallApk;
    this.tvBottomTips = tvBottomTips;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvGameRecommend = tvGameRecommend;
    this.tvIdentityState = tvIdentityState;
    this.tvNotifyPermissionsState = tvNotifyPermissionsState;
    this.tvSaveFlow = tvSaveFlow;
    this.tvTeensState = tvTeensState;
    this.tvVersion = tvVersion;
    this.tvVideoSetting = tvVideoSetting;
    this.viewPreferencesRedPoint = viewPreferencesRedPoint;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed more narrowly than the
   * interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_ attributes
   * against, so they are dropped; use the three-argument form when the view is going into a known
   * parent.
   */
  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is the container the new root is added to, as its last
   * child.
   */
  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the inflater still uses parent to build the
    // root's layout params but returns the inflated root itself, which bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
    if (attachToParent) {
      // addView keeps the layout params generated during inflation, so the XML width and height
      // survive attachment.
      parent.addView(root);
    }
    // The new tree goes through the same lookups as a view inflated elsewhere, so a missing id
    // throws here too.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, however it was created; calling it twice on one
   * tree yields two bindings over the same views.
   */
  @NonNull
  public static AppActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's children; the first missing id ends the block.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks to the error code below
    // with id still set, while success returns from inside, so the code after the block runs only
    // on failure.
    missingId: {
      // id is assigned before each lookup so that, at any break, it names the view just searched
      // for. findChildViewById is generic, so the declared type of each local performs the cast,
      // and a view with the right id but the wrong class throws ClassCastException here rather
      // than the missing-id error.
      id = R.id.app_layout_feedback;
      // The search goes through the root's children and their subtrees, so the root view itself is
      // never matched even if it carries the id, and a root that is not a ViewGroup fails every
      // lookup.
      AlphaLinearLaoyut appLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.app_layout_game_preferences;
      AlphaLinearLaoyut appLayoutGamePreferences = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutGamePreferences == null) {
        break missingId;
      }

      id = R.id.app_layout_guide;
      AlphaLinearLaoyut appLayoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutGuide == null) {
        break missingId;
      }

      id = R.id.app_layout_identity;
      AlphaLinearLaoyut appLayoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutIdentity == null) {
        break missingId;
      }

      id = R.id.app_layout_introduction;
      AlphaLinearLaoyut appLayoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutIntroduction == null) {
        break missingId;
      }

      id = R.id.app_layout_notify_permissions;
      AlphaLinearLaoyut appLayoutNotifyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutNotifyPermissions == null) {
        break missingId;
      }

      // Lookups run in field order, so if two ids are missing the message names whichever comes
      // first here; for example, app_layout_permissions is reported before app_layout_teens.
      id = R.id.app_layout_permissions;
      AlphaLinearLaoyut appLayoutPermissions = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPermissions == null) {
        break missingId;
      }

      id = R.id.app_layout_plat_rule;
      AlphaLinearLaoyut appLayoutPlatRule = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPlatRule == null) {
        break missingId;
      }

      id = R.id.app_layout_privacy_policy;
      AlphaLinearLaoyut appLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_layout_report_complaints;
      AlphaLinearLaoyut appLayoutReportComplaints = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutReportComplaints == null) {
        break missingId;
      }

      id = R.id.app_layout_sdk;
      AlphaLinearLaoyut appLayoutSdk = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutSdk == null) {
        break missingId;
      }

      id = R.id.app_layout_statement;
      AlphaLinearLaoyut appLayoutStatement = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutStatement == null) {
        break missingId;
      }

      id = R.id.app_layout_teens;
      AlphaLinearLaoyut appLayoutTeens = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutTeens == null) {
        break missingId;
      }

      id = R.id.app_layout_user_license;
      AlphaLinearLaoyut appLayoutUserLicense = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutUserLicense == null) {
        break missingId;
      }

      // Looked up as a plain View, so any root type of the included layout passes this check.
      id = R.id.inclue_item_setting_video;
      View includesItemSettingVideo = ViewBindings.findChildViewById(rootView, id);
      if (includesItemSettingVideo == null) {
        break missingId;
      }
      // Delegates the include's children to AppItemSettingVideoBinding.bind; an exception raised
      // there leaves this method without reaching the error code below.
      AppItemSettingVideoBinding binding_incluesItemSettingVideo = AppItemSettingVideoBinding.bind(includesItemSettingVideo);

      id = R.id.iv_icon_del;
      ImageView ivIconDel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDel == null) {
        break missingId;
      }

      id = R.id.iv_icon_down;
      ImageView ivIconDown = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDown == null) {
        break missingId;
      }

      id = R.id.iv_icon_game_recommend;
      ImageView ivIconGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGameRecommend == null) {
        break missingId;
      }

      id = R.id.iv_icon_wifi;
      ImageView ivIconWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWifi == null) {
        break missingId;
      }

      id = R.id.iv_prefer;
      ImageView ivPrefer = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefer == null) {
        break missingId;
      }

      // From here the types vary between AlphaLinearLaoyut and LinearLayout; each local must keep
      // the class declared on its field, or the constructor call below no longer compiles.
      id = R.id.layout_account_security;
      AlphaLinearLaoyut layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_platform;
      LinearLayout layoutPlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatform == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      AlphaLinearLaoyut llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      AlphaLinearLaoyut llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_video_setting;
      LinearLayout llVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSetting == null) {
        break missingId;
      }

      // RelativeLayout rows come first, then the SwitchButton ids, then the TextViews; visibility
      // does not matter, only presence in the tree, because one missing id aborts the whole bind.
      id = R.id.rl_auto_delete_apk;
      RelativeLayout rlAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoDeleteApk == null) {
        break missingId;
      }

      id = R.id.rl_auto_install_apk;
      RelativeLayout rlAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoInstallApk == null) {
        break missingId;
      }

      id = R.id.rl_game_recommend;
      RelativeLayout rlGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlGameRecommend == null) {
        break missingId;
      }

      id = R.id.rl_only_use_wifi;
      RelativeLayout rlOnlyUseWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlyUseWifi == null) {
        break missingId;
      }

      id = R.id.switch_button_auto_delete_apk;
      SwitchButton switchButtonAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonAutoDeleteApk == null) {
        break missingId;
      }

      id = R.id.switch_button_auto_install_apk;
      SwitchButton switchButtonAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonAutoInstallApk == null) {
        break missingId;
      }

      id = R.id.switch_button_game_recommend;
      SwitchButton switchButtonGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGameRecommend == null) {
        break missingId;
      }

      id = R.id.switch_button_save_flow;
      SwitchButton switchButtonSaveFlow = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSaveFlow == null) {
        break missingId;
      }

      id = R.id.tv_auto_delete_apk;
      TextView tvAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDeleteApk == null) {
        break missingId;
      }

      id = R.id.tv_auto_install_apk;
      TextView tvAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoInstallApk == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      // The TextViews are only located here; their text stays whatever the layout sets until a
      // caller changes it.
      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_game_recommend;
      TextView tvGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRecommend == null) {
        break missingId;
      }

      id = R.id.tv_identity_state;
      TextView tvIdentityState = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityState == null) {
        break missingId;
      }

      id = R.id.tv_notify_permissions_state;
      TextView tvNotifyPermissionsState = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyPermissionsState == null) {
        break missingId;
      }

      id = R.id.tv_save_flow;
      TextView tvSaveFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveFlow == null) {
        break missingId;
      }

      // tvTeensState and tvIdentityState are found like any other TextView; nothing here sets or
      // reads their text.
      id = R.id.tv_teens_state;
      TextView tvTeensState = ViewBindings.findChildViewById(rootView, id);
      if (tvTeensState == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_video_setting;
      TextView tvVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSetting == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.view_preferences_red_point;
      View viewPreferencesRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPreferencesRedPoint == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // with ClassCastException, not the missing-id error. The nested video binding goes in place
      // of the include's raw view.
      return new AppActivitySettingBinding((LinearLayout) rootView, appLayoutFeedback,
          appLayoutGamePreferences, appLayoutGuide, appLayoutIdentity, appLayoutIntroduction,
          appLayoutNotifyPermissions, appLayoutPermissions, appLayoutPlatRule,
          appLayoutPrivacyPolicy, appLayoutReportComplaints, appLayoutSdk, appLayoutStatement,
          appLayoutTeens, appLayoutUserLicense, binding_incluesItemSettingVideo, ivIconDel, ivIconDown,
          ivIconGameRecommend, ivIconWifi, ivPrefer, layoutAccountSecurity, layoutDownload,
          layoutPlatform, llCheckUpdate, llClearCache, llLogout, llVideoSetting, rlAutoDeleteApk,
          rlAutoInstallApk, rlGameRecommend, rlOnlyUseWifi, switchButtonAutoDeleteApk,
          switchButtonAutoInstallApk, switchButtonGameRecommend, switchButtonSaveFlow,
          tvAutoDeleteApk, tvAutoInstallApk, tvBottomTips, tvCacheSize, tvCheckUpdate, tvClearCache,
          tvGameRecommend, tvIdentityState, tvNotifyPermissionsState, tvSaveFlow, tvTeensState,
          tvVersion, tvVideoSetting, viewPreferencesRedPoint);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the full resource name; for example, a missing feedback row reports a name ending in
    // id/app_layout_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result honest: callers never get a partial binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
