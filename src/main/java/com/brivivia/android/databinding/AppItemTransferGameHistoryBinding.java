/*
 * Binds the views of the app_item_transfer_game_history layout to typed final fields: a CardView
 * root holding two ImageViews, two AlphaLinearLaoyut views, one LinearLayout, seven TextViews and
 * two plain Views. inflate builds the layout and passes its root to bind. bind looks up each child
 * by id, then either constructs the binding or throws, naming the first id it could not find. Once
 * built, the binding only holds references, and it does no further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppItemTransferGameHistoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView inGameIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AlphaLinearLaoyut detailLayout;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final AlphaLinearLaoyut serviceLayout;

  @NonNull
  public final TextView inGameText;

  @NonNull
  public final TextView inSchemeText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView suffixTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final View detailLine;

  @NonNull
  public final View serviceLine;

  public AppItemTransferGameHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView inGameIcon, @NonNull ImageView statusIcon,
      @NonNull AlphaLinearLaoyut detailLayout, @NonNull LinearLayout reasonLayout,
      @NonNull AlphaLinearLaoyut serviceLayout, @NonNull TextView inGameText,
      @NonNull TextView inSchemeText, @NonNull TextView reasonText, @NonNull TextView statusText,
      @NonNull TextView suffixTagText, @NonNull TextView timeText, @NonNull TextView tipsText,
      @NonNull View detailLine, @NonNull View serviceLine) {
    this.rootView = rootView;
    this.inGameIcon = inGameIcon;
    this.statusIcon = statusIcon;
    this.detailLayout = detailLayout;
    this.reasonLayout = reasonLayout;
    this.serviceLayout = serviceLayout;
    this.inGameText = inGameText;
    this.inSchemeText = inSchemeText;
    this.reasonText = reasonText;
    this.statusText = statusText;
    this.suffixTagText = suffixTagText;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.detailLine = detailLine;
    this.serviceLine = serviceLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTransferGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can still build layout params
    // from it while attaching stays under this method's control. A null parent yields a root
    // without such params.
    View root = inflater.inflate(com.brivivia.android.R.layout.app_item_transfer_game_history, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added before bind runs, so a missing-id exception leaves it already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills the fields from rootView's descendants in a fixed order, from iv_in_game_icon through
   * view_line_service, and stops at the first absent one. ViewBindings.findChildViewById searches
   * only the children of rootView, so the root itself never matches an id here.
   */
  @NonNull
  public static AppItemTransferGameHistoryBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves the labeled block with id still set to the view that was just missed. For
    // example, if tv_reason is absent, the seven lookups before it succeed and the exception names
    // tv_reason, even if later views are missing too.
    missingId: {
      id = com.brivivia.android.R.id.iv_in_game_icon;
      ImageView inGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (inGameIcon == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.iv_statuts;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.layout_detail;
      AlphaLinearLaoyut detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.layout_reason;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.layout_service;
      AlphaLinearLaoyut serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_in_game;
      TextView inGameText = ViewBindings.findChildViewById(rootView, id);
      if (inGameText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_in_scheme;
      TextView inSchemeText = ViewBindings.findChildViewById(rootView, id);
      if (inSchemeText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_reason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_suffix_tag;
      TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.view_line_detail;
      View detailLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLine == null) {
        break missingId;
      }

      id = com.brivivia.android.R.id.view_line_service;
      View serviceLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the layout's root to be
      // a CardView; otherwise a ClassCastException is thrown instead of the missing-id error.
      return new AppItemTransferGameHistoryBinding((CardView) rootView, inGameIcon, statusIcon,
          detailLayout, reasonLayout, serviceLayout, inGameText, inSchemeText, reasonText,
          statusText, suffixTagText, timeText, tipsText, detailLine, serviceLine);
    }
    // getResourceName turns the id into a string of the form package:id/entry, so the message
    // carries a readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
