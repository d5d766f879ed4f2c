/*
 * Binds the app_item_cloud_app_search row, a root LinearLayout holding a go button, an icon, name,
 * class, discount and tag texts, and the containers around them. Callers either call inflate,
 * which builds the tree from the layout resource and then runs bind, or call bind on a view they
 * have already inflated. bind checks nine ids in a fixed order and produces a holder whose fields
 * are final, so each instance keeps the same views for its whole life.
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
import com.brivivia.android.ui.widget.MarqueeTextView;

public final class AppItemCloudAppSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with id btn_go must be a TextView or a subclass; any other
   * type makes bind throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final LinearLayout clSecond;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDiscount;

  /**
   * tv_game_name must be a MarqueeTextView in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvSuffixTag;

  public AppItemCloudAppSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGo,
      @NonNull LinearLayout clSecond, @NonNull ImageView ivAppIcon,
      @NonNull RelativeLayout layoutAll, @NonNull LinearLayout layoutGameName,
      @NonNull TextView tvClass, @NonNull TextView tvDiscount, @NonNull MarqueeTextView tvGameName,
      @NonNull TextView tvSuffixTag) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clSecond = clSecond;
    this.ivAppIcon = ivAppIcon;
    this.layoutAll = layoutAll;
    this.layoutGameName = layoutGameName;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvSuffixTag = tvSuffixTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCloudAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be built. attachToRoot is false, and the
    // optional addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_cloud_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCloudAppSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing resource. A complete pass returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_second;
      LinearLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_all;
      RelativeLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new AppItemCloudAppSearchBinding((LinearLayout) rootView, btnGo, clSecond, ivAppIcon,
          layoutAll, layoutGameName, tvClass, tvDiscount, tvGameName, tvSuffixTag);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable, for example ending in id/tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
