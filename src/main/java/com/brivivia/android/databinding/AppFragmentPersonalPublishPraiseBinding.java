/*
 * Holds typed references to the views of the app_fragment_personal_publish_praise layout, using
 * the same inflate-then-bind flow. inflate creates the tree and may add it to a parent. bind
 * checks each required child by ID and throws on the first missing one, and the constructor only
 * stores what bind found. The root must be a LinearLayout and is stored as both rootLayout and
 * contentLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentPersonalPublishPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView questionText;

  public AppFragmentPersonalPublishPraiseBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout containerLayout, @NonNull TextView answerText,
      @NonNull TextView commentText, @NonNull TextView questionText) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.answerText = answerText;
    this.commentText = commentText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here, and attaching is done by
    // addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_personal_publish_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.layout_top;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than found by ID, so it is the same object
      // as rootLayout. A root of another type fails with ClassCastException, not the missing-view
      // message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ppx_layout_container;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView answerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only after all four ID lookups succeed. The root appears twice in the arguments.
      return new AppFragmentPersonalPublishPraiseBinding((LinearLayout) rootView, topLayout,
          contentLayout, containerLayout, answerText, commentText, questionText);
    }
    // Reports only the first missing ID in lookup order. For example, if layout_top is absent,
    // nothing else is checked and the message names layout_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
