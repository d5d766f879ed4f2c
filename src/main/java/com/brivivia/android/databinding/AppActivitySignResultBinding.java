/*
 * Binds the sign-result layout to typed references for its 27 required child views and its
 * RelativeLayout root, which is stored twice. inflate builds the tree from
 * R.layout.app_activity_sign_result and passes the root to bind. bind checks each id in a fixed
 * order and throws NullPointerException naming the first absent one; otherwise it hands all
 * references to the constructor. Most child views come in numbered sets of three, for cards, card
 * layouts, reward layouts, coin icons, coin names, coin counts and congratulation texts. Code that
 * fills one slot must take the matching 1, 2 or 3 field from each set. rootLayout is not looked
 * up; it is the root itself, so it and rootView name the same view.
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
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Fields are final and filled only through the constructor, so one instance keeps pointing at the
 * views of a single inflated tree.
 */
public final class AppActivitySignResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard3;

  /**
   * Declared as AlphaImageView, so an element with id iv_close of another view type fails with
   * ClassCastException during the lookup in bind rather than with the missing-id message.
   */
  @NonNull
  public final AlphaImageView ivClose;

  @NonNull
  public final ImageView ivResultGetCoin1;

  @NonNull
  public final ImageView ivResultGetCoin2;

  @NonNull
  public final ImageView ivResultGetCoin3;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutCard1;

  @NonNull
  public final RelativeLayout layoutCard2;

  @NonNull
  public final RelativeLayout layoutCard3;

  /**
   * The only LinearLayout among the children; the numbered card views are RelativeLayouts, so a
   * type change in the layout must be matched here and in bind.
   */
  @NonNull
  public final LinearLayout layoutCards;

  @NonNull
  public final RelativeLayout layoutReward1;

  @NonNull
  public final RelativeLayout layoutReward2;

  @NonNull
  public final RelativeLayout layoutReward3;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCoinName1;

  @NonNull
  public final TextView tvCoinName2;

  @NonNull
  public final TextView tvCoinName3;

  @NonNull
  public final TextView tvCoinNum1;

  @NonNull
  public final TextView tvCoinNum2;

  @NonNull
  public final TextView tvCoinNum3;

  @NonNull
  public final TextView tvCongratulation1;

  @NonNull
  public final TextView tvCongratulation2;

  @NonNull
  public final TextView tvCongratulation3;

  @NonNull
  public final TextView tvDesc;

  public AppActivitySignResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull ImageView ivCard1, @NonNull ImageView ivCard2,
      @NonNull ImageView ivCard3, @NonNull AlphaImageView ivClose,
      @NonNull ImageView ivResultGetCoin1, @NonNull ImageView ivResultGetCoin2,
      @NonNull ImageView ivResultGetCoin3, @NonNull RelativeLayout layoutBody,
      @NonNull RelativeLayout layoutCard1, @NonNull RelativeLayout layoutCard2,
      @NonNull RelativeLayout layoutCard3, @NonNull LinearLayout layoutCards,
      @NonNull RelativeLayout layoutReward1, @NonNull RelativeLayout layoutReward2,
      @NonNull RelativeLayout layoutReward3, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvCoinName1, @NonNull TextView tvCoinName2, @NonNull TextView tvCoinName3,
      @NonNull TextView tvCoinNum1, @NonNull TextView tvCoinNum2, @NonNull TextView tvCoinNum3,
      @NonNull TextView tvCongratulation1, @NonNull TextView tvCongratulation2,
      @NonNull TextView tvCongratulation3, @NonNull TextView tvDesc) {
    // Stores the views as given with no checks; the non-null guarantees on the fields come from
    // bind, not from this constructor.
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivClose = ivClose;
    this.ivResultGetCoin1 = ivResultGetCoin1;
    this.ivResultGetCoin2 = ivResultGetCoin2;
    this.ivResultGetCoin3 = ivResultGetCoin3;
    this.layoutBody = layoutBody;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutCards = layoutCards;
    this.layoutReward1 = layoutReward1;
    this.layoutReward2 = layoutReward2;
    this.layoutReward3 = layoutReward3;
    this.rootLayout = rootLayout;
    this.tvCoinName1 = tvCoinName1;
    this.tvCoinName2 = tvCoinName2;
    this.tvCoinName3 = tvCoinName3;
    this.tvCoinNum1 = tvCoinNum1;
    this.tvCoinNum2 = tvCoinNum2;
    this.tvCoinNum3 = tvCoinNum3;
    this.tvCongratulation1 = tvCongratulation1;
    this.tvCongratulation2 = tvCongratulation2;
    this.tvCongratulation3 = tvCongratulation3;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySignResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to build its LayoutParams from and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySignResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent; a
    // non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.app_activity_sign_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AppActivitySignResultBinding bind(@NonNull View rootView) {
    // Keeps the id of the child being looked up so a missing one can be reported.
    int id;
    // A break jumps past the return to the error report; reaching the return needs every one of
    // the 27 lookups to succeed.
    missingId: {
      // Order matters for the error: with iv_close and tv_desc both missing, the message names
      // iv_close, since it is checked sixth and tv_desc last.
      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AlphaImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_result_get_coin_1;
      ImageView ivResultGetCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGetCoin1 == null) {
        break missingId;
      }

      id = R.id.iv_result_get_coin_2;
      ImageView ivResultGetCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGetCoin2 == null) {
        break missingId;
      }

      id = R.id.iv_result_get_coin_3;
      ImageView ivResultGetCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGetCoin3 == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_card_1;
      RelativeLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card_2;
      RelativeLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card_3;
      RelativeLayout layoutCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.layout_cards;
      LinearLayout layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.layout_reward_1;
      RelativeLayout layoutReward1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward1 == null) {
        break missingId;
      }

      id = R.id.layout_reward_2;
      RelativeLayout layoutReward2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward2 == null) {
        break missingId;
      }

      id = R.id.layout_reward_3;
      RelativeLayout layoutReward3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward3 == null) {
        break missingId;
      }

      // This cast sits between layout_reward_3 and tv_coin_name_1, so a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining text views are checked
      // and without any missing-id message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_coin_name_1;
      TextView tvCoinName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_2;
      TextView tvCoinName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_3;
      TextView tvCoinName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName3 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_1;
      TextView tvCoinNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_2;
      TextView tvCoinNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_3;
      TextView tvCoinNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum3 == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_1;
      TextView tvCongratulation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation1 == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_2;
      TextView tvCongratulation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation2 == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_3;
      TextView tvCongratulation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation3 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as rootLayout, so both
      // fields hold the same view.
      return new AppActivitySignResultBinding((RelativeLayout) rootView, ivBg1, ivBg2, ivCard1,
          ivCard2, ivCard3, ivClose, ivResultGetCoin1, ivResultGetCoin2, ivResultGetCoin3,
          layoutBody, layoutCard1, layoutCard2, layoutCard3, layoutCards, layoutReward1,
          layoutReward2, layoutReward3, rootLayout, tvCoinName1, tvCoinName2, tvCoinName3,
          tvCoinNum1, tvCoinNum2, tvCoinNum3, tvCongratulation1, tvCongratulation2,
          tvCongratulation3, tvDesc);
    }
    // id still holds the lookup that failed, and getResourceName expands it to its full
    // package:type/entry name; an id the resources do not know makes this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
