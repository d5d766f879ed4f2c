/*
 * Binds the app_item_common_app_search layout, which has a LinearLayout root and includes a
 * marquee text view for the game name. Both inflate overloads end in bind. The one-argument form
 * uses a null parent and no attach. The other inflates detached, adds the view to the parent when
 * asked, and then binds it. bind looks up the children in a fixed order and builds the binding
 * only if all are present. The first missing id is turned into its resource name and thrown as a
 * NullPointerException.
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

public final class AppItemCommonAppSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named like a button but typed as a plain TextView; the layout element with id btn_go must be a
   * TextView or subclass.
   */
  @NonNull
  public final TextView btnGo;

  /**
   * Despite the cl prefix, this is typed and looked up as a LinearLayout, so the layout element
   * must match that type.
   */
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
   * Uses the app's own MarqueeTextView class, so the element with id tv_game_name must be that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * Assigns the references without checks; only bind ensures they are non-null.
   */
  public AppItemCommonAppSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGo,
      @NonNull LinearLayout clSecond, @NonNull ImageView ivAppIcon,
      @NonNull RelativeLayout layoutAll, @NonNull LinearLayout layoutGameName,
      @NonNull TextView tvClass, @NonNull TextView tvDiscount,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvSuffixTag) {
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
  public static AppItemCommonAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent; the caller must attach it itself, and the root's layout_*
    // attributes get no LayoutParams from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommonAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is decided only by the flag below; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.app_item_common_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommonAppSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. For
    // example, a missing tv_discount after the first six succeed leaves id equal to
    // R.id.tv_discount.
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
      // The cast to MarqueeTextView happens on this assignment, so a layout with a plain TextView
      // here fails at this point.
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      // Every child has been found once this is reached; the cast of the root to LinearLayout is
      // the last check that can fail.
      return new AppItemCommonAppSearchBinding((LinearLayout) rootView, btnGo, clSecond, ivAppIcon,
          layoutAll, layoutGameName, tvClass, tvDiscount, tvGameName, tvSuffixTag);
    }
    // Converts the failed id into its resource name for the exception message, which tells which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
