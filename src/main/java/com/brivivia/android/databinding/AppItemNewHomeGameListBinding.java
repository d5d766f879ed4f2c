/*
 * Gives direct access to every view of a game list row: icon and badge images, four marquee text
 * lines, a tag strip, an intro line with sale date and reservation count, and a download button.
 * inflate builds the row from its layout and passes the root to bind. bind resolves fourteen
 * children by id in a fixed order and builds the binding only once all are found.
 * AppItemNewWeldaDexListBinding also calls bind on its layout_game_item child, so renaming or
 * removing any id here breaks that item as well.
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
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;

/**
 * Binding for R.layout.app_item_new_home_game_list.
 */
public final class AppItemNewHomeGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final MarqueeTextView tvInfo;

  @NonNull
  public final MarqueeTextView tvIntro;

  @NonNull
  public final MarqueeTextView tvExtra;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final NewTagsLayout viewTags;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvReserveCount;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final HomeSingleMagicButton btnDownload;

  /**
   * Takes every view already resolved; bind only calls this after every lookup has returned a
   * non-null view.
   */
  public AppItemNewHomeGameListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ImageView ivIcon, @NonNull ImageView ivBadge,
      @NonNull MarqueeTextView tvGameName, @NonNull MarqueeTextView tvInfo,
      @NonNull MarqueeTextView tvIntro, @NonNull MarqueeTextView tvExtra,
      @NonNull LinearLayout layoutTag, @NonNull NewTagsLayout viewTags,
      @NonNull LinearLayout layoutIntro, @NonNull TextView tvSaleDate,
      @NonNull TextView tvReserveCount, @NonNull LinearLayout layoutDownload,
      @NonNull HomeSingleMagicButton btnDownload) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.ivIcon = ivIcon;
    this.ivBadge = ivBadge;
    this.tvGameName = tvGameName;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvExtra = tvExtra;
    this.layoutTag = layoutTag;
    this.viewTags = viewTags;
    this.layoutIntro = layoutIntro;
    this.tvSaleDate = tvSaleDate;
    this.tvReserveCount = tvReserveCount;
    this.layoutDownload = layoutDownload;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the binding was built around, which is the view an adapter or
    // parent should attach.
    return rootView;
  }

  @NonNull
  public static AppItemNewHomeGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent-derived layout params, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemNewHomeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_new_home_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemNewHomeGameListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first. The first null result breaks out of missingId with id still
    // holding that view's id, and the later lookups never run.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // If tv_game_name is absent, the three earlier lookups have succeeded and id equals
      // R.id.tv_game_name at the break. The thrown message then ends with id/tv_game_name.
      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MarqueeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      MarqueeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      MarqueeTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.view_tags;
      NewTagsLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_reserve_count;
      TextView tvReserveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveCount == null) {
        break missingId;
      }

      id = R.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.btn_download;
      HomeSingleMagicButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException, even when all children exist.
      return new AppItemNewHomeGameListBinding((LinearLayout) rootView, layoutContent, ivIcon,
      ivBadge, tvGameName, tvInfo, tvIntro, tvExtra, layoutTag, viewTags, layoutIntro, tvSaleDate,
      tvReserveCount, layoutDownload, btnDownload);
    }
    // Reached only through a break, so id always holds the resource id of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
