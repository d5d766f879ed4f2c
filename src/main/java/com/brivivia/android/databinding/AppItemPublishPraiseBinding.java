/*
 * Caches the views of a published praise item: time and content text, a complaint view, a
 * nine-grid image area, a score block, an app block with icon, name and tag, and praise and reply
 * counters. inflate builds the item from its layout and passes the root to bind. bind looks up
 * fifteen children by id and stops at the first one missing. All fields are final and set once in
 * the constructor, so a binding always refers to the views it was built from.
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
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;

/**
 * Binding for R.layout.app_item_publish_praise.
 */
public final class AppItemPublishPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so without a cast only View methods, such as click listeners or
   * visibility, are available.
   */
  @NonNull
  public final View viewComplaint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final NineGridlayout viewImages;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final LinearLayout layoutApp;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTag;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Parameter order matches the field order and the order in which bind resolves the views; bind
   * is the only caller shown.
   */
  public AppItemPublishPraiseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull View viewComplaint, @NonNull TextView tvContent, @NonNull NineGridlayout viewImages,
      @NonNull LinearLayout layoutScore, @NonNull TextView tvScore, @NonNull LinearLayout layoutApp,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvAppTag,
      @NonNull LinearLayout layoutPraise, @NonNull ImageView ivPraise,
      @NonNull TextView tvPraiseNum, @NonNull LinearLayout layoutReply,
      @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.viewComplaint = viewComplaint;
    this.tvContent = tvContent;
    this.viewImages = viewImages;
    this.layoutScore = layoutScore;
    this.tvScore = tvScore;
    this.layoutApp = layoutApp;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppTag = tvAppTag;
    this.layoutPraise = layoutPraise;
    this.ivPraise = ivPraise;
    this.tvPraiseNum = tvPraiseNum;
    this.layoutReply = layoutReply;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPublishPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout params from the XML are not applied, since LayoutInflater
    // needs a parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPublishPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so bind always receives the item's own root. If
    // attachToParent were passed through, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.app_item_publish_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPublishPraiseBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single exit for all fifteen failed lookups, so only one throw
    // statement is needed.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_complaint;
      View viewComplaint = ViewBindings.findChildViewById(rootView, id);
      if (viewComplaint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If view_images is missing, the three prior lookups succeed and the exception reads Missing
      // required view with ID: followed by the package and id/view_images.
      id = R.id.view_images;
      NineGridlayout viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.layout_app;
      LinearLayout layoutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutApp == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_tag;
      TextView tvAppTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTag == null) {
        break missingId;
      }

      id = R.id.layout_praise;
      LinearLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPraise == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under rootView, so the order above only decides which
      // missing id is reported first, not which views can be found.
      return new AppItemPublishPraiseBinding((LinearLayout) rootView, tvTime, viewComplaint,
      tvContent, viewImages, layoutScore, tvScore, layoutApp, ivAppIcon, tvAppName, tvAppTag,
      layoutPraise, ivPraise, tvPraiseNum, layoutReply, tvReplyNum);
    }
    // A layout lacking both tv_score and tv_reply_num reports only tv_score, since bind stops at
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
