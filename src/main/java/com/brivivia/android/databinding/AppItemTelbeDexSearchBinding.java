/*
 * Binds the app_item_telbe_dex_search layout: a LinearLayout root with an icon, an app-name
 * MarqueeTextView, a suffix label and three badge views, all exposed as final fields. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the six children in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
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
import com.brivivia.android.ui.widget.MarqueeTextView;

/**
 * Binding for R.layout.app_item_telbe_dex_search.
 */
public final class AppItemTelbeDexSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MarqueeTextView tvAppName;

  @NonNull
  public final TextView tvSuffixLabel;

  /**
   * The three badges are held as plain View, so any view class under these ids is accepted, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View coinBadge;

  @NonNull
  public final View dianquanBadge;

  @NonNull
  public final View welfareCoinBadge;

  public AppItemTelbeDexSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MarqueeTextView tvAppName, @NonNull TextView tvSuffixLabel, @NonNull View coinBadge,
      @NonNull View dianquanBadge, @NonNull View welfareCoinBadge) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvSuffixLabel = tvSuffixLabel;
    this.coinBadge = coinBadge;
    this.dianquanBadge = dianquanBadge;
    this.welfareCoinBadge = welfareCoinBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTelbeDexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTelbeDexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done by addView below, so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.app_item_telbe_dex_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTelbeDexSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every id is written before its lookup, so on a break id still holds the failed one. For
    // example, a missing dianquan_badge leaves id at R.id.dianquan_badge after coin_badge
    // succeeded.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      MarqueeTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_suffix_label;
      TextView tvSuffixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixLabel == null) {
        break missingId;
      }

      id = R.id.coin_badge;
      View coinBadge = ViewBindings.findChildViewById(rootView, id);
      if (coinBadge == null) {
        break missingId;
      }

      id = R.id.dianquan_badge;
      View dianquanBadge = ViewBindings.findChildViewById(rootView, id);
      if (dianquanBadge == null) {
        break missingId;
      }

      id = R.id.welfare_coin_badge;
      View welfareCoinBadge = ViewBindings.findChildViewById(rootView, id);
      if (welfareCoinBadge == null) {
        break missingId;
      }

      return new AppItemTelbeDexSearchBinding((LinearLayout) rootView, ivIcon, tvAppName,
      tvSuffixLabel, coinBadge, dianquanBadge, welfareCoinBadge);
    }
    // getResourceName converts that numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
