/*
 * Binds a LinearLayout root made of an included game-info subtree plus two TextViews for a
 * recharge amount and a recharge description. bind resolves the game_info child and hands it to
 * AppViewTelbeDexGameInfoBinding.bind before checking its own two ids. Building the outer binding
 * therefore also validates the inner layout's three children.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_view_telbe_dex_game_info_overtime.
 */
public final class AppViewTelbeDexGameInfoOvertimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included subtree. Its views are reached through gameInfo, and
   * gameInfo.getRoot() is the game_info child.
   */
  @NonNull
  public final AppViewTelbeDexGameInfoBinding gameInfo;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeDesc;

  public AppViewTelbeDexGameInfoOvertimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTelbeDexGameInfoBinding gameInfo, @NonNull TextView tvRechargeAmount,
      @NonNull TextView tvRechargeDesc) {
    this.rootView = rootView;
    this.gameInfo = gameInfo;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeDesc = tvRechargeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTelbeDexGameInfoOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTelbeDexGameInfoOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_view_telbe_dex_game_info_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTelbeDexGameInfoOvertimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order: game_info, then its inner children through the nested bind, then
      // tv_recharge_amount, then tv_recharge_desc. The first failure decides which id the message
      // names.
      id = R.id.game_info;
      View gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the included layout is incomplete. That exception
      // escapes directly, so the code after the block is not used for it.
      AppViewTelbeDexGameInfoBinding gameInfo = AppViewTelbeDexGameInfoBinding.bind(gameInfoView);

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc;
      TextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc == null) {
        break missingId;
      }

      return new AppViewTelbeDexGameInfoOvertimeBinding((LinearLayout) rootView, gameInfo,
      tvRechargeAmount, tvRechargeDesc);
    }
    // This step is only reached for the two ids checked in this method, or for game_info itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
