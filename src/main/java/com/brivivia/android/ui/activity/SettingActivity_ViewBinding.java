/*
 * Binds 26 clickable views of the settings screen to the activity. The constructor looks up each
 * view by its layout id in the given root, keeps it in a field, and attaches a debouncing
 * listener. That listener forwards the clicked view to the activity's single onClick(View), which
 * has to tell the rows apart by the view it receives. unbind() reverses this by dropping the
 * activity reference, every listener and every field, and it may run only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner is expected to call unbind() when its views go
 * away; after that every field here is null and the object cannot be reused.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Serves only as the guard in unbind(): the click listeners capture the constructor's target
   * parameter, not this field, so nulling this field alone would not release the activity.
   */
  public SettingActivity target;

  /**
   * Each view field is kept only so that unbind() can detach the listener it was given; none is
   * read anywhere else in this class.
   */
  public View viewAccountSecurity;

  public View viewPermissions;

  public View viewNotifyPermissions;

  public View viewIdentity;

  public View viewTeens;

  public View viewGamePreferences;

  public View viewGuide;

  public View viewStatement;

  public View viewIntroduction;

  public View viewPlatRule;

  public View viewOnlyUseWifi;

  public View viewAutoInstallApk;

  public View viewAutoDeleteApk;

  public View viewVideoSetting;

  public View viewItem1;

  public View viewItem2;

  public View viewItem3;

  public View viewClearCache;

  public View viewGameRecommend;

  public View viewUserLicense;

  public View viewPrivacyPolicy;

  public View viewSdk;

  public View viewReportComplaints;

  public View viewFeedback;

  public View viewCheckUpdate;

  public View viewLogout;

  /**
   * Must run on the main thread, with source being a root that already contains every id looked up
   * below.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for all lookups; each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException naming "method 'onClick'" when the id is
    // absent from source, so a row removed from the layout makes construction fail rather than
    // leave a null field.
    view = Utils.findRequiredView(source, R.id.layout_account_security, "method 'onClick'");
    viewAccountSecurity = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // run the re-enable post of the previous one; that gate is shared by all these listeners, so
    // two rows tapped within one frame produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v itself rather than an id, so the activity must branch on v.getId(); every block
        // below forwards in the same way.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_permissions, "method 'onClick'");
    viewPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_notify_permissions, "method 'onClick'");
    viewNotifyPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_identity, "method 'onClick'");
    viewIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_teens, "method 'onClick'");
    viewTeens = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_game_preferences, "method 'onClick'");
    viewGamePreferences = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_guide, "method 'onClick'");
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_statement, "method 'onClick'");
    viewStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_introduction, "method 'onClick'");
    viewIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_plat_rule, "method 'onClick'");
    viewPlatRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This and several later lookups use rl_ or ll_ ids instead of app_layout_ ones; the prefix
    // changes nothing in how they are bound, and each id must still be present in source.
    view = Utils.findRequiredView(source, R.id.rl_only_use_wifi, "method 'onClick'");
    viewOnlyUseWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auto_install_apk, "method 'onClick'");
    viewAutoInstallApk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auto_delete_apk, "method 'onClick'");
    viewAutoDeleteApk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_setting, "method 'onClick'");
    viewVideoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Adding or removing a row means changing three places together: a field, a block like this
    // one, and the matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_item_1, "method 'onClick'");
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_2, "method 'onClick'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_3, "method 'onClick'");
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game_recommend, "method 'onClick'");
    viewGameRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_user_license, "method 'onClick'");
    viewUserLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_privacy_policy, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_sdk, "method 'onClick'");
    viewSdk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_report_complaints, "method 'onClick'");
    viewReportComplaints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup above throws, the binding object is never returned, so unbind() cannot be
    // called, and listeners already attached by earlier blocks stay on their views.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, so callers must make sure unbind() runs exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so even if a later line throws, a repeated call is still rejected.
    target = null;

    // Removing each listener is what releases the activity, because every listener holds the
    // target captured in the constructor; nulling the field afterwards drops this object's own
    // reference to the view.
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewPermissions.setOnClickListener(null);
    viewPermissions = null;
    viewNotifyPermissions.setOnClickListener(null);
    viewNotifyPermissions = null;
    viewIdentity.setOnClickListener(null);
    viewIdentity = null;
    viewTeens.setOnClickListener(null);
    viewTeens = null;
    viewGamePreferences.setOnClickListener(null);
    viewGamePreferences = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewStatement.setOnClickListener(null);
    viewStatement = null;
    viewIntroduction.setOnClickListener(null);
    viewIntroduction = null;
    viewPlatRule.setOnClickListener(null);
    viewPlatRule = null;
    viewOnlyUseWifi.setOnClickListener(null);
    viewOnlyUseWifi = null;
    viewAutoInstallApk.setOnClickListener(null);
    viewAutoInstallApk = null;
    viewAutoDeleteApk.setOnClickListener(null);
    viewAutoDeleteApk = null;
    viewVideoSetting.setOnClickListener(null);
    viewVideoSetting = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewGameRecommend.setOnClickListener(null);
    viewGameRecommend = null;
    viewUserLicense.setOnClickListener(null);
    viewUserLicense = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewSdk.setOnClickListener(null);
    viewSdk = null;
    viewReportComplaints.setOnClickListener(null);
    viewReportComplaints = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    // The last row gets the same pair as the others; any field bound in the constructor without a
    // pair here keeps its listener, and with it the activity, reachable for as long as the view
    // lives.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
