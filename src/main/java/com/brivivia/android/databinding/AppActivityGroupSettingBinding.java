/*
 * Holds typed references to the root LinearLayout and nineteen child views of the
 * app_activity_group_setting layout, so callers can reach them without their own findViewById
 * calls. A binding comes either from one of the two inflate methods, which both end in bind, or
 * from calling bind directly on a view already inflated from that layout. bind looks up each child
 * by resource id in a fixed order and passes all of them to the constructor. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a binding returned by
 * bind has every field non-null.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.SwitchButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * A view binding for the layout file app_activity_group_setting.xml.
 */
public final class AppActivityGroupSettingBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout; getRoot returns this same object, so
   * callers can attach or display the whole layout through it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivGroupTopChat;

  /**
   * Typed as the SDK's RoundedImageView, so the view with id iv_head must be of that class; the
   * typed assignment in bind throws ClassCastException if the view is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivIconGroupNotDisturb;

  @NonNull
  public final LinearLayout llChatRecord;

  @NonNull
  public final LinearLayout llGroupRule;

  @NonNull
  public final LinearLayout llGroupUser;

  @NonNull
  public final RelativeLayout rlGroupNotDisturb;

  @NonNull
  public final RelativeLayout rlGroupTopChat;

  /**
   * Both switch fields use the SDK's SwitchButton; the binding only stores them and sets no
   * listeners or checked state.
   */
  @NonNull
  public final SwitchButton switchButtonGroupNotDisturb;

  @NonNull
  public final SwitchButton switchButtonGroupTopChat;

  @NonNull
  public final TextView tvAutoInstallApk;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvExitGroup;

  /**
   * Despite the tv prefix, this is an AlphaButton from the SDK, and the view under id
   * tv_group_name must be of that type for bind to succeed.
   */
  @NonNull
  public final AlphaButton tvGroupName;

  @NonNull
  public final TextView tvGroupNotDisturb;

  @NonNull
  public final TextView tvGroupRule;

  @NonNull
  public final TextView tvGroupUser;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Stores each view as given, without null checks. bind is the path that guarantees non-null
   * arguments; a direct call must supply the views itself, in this parameter order.
   */
  public AppActivityGroupSettingBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivGroupTopChat, @NonNull RoundedImageView ivHead,
      @NonNull ImageView ivIconGroupNotDisturb, @NonNull LinearLayout llChatRecord,
      @NonNull LinearLayout llGroupRule, @NonNull LinearLayout llGroupUser,
      @NonNull RelativeLayout rlGroupNotDisturb, @NonNull RelativeLayout rlGroupTopChat,
      @NonNull SwitchButton switchButtonGroupNotDisturb,
      @NonNull SwitchButton switchButtonGroupTopChat, @NonNull TextView tvAutoInstallApk,
      @NonNull TextView tvChatRecord, @NonNull TextView tvExitGroup, @NonNull AlphaButton tvGroupName,
      @NonNull TextView tvGroupNotDisturb, @NonNull TextView tvGroupRule,
      @NonNull TextView tvGroupUser, @NonNull LinearLayout layoutInvite, @NonNull LinearLayout layoutShare) {
    this.root = root;
    this.ivGroupTopChat = ivGroupTopChat;
    this.ivHead = ivHead;
    this.ivIconGroupNotDisturb = ivIconGroupNotDisturb;
    this.llChatRecord = llChatRecord;
    this.llGroupRule = llGroupRule;
    this.llGroupUser = llGroupUser;
    this.rlGroupNotDisturb = rlGroupNotDisturb;
    this.rlGroupTopChat = rlGroupTopChat;
    this.switchButtonGroupNotDisturb = switchButtonGroupNotDisturb;
    this.switchButtonGroupTopChat = switchButtonGroupTopChat;
    this.tvAutoInstallApk = tvAutoInstallApk;
    this.tvChatRecord = tvChatRecord;
    this.tvExitGroup = tvExitGroup;
    this.tvGroupName = tvGroupName;
    this.tvGroupNotDisturb = tvGroupNotDisturb;
    this.tvGroupRule = tvGroupRule;
    this.tvGroupUser = tvGroupUser;
    this.layoutInvite = layoutInvite;
    this.layoutShare = layoutShare;
  }

  /**
   * Satisfies ViewBinding with a LinearLayout return type, so callers get the narrower type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root's layout attributes are not resolved against any container and
   * the root is not attached; the caller places it, for example via getRoot().
   */
  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve against it, and attaching
    // happens separately below. Inflating with attach set to true would return parent instead of
    // the layout root, which bind cannot use.
    View root = inflater.inflate(R.layout.app_activity_group_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id names exactly
    // the view that was not found. When several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.iv_group_top_chat;
      // findChildViewById searches rootView's descendants and returns null when no view has that
      // id; the result is then cast to the declared type by this assignment.
      ImageView ivGroupTopChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTopChat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon_group_not_disturb;
      ImageView ivIconGroupNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGroupNotDisturb == null) {
        break missingId;
      }

      id = R.id.ll_chat_record;
      LinearLayout llChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (llChatRecord == null) {
        break missingId;
      }

      id = R.id.ll_group_rule;
      LinearLayout llGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (llGroupRule == null) {
        break missingId;
      }

      id = R.id.ll_group_user;
      LinearLayout llGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (llGroupUser == null) {
        break missingId;
      }

      id = R.id.rl_group_not_disturb;
      RelativeLayout rlGroupNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupNotDisturb == null) {
        break missingId;
      }

      id = R.id.rl_group_top_chat;
      RelativeLayout rlGroupTopChat = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupTopChat == null) {
        break missingId;
      }

      id = R.id.switch_button_group_not_disturb;
      SwitchButton switchButtonGroupNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGroupNotDisturb == null) {
        break missingId;
      }

      id = R.id.switch_button_group_top_chat;
      SwitchButton switchButtonGroupTopChat = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGroupTopChat == null) {
        break missingId;
      }

      id = R.id.tv_auto_install_apk;
      TextView tvAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoInstallApk == null) {
        break missingId;
      }

      id = R.id.tv_chat_record;
      TextView tvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AlphaButton tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_not_disturb;
      TextView tvGroupNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_group_rule;
      TextView tvGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRule == null) {
        break missingId;
      }

      id = R.id.tv_group_user;
      TextView tvGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupUser == null) {
        break missingId;
      }

      // layout_invite and layout_share are checked last, after all the text views, so a layout
      // lacking both reports layout_invite.
      id = R.id.layout_invite;
      LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }
      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout; bind on a view of another type throws
      // ClassCastException, after all lookups have succeeded.
      return new AppActivityGroupSettingBinding((LinearLayout) rootView, ivGroupTopChat, ivHead,
          ivIconGroupNotDisturb, llChatRecord, llGroupRule, llGroupUser, rlGroupNotDisturb,
          rlGroupTopChat, switchButtonGroupNotDisturb, switchButtonGroupTopChat, tvAutoInstallApk,
          tvChatRecord, tvExitGroup, tvGroupName, tvGroupNotDisturb, tvGroupRule, tvGroupUser, layoutInvite, layoutShare);
    }
    // Reached only through a break, so id still holds the id that was not found. Example message:
    // "Missing required view with ID: com.brivivia.android:id/iv_head".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, not a layout-specific type, so code that handles a
    // missing view must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
