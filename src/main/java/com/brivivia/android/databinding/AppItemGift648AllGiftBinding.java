/*
 * Binds a list row layout rooted in a LinearLayout to its type image, title, description,
 * remaining count and receive text view. inflate creates the row and hands its root to bind, which
 * can also be called on an existing row. bind checks the five required children in a fixed order
 * and throws on the first one absent, so all fields are non-null afterwards.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_item_gift648_all_gift.
 */
public final class AppItemGift648AllGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView btnReceive;

  public AppItemGift648AllGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvRemain,
      @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.ivType = ivType;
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
  public static AppItemGift648AllGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemGift648AllGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not the parent, as the return value; the parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.app_item_gift648_all_gift, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGift648AllGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view; if iv_type and
    // tv_title exist but tv_desc does not, the error names tv_desc.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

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
      // The view named btn_receive is bound as a TextView, so the layout must give that ID a
      // TextView or a subclass of it.
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      // Fails with ClassCastException when the view passed to bind is not a LinearLayout.
      return new AppItemGift648AllGiftBinding((LinearLayout) rootView, ivType, tvTitle, tvDesc,
      tvRemain, btnReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
