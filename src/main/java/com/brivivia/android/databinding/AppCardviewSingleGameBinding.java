/*
 * Gives typed access to a card layout with a title, an icon, a gift button and an included
 * game-info block. Either inflate overload builds the tree from R.layout.app_cardview_single_game
 * and passes its root to bind. Bind looks up each required child by id and returns an instance
 * whose final fields are set once. The included block is exposed as its own
 * AppItemNewHomeGameListBinding, and getRoot returns the top RelativeLayout.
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

public final class AppCardviewSingleGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnGetGift;

  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final LinearLayout llGameInfoDetail;

  @NonNull
  public final LinearLayout llGetGift;

  @NonNull
  public final TextView tvCardTitle;

  public AppCardviewSingleGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGetGift, @NonNull AppItemNewHomeGameListBinding gameInfoDetail,
      @NonNull ImageView ivCardIcon, @NonNull LinearLayout llGameInfoDetail,
      @NonNull LinearLayout llGetGift, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnGetGift = btnGetGift;
    this.gameInfoDetail = gameInfoDetail;
    this.ivCardIcon = ivCardIcon;
    this.llGameInfoDetail = llGameInfoDetail;
    this.llGetGift = llGetGift;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewSingleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewSingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so the root still gets
    // layout params from parent. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.app_cardview_single_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewSingleGameBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view's
    // id. Only a pass in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btn_get_gift;
      TextView btnGetGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGift == null) {
        break missingId;
      }

      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetail == null) {
        break missingId;
      }
      AppItemNewHomeGameListBinding binding_gameInfoDetail = AppItemNewHomeGameListBinding.bind(gameInfoDetail);

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ll_game_info_detail;
      LinearLayout llGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGameInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_get_gift;
      LinearLayout llGetGift = ViewBindings.findChildViewById(rootView, id);
      if (llGetGift == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException after all lookups succeed.
      return new AppCardviewSingleGameBinding((RelativeLayout) rootView, btnGetGift,
          binding_gameInfoDetail, ivCardIcon, llGameInfoDetail, llGetGift, tvCardTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into package:type/name form,
    // for example naming tv_card_title when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
