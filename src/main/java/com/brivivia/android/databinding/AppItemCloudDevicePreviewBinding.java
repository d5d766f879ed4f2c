/*
 * Gives typed access to the child views of the app_item_cloud_device_preview layout, so callers
 * never call findViewById by hand. The one-argument inflate delegates to the three-argument
 * inflate. That method inflates without attaching, adds the view to the parent only when asked,
 * and passes it to bind. bind looks up every child id in a fixed order and builds the binding only
 * if all of them are found; otherwise it throws, naming the first missing id. All fields are final
 * and set once in the constructor, so a binding never changes which views it points to.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * One instance wraps one inflated view tree, so a list adapter holding several rows keeps one
 * binding per row.
 */
public final class AppItemCloudDevicePreviewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts it to FrameLayout, so the
   * layout's root element must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the SDK's AlphaImageView, so the element with this id in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaImageView btnReportLog;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDeviceScreenSnap;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivModDeviceName;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRenew;

  @NonNull
  public final LinearLayout layoutDevInfo;

  @NonNull
  public final RelativeLayout layoutDevInfoFull;

  @NonNull
  public final RelativeLayout layoutDeviceDetail;

  @NonNull
  public final RelativeLayout layoutDeviceState;

  @NonNull
  public final RelativeLayout layoutExitCloud;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final RelativeLayout layoutModifyDeviceName;

  @NonNull
  public final RelativeLayout layoutNoGame;

  @NonNull
  public final AlphaRelativeLayout layoutRefresh;

  @NonNull
  public final AlphaRelativeLayout layoutRenew;

  /**
   * A child named layoutRoot, distinct from rootView; it is found by id below the FrameLayout like
   * every other field.
   */
  @NonNull
  public final ClipRoundRelativeLayout layoutRoot;

  /**
   * Typed as AlphaButton even though its name starts with tv, and it is looked up that way in
   * bind.
   */
  @NonNull
  public final AlphaButton tvChooseGame;

  @NonNull
  public final TextView tvDeviceStateName;

  @NonNull
  public final TextView tvNoGame;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvShowDeviceName;

  @NonNull
  public final TextView tvShowExpireTime;

  @NonNull
  public final TextView tvShowGameName;

  /**
   * Stores the references without checking them; bind is the path that guarantees every argument
   * is non-null before calling this.
   */
  public AppItemCloudDevicePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AlphaImageView btnReportLog, @NonNull ImageView ivBg,
      @NonNull ImageView ivDeviceScreenSnap, @NonNull ImageView ivDeviceState,
      @NonNull ImageView ivExit, @NonNull ImageView ivModDeviceName, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRenew, @NonNull LinearLayout layoutDevInfo,
      @NonNull RelativeLayout layoutDevInfoFull, @NonNull RelativeLayout layoutDeviceDetail,
      @NonNull RelativeLayout layoutDeviceState, @NonNull RelativeLayout layoutExitCloud,
      @NonNull LinearLayout layoutFunction, @NonNull RelativeLayout layoutModifyDeviceName,
      @NonNull RelativeLayout layoutNoGame, @NonNull AlphaRelativeLayout layoutRefresh,
      @NonNull AlphaRelativeLayout layoutRenew, @NonNull ClipRoundRelativeLayout layoutRoot,
      @NonNull AlphaButton tvChooseGame, @NonNull TextView tvDeviceStateName,
      @NonNull TextView tvNoGame, @NonNull TextView tvRefresh, @NonNull TextView tvRenew,
      @NonNull TextView tvShowDeviceName, @NonNull TextView tvShowExpireTime,
      @NonNull TextView tvShowGameName) {
    this.rootView = rootView;
    this.btnReportLog = btnReportLog;
    this.ivBg = ivBg;
    this.ivDeviceScreenSnap = ivDeviceScreenSnap;
    this.ivDeviceState = ivDeviceState;
    this.ivExit = ivExit;
    this.ivModDeviceName = ivModDeviceName;
    this.ivRefresh = ivRefresh;
    this.ivRenew = ivRenew;
    this.layoutDevInfo = layoutDevInfo;
    this.layoutDevInfoFull = layoutDevInfoFull;
    this.layoutDeviceDetail = layoutDeviceDetail;
    this.layoutDeviceState = layoutDeviceState;
    this.layoutExitCloud = layoutExitCloud;
    this.layoutFunction = layoutFunction;
    this.layoutModifyDeviceName = layoutModifyDeviceName;
    this.layoutNoGame = layoutNoGame;
    this.layoutRefresh = layoutRefresh;
    this.layoutRenew = layoutRenew;
    this.layoutRoot = layoutRoot;
    this.tvChooseGame = tvChooseGame;
    this.tvDeviceStateName = tvDeviceStateName;
    this.tvNoGame = tvNoGame;
    this.tvRefresh = tvRefresh;
    this.tvRenew = tvRenew;
    this.tvShowDeviceName = tvShowDeviceName;
    this.tvShowExpireTime = tvShowExpireTime;
    this.tvShowGameName = tvShowGameName;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no LayoutParams from a container;
   * the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static AppItemCloudDevicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudDevicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; the parent, when given, only supplies
    // LayoutParams, and the flag below decides the attach separately.
    View root = inflater.inflate(R.layout.app_item_cloud_device_preview, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup still leaves the view added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries these ids, not only one made by inflate, so a view
   * inflated elsewhere can be wrapped as well.
   */
  @NonNull
  public static AppItemCloudDevicePreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Each successful lookup falls through to the next; any null jumps past the return to the
    // error code after the block.
    missingId: {
      // id is updated before each lookup so that, after a break, it holds the id that failed. For
      // example, if btn_report_log is found but iv_bg is not, the break at the iv_bg check leaves
      // id equal to R.id.iv_bg.
      id = R.id.btn_report_log;
      // findChildViewById returns null when no view below rootView has this id, which is the only
      // case that ends the lookups early.
      AlphaImageView btnReportLog = ViewBindings.findChildViewById(rootView, id);
      if (btnReportLog == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_device_screen_snap;
      ImageView ivDeviceScreenSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScreenSnap == null) {
        break missingId;
      }

      id = R.id.iv_device_state;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_mod_device_name;
      ImageView ivModDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ivModDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_renew;
      ImageView ivRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivRenew == null) {
        break missingId;
      }

      id = R.id.layout_dev_info;
      LinearLayout layoutDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevInfo == null) {
        break missingId;
      }

      id = R.id.layout_dev_info_full;
      RelativeLayout layoutDevInfoFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevInfoFull == null) {
        break missingId;
      }

      id = R.id.layout_device_detail;
      RelativeLayout layoutDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceDetail == null) {
        break missingId;
      }

      id = R.id.layout_device_state;
      RelativeLayout layoutDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceState == null) {
        break missingId;
      }

      id = R.id.layout_exit_cloud;
      RelativeLayout layoutExitCloud = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitCloud == null) {
        break missingId;
      }

      id = R.id.layout_function;
      LinearLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_modify_device_name;
      RelativeLayout layoutModifyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_no_game;
      RelativeLayout layoutNoGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoGame == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      AlphaRelativeLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_renew;
      AlphaRelativeLayout layoutRenew = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenew == null) {
        break missingId;
      }

      // layout_root is checked like any other child; its absence also aborts the whole bind.
      id = R.id.layout_root;
      ClipRoundRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_choose_game;
      AlphaButton tvChooseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGame == null) {
        break missingId;
      }

      id = R.id.tv_device_state_name;
      TextView tvDeviceStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStateName == null) {
        break missingId;
      }

      id = R.id.tv_no_game;
      TextView tvNoGame = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGame == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_show_device_name;
      TextView tvShowDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_show_expire_time;
      TextView tvShowExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExpireTime == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required view was found and non-null.
      id = R.id.tv_show_game_name;
      TextView tvShowGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGameName == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a wrong root type shows up
      // as ClassCastException rather than the missing-view error.
      return new AppItemCloudDevicePreviewBinding((FrameLayout) rootView, btnReportLog, ivBg,
          ivDeviceScreenSnap, ivDeviceState, ivExit, ivModDeviceName, ivRefresh, ivRenew,
          layoutDevInfo, layoutDevInfoFull, layoutDeviceDetail, layoutDeviceState, layoutExitCloud,
          layoutFunction, layoutModifyDeviceName, layoutNoGame, layoutRefresh, layoutRenew,
          layoutRoot, tvChooseGame, tvDeviceStateName, tvNoGame, tvRefresh, tvRenew, tvShowDeviceName,
          tvShowExpireTime, tvShowGameName);
    }
    // Turns the numeric id left from the failed lookup into its full resource name, so the message
    // names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding can exist with a null field, which is what lets every field
    // carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
