/*
 * Keeps typed references to the nine required views of a row rooted in a LinearLayout: an icon,
 * several name and label texts, a label view, a tag container, a RebateTagView and an inner
 * RecyclerView. Rows are created by inflate, which inflates the layout and passes its root on, or
 * wrapped later by calling bind directly. bind resolves the children strictly in declaration order
 * and throws at the first missing ID. As a result, no public field of a returned binding is ever
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.RebateTagView;

/**
 * Binding for R.layout.app_item_gift_vip_all.
 */
public final class AppItemGiftVipAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuffixLabel;

  @NonNull
  public final TextView tvMargeName;

  @NonNull
  public final View viewLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final RebateTagView rebateTagView;

  @NonNull
  public final RecyclerView recyclerView;

  public AppItemGiftVipAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvSuffixLabel, @NonNull TextView tvMargeName,
      @NonNull View viewLabel, @NonNull TextView tvLabel, @NonNull LinearLayout layoutTags,
      @NonNull RebateTagView rebateTagView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSuffixLabel = tvSuffixLabel;
    this.tvMargeName = tvMargeName;
    this.viewLabel = viewLabel;
    this.tvLabel = tvLabel;
    this.layoutTags = layoutTags;
    this.rebateTagView = rebateTagView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGiftVipAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemGiftVipAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root itself rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.app_item_gift_vip_all, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGiftVipAllBinding bind(@NonNull View rootView) {
    int id;
    // id is always set just before each lookup, so after a break it names the missing child; if
    // layout_tags is absent, the first six views were found and rebate_tag_view and recycler_view
    // are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suffix_label;
      TextView tvSuffixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixLabel == null) {
        break missingId;
      }

      id = R.id.tv_marge_name;
      TextView tvMargeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMargeName == null) {
        break missingId;
      }

      id = R.id.view_label;
      // Typed as plain View, so any widget carrying view_label satisfies the check.
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.rebate_tag_view;
      // The lookup's result is cast on assignment, so a non-RebateTagView with this ID throws
      // ClassCastException before the null check runs.
      RebateTagView rebateTagView = ViewBindings.findChildViewById(rootView, id);
      if (rebateTagView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind was given a LinearLayout.
      return new AppItemGiftVipAllBinding((LinearLayout) rootView, ivIcon, tvName, tvSuffixLabel,
      tvMargeName, viewLabel, tvLabel, layoutTags, rebateTagView, recyclerView);
    }
    // getResourceName converts the numeric ID into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
