/*
 * Holds typed references to the views of a comment-list header: a title bar, rule and score areas,
 * five progress bars, a StarBar, score text and several TextViews. The static bind looks up every
 * child by resource id beneath a supplied root, and the constructor stores them in final fields so
 * callers reach each view without further lookups. bind either returns a fully populated instance
 * or throws; it never returns a partial result. The root passed to bind must already be inflated,
 * as this class offers no inflation of its own.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;

/**
 * Instances come only from the constructor with every view supplied, and each field is final, so a
 * binding never changes which views it points to.
 */
public final class AppViewCommentListHeaderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutCommentTitle;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RelativeLayout layoutTopScore;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The five ProgressBar fields are filled independently; bind looks them up in the order five,
   * four, one, three, two, which only affects which id is reported when several are absent.
   */
  @NonNull
  public final ProgressBar progressbarFive;

  @NonNull
  public final ProgressBar progressbarFour;

  @NonNull
  public final ProgressBar progressbarOne;

  @NonNull
  public final ProgressBar progressbarThree;

  @NonNull
  public final ProgressBar progressbarTwo;

  /**
   * findChildViewById is typed by the receiving variable, so the view carrying starbar_average
   * must be a StarBar or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StarBar starbarAverage;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShowHot;

  @NonNull
  public final TextView tvShowNews;

  @NonNull
  public final TextView tvShowStrategy;

  @NonNull
  public final TextView tvTitleAll;

  @NonNull
  public final View viewScoreHint;

  public AppViewCommentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutCommentTitle, @NonNull LinearLayout layoutRule,
      @NonNull LinearLayout layoutScore, @NonNull RelativeLayout layoutTopScore,
      @NonNull View line1, @NonNull View line2, @NonNull ProgressBar progressbarFive,
      @NonNull ProgressBar progressbarFour, @NonNull ProgressBar progressbarOne,
      @NonNull ProgressBar progressbarThree, @NonNull ProgressBar progressbarTwo,
      @NonNull StarBar starbarAverage, @NonNull TextView tvScore, @NonNull TextView tvShowHot,
      @NonNull TextView tvShowNews, @NonNull TextView tvShowStrategy, @NonNull TextView tvTitleAll, @NonNull View viewScoreHint) {
    this.rootView = rootView;
    this.layoutCommentTitle = layoutCommentTitle;
    this.layoutRule = layoutRule;
    this.layoutScore = layoutScore;
    this.layoutTopScore = layoutTopScore;
    this.line1 = line1;
    this.line2 = line2;
    this.progressbarFive = progressbarFive;
    this.progressbarFour = progressbarFour;
    this.progressbarOne = progressbarOne;
    this.progressbarThree = progressbarThree;
    this.progressbarTwo = progressbarTwo;
    this.starbarAverage = starbarAverage;
    this.tvScore = tvScore;
    this.tvShowHot = tvShowHot;
    this.tvShowNews = tvShowNews;
    this.tvShowStrategy = tvShowStrategy;
    this.tvTitleAll = tvTitleAll;
    this.viewScoreHint = viewScoreHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers can attach it to a view
    // hierarchy.
    return rootView;
  }

  /**
   * Resolves each child by id under rootView, stopping at the first one that is absent.
   */
  @NonNull
  public static AppViewCommentListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each lookup first writes its id and then breaks out on null; the labeled block lets all
    // failures share one throw site after it, and reaching the return means all eighteen children
    // were found.
    missingId: {
      id = R.id.layout_comment_title;
      // findChildViewById searches beneath rootView's children rather than matching rootView
      // itself, and returns null when no view there has the id.
      RelativeLayout layoutCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentTitle == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_top_score;
      RelativeLayout layoutTopScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopScore == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.progressbar_five;
      ProgressBar progressbarFive = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFive == null) {
        break missingId;
      }

      id = R.id.progressbar_four;
      ProgressBar progressbarFour = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFour == null) {
        break missingId;
      }

      id = R.id.progressbar_one;
      ProgressBar progressbarOne = ViewBindings.findChildViewById(rootView, id);
      if (progressbarOne == null) {
        break missingId;
      }

      id = R.id.progressbar_three;
      ProgressBar progressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (progressbarThree == null) {
        break missingId;
      }

      id = R.id.progressbar_two;
      ProgressBar progressbarTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTwo == null) {
        break missingId;
      }

      id = R.id.starbar_average;
      StarBar starbarAverage = ViewBindings.findChildViewById(rootView, id);
      if (starbarAverage == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_show_hot;
      TextView tvShowHot = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHot == null) {
        break missingId;
      }

      id = R.id.tv_show_news;
      TextView tvShowNews = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNews == null) {
        break missingId;
      }

      id = R.id.tv_show_strategy;
      TextView tvShowStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStrategy == null) {
        break missingId;
      }

      id = R.id.tv_title_all;
      TextView tvTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAll == null) {
        break missingId;
      }

      id = R.id.view_score_hint;
      View viewScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreHint == null) {
        break missingId;
      }
      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even though all children were found.
      return new AppViewCommentListHeaderBinding((LinearLayout) rootView, layoutCommentTitle,
          layoutRule, layoutScore, layoutTopScore, line1, line2, progressbarFive, progressbarFour,
          progressbarOne, progressbarThree, progressbarTwo, starbarAverage, tvScore, tvShowHot,
          tvShowNews, tvShowStrategy, tvTitleAll, viewScoreHint);
    }
    // Example: if layout_rule is absent, id still holds R.id.layout_rule, getResourceName turns it
    // into a name ending in id/layout_rule, the exception reports that name, and the lookups after
    // it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, rather than
    // later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
