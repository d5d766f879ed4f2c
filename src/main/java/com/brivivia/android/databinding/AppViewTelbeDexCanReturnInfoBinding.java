/*
 * Binds a LinearLayout root containing an included game-info subtree, four TextViews for count,
 * count description, amount and expand, and two LinearLayouts for the sub-account section. bind
 * first finds the game_info child and delegates its contents to
 * AppViewTelbeDexGameInfoBinding.bind. It then looks up the remaining six ids, so a complete
 * binding requires every view in both layouts.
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
 * Binding for R.layout.app_view_telbe_dex_can_return_info.
 */
public final class AppViewTelbeDexCanReturnInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its own fields are reached as gameInfo.ivIcon and so on,
   * and its root is the view found under R.id.game_info.
   */
  @NonNull
  public final AppViewTelbeDexGameInfoBinding gameInfo;

  @NonNull
  public final TextView tvReturnCount;

  @NonNull
  public final TextView tvReturnCountDesc;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final LinearLayout layoutSubAccount;

  @NonNull
  public final LinearLayout llSubAccounts;

  public AppViewTelbeDexCanReturnInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTelbeDexGameInfoBinding gameInfo, @NonNull TextView tvReturnCount,
      @NonNull TextView tvReturnCountDesc, @NonNull TextView tvReturnAmount,
      @NonNull TextView tvExpand, @NonNull LinearLayout layoutSubAccount,
      @NonNull LinearLayout llSubAccounts) {
    this.rootView = rootView;
    this.gameInfo = gameInfo;
    this.tvReturnCount = tvReturnCount;
    this.tvReturnCountDesc = tvReturnCountDesc;
    this.tvReturnAmount = tvReturnAmount;
    this.tvExpand = tvExpand;
    this.layoutSubAccount = layoutSubAccount;
    this.llSubAccounts = llSubAccounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTelbeDexCanReturnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTelbeDexCanReturnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.app_view_telbe_dex_can_return_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTelbeDexCanReturnInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks the included container first. If it is missing, the block is left with id set to
      // game_info.
      id = R.id.game_info;
      View gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }
      // The nested bind can throw by itself if the included layout lacks iv_icon, tv_name or
      // tv_tag. Its message then names the inner id, not game_info, and the lookups below are
      // never reached.
      AppViewTelbeDexGameInfoBinding gameInfo = AppViewTelbeDexGameInfoBinding.bind(gameInfoView);

      // The six remaining lookups run in field order, and the first null stops the chain. For
      // example, if tv_expand and ll_sub_accounts are both absent, the message names tv_expand.
      id = R.id.tv_return_count;
      TextView tvReturnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCount == null) {
        break missingId;
      }

      id = R.id.tv_return_count_desc;
      TextView tvReturnCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.layout_sub_account;
      LinearLayout layoutSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubAccount == null) {
        break missingId;
      }

      id = R.id.ll_sub_accounts;
      LinearLayout llSubAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llSubAccounts == null) {
        break missingId;
      }

      return new AppViewTelbeDexCanReturnInfoBinding((LinearLayout) rootView, gameInfo,
      tvReturnCount, tvReturnCountDesc, tvReturnAmount, tvExpand, layoutSubAccount, llSubAccounts);
    }
    // This line is reached only by breaking out of the block. Every successful path returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
