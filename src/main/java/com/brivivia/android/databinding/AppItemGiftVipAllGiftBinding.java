/*
 * Binds a row layout rooted in a LinearLayout to its title, description, remaining count and
 * receive text views. inflate builds the row and calls bind on its root, and bind can also wrap an
 * already inflated row. bind checks the four children in a fixed order and throws on the first one
 * missing, so every field of a result is non-null.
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
 * Binding for R.layout.app_item_gift_vip_all_gift.
 */
public final class AppItemGiftVipAllGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView btnReceive;

  public AppItemGiftVipAllGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvRemain, @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvRemain = tvRemain;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGiftVipAllGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemGiftVipAllGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the return value; the parent only contributes layout params
    // here.
    View root = inflater.inflate(R.layout.app_item_gift_vip_all_gift, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGiftVipAllGiftBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the absent view; with tv_title
    // present and tv_desc missing, the message names tv_desc and the last two lookups never run.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      // ClassCastException is thrown here when the view given to bind is not a LinearLayout.
      return new AppItemGiftVipAllGiftBinding((LinearLayout) rootView, tvTitle, tvDesc, tvRemain,
      btnReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
