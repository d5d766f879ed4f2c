/*
 * Binds the app_activity_play_without_worry_rule layout, whose LinearLayout root must contain a
 * TextView with id tv_rule. inflate builds the tree and hands it to bind, which resolves that one
 * child or throws a NullPointerException naming tv_rule.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityTelbeDexRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ruleText;

  public AppActivityTelbeDexRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityTelbeDexRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTelbeDexRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params, and addView attaches the root
    // when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.app_activity_play_without_worry_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityTelbeDexRuleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, this labelled block either returns the binding or breaks to the throw
    // while id still holds R.id.tv_rule.
    missingId: {
      id = R.id.tv_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new AppActivityTelbeDexRuleBinding((LinearLayout) rootView, ruleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
