/*
 * Binds the transfer-history detail layout to typed, final view fields. inflate inflates the
 * layout detached, adds it to the parent only when asked, then passes the root to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent. On
 * success the constructor stores the root, cast to LinearLayout, together with all 25 children. On
 * failure the resource name of the missing id goes into a NullPointerException, so no partly
 * filled object is ever returned.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Holds one reference per view that callers read or fill in; instances come only through bind,
 * directly or through inflate.
 */
public final class AppActivityTransferHistoryDetailBinding implements ViewBinding {
  /**
   * The outermost view; bind casts the view it receives to LinearLayout, so the layout's root must
   * be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnService;

  @NonNull
  public final ImageView ivExitGameIcon;

  @NonNull
  public final ImageView ivInGameIcon;

  /**
   * Looked up under R.id.iv_statuts, so this field and the layout's id must stay spelled the same
   * way.
   */
  @NonNull
  public final ImageView ivStatuts;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final TextView tvCopyrightNotice;

  @NonNull
  public final TextView tvExitAccount;

  @NonNull
  public final TextView tvExitGame;

  @NonNull
  public final TextView tvExitRoleName;

  @NonNull
  public final TextView tvExitServer;

  @NonNull
  public final TextView tvExitSubAccount;

  @NonNull
  public final TextView tvInAccount;

  @NonNull
  public final TextView tvInGameName;

  @NonNull
  public final TextView tvInRoleId;

  @NonNull
  public final TextView tvInRoleName;

  @NonNull
  public final TextView tvInScheme;

  @NonNull
  public final TextView tvInServer;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuffixTagExit;

  @NonNull
  public final TextView tvSuffixTagIn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ScrollView viewScroll;

  /**
   * Stores references without checking them; bind calls it only after every lookup returned
   * non-null. The parameter order must match the argument order in bind's constructor call.
   */
  public AppActivityTransferHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnService, @NonNull ImageView ivExitGameIcon,
      @NonNull ImageView ivInGameIcon, @NonNull ImageView ivStatuts,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutReason,
      @NonNull TextView tvCopyrightNotice, @NonNull TextView tvExitAccount,
      @NonNull TextView tvExitGame, @NonNull TextView tvExitRoleName,
      @NonNull TextView tvExitServer, @NonNull TextView tvExitSubAccount,
      @NonNull TextView tvInAccount, @NonNull TextView tvInGameName, @NonNull TextView tvInRoleId,
      @NonNull TextView tvInRoleName, @NonNull TextView tvInScheme, @NonNull TextView tvInServer,
      @NonNull TextView tvReason, @NonNull TextView tvStatus, @NonNull TextView tvSuffixTagExit,
      @NonNull TextView tvSuffixTagIn, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.ivExitGameIcon = ivExitGameIcon;
    this.ivInGameIcon = ivInGameIcon;
    this.ivStatuts = ivStatuts;
    this.layoutContent = layoutContent;
    this.layoutReason = layoutReason;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvExitAccount = tvExitAccount;
    this.tvExitGame = tvExitGame;
    this.tvExitRoleName = tvExitRoleName;
    this.tvExitServer = tvExitServer;
    this.tvExitSubAccount = tvExitSubAccount;
    this.tvInAccount = tvInAccount;
    this.tvInGameName = tvInGameName;
    this.tvInRoleId = tvInRoleId;
    this.tvInRoleName = tvInRoleName;
    this.tvInScheme = tvInScheme;
    this.tvInServer = tvInServer;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvSuffixTagExit = tvSuffixTagExit;
    this.tvSuffixTagIn = tvSuffixTagIn;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.viewScroll = viewScroll;
  }

  /**
   * Returns the same LinearLayout given to the constructor, narrowing the return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static AppActivityTransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, while attachToParent
   * decides whether the view is actually added.
   */
  @NonNull
  public static AppActivityTransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_activity_transfer_history_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // All child lookups happen in bind, so inflating and binding an existing view share one
    // failure path.
    return bind(root);
  }

  /**
   * Resolves the 25 children from rootView's descendants; a returned binding therefore always has
   * every field set.
   */
  @NonNull
  public static AppActivityTransferHistoryDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    // Any break jumps past the return to the throw below; the block itself can only end in that
    // return.
    missingId: {
      id = R.id.btn_service;
      // findChildViewById searches the descendants of rootView; null means no descendant carries
      // this id, and the remaining lookups are skipped.
      AlphaButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_exit_game_icon;
      ImageView ivExitGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExitGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_in_game_icon;
      ImageView ivInGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_statuts;
      ImageView ivStatuts = ViewBindings.findChildViewById(rootView, id);
      if (ivStatuts == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      TextView tvCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_exit_account;
      TextView tvExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccount == null) {
        break missingId;
      }

      id = R.id.tv_exit_game;
      TextView tvExitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGame == null) {
        break missingId;
      }

      id = R.id.tv_exit_role_name;
      TextView tvExitRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvExitRoleName == null) {
        break missingId;
      }

      id = R.id.tv_exit_server;
      TextView tvExitServer = ViewBindings.findChildViewById(rootView, id);
      if (tvExitServer == null) {
        break missingId;
      }

      id = R.id.tv_exit_sub_account;
      TextView tvExitSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_in_account;
      TextView tvInAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvInAccount == null) {
        break missingId;
      }

      id = R.id.tv_in_game_name;
      TextView tvInGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvInGameName == null) {
        break missingId;
      }

      id = R.id.tv_in_role_id;
      // Example: if tv_in_role_id is absent, id holds R.id.tv_in_role_id at the break, the lookups
      // from tv_in_role_name onward never run, and the exception message ends with that id's
      // resource name.
      TextView tvInRoleId = ViewBindings.findChildViewById(rootView, id);
      if (tvInRoleId == null) {
        break missingId;
      }

      id = R.id.tv_in_role_name;
      TextView tvInRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvInRoleName == null) {
        break missingId;
      }

      id = R.id.tv_in_scheme;
      TextView tvInScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvInScheme == null) {
        break missingId;
      }

      id = R.id.tv_in_server;
      TextView tvInServer = ViewBindings.findChildViewById(rootView, id);
      if (tvInServer == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag_exit;
      TextView tvSuffixTagExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTagExit == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag_in;
      TextView tvSuffixTagIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTagIn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      ScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The cast is checked only here, after all children are found, so a root of the wrong type
      // fails with ClassCastException, not with the missing-view message.
      return new AppActivityTransferHistoryDetailBinding((LinearLayout) rootView, btnService,
          ivExitGameIcon, ivInGameIcon, ivStatuts, layoutContent, layoutReason, tvCopyrightNotice,
          tvExitAccount, tvExitGame, tvExitRoleName, tvExitServer, tvExitSubAccount, tvInAccount,
          tvInGameName, tvInRoleId, tvInRoleName, tvInScheme, tvInServer, tvReason, tvStatus,
          tvSuffixTagExit, tvSuffixTagIn, tvTime, tvTips, viewScroll);
    }
    // getResourceName returns the qualified form package:type/entry, so the message identifies
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from receiving a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
