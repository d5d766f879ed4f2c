/*
 * Exposes the item, text and group views of an inflated app_layout_home_openserver_date_popwindow
 * tree as typed fields numbered 0 to 2. inflate builds the tree and delegates to bind. bind
 * resolves all nine IDs, taking item, text and group for each index in turn, and constructs the
 * binding only when every one is found; the first missing ID aborts with an exception naming it.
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

/**
 * Binding for R.layout.app_layout_home_openserver_date_popwindow.
 */
public final class AppLayoutHomeOpenserverDatePopwindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout item0;

  @NonNull
  public final TextView text0;

  /**
   * group0, group1 and group2 are typed as plain View, so any view class carrying these IDs is
   * accepted.
   */
  @NonNull
  public final View group0;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View group1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final View group2;

  /**
   * Parameters come in triples per index. Keep this order in step with the call at the end of
   * bind: several parameters share a type, so a swap would still compile.
   */
  public AppLayoutHomeOpenserverDatePopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item0, @NonNull TextView text0, @NonNull View group0,
      @NonNull LinearLayout item1, @NonNull TextView text1, @NonNull View group1,
      @NonNull LinearLayout item2, @NonNull TextView text2, @NonNull View group2) {
    this.rootView = rootView;
    this.item0 = item0;
    this.text0 = text0;
    this.group0 = group0;
    this.item1 = item1;
    this.text1 = text1;
    this.group1 = group1;
    this.item2 = item2;
    this.text2 = text2;
    this.group2 = group2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutHomeOpenserverDatePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutHomeOpenserverDatePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout parameters for the root without attaching
    // it; the addView below handles attachment.
    View root = inflater.inflate(R.layout.app_layout_home_openserver_date_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutHomeOpenserverDatePopwindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so when several IDs are missing only the earliest in this
    // order is reported. For example, if text1 and group2 are both missing, the error names text1.
    missingId: {
      id = R.id.item0;
      LinearLayout item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.text0;
      TextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.group0;
      View group0 = ViewBindings.findChildViewById(rootView, id);
      if (group0 == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.group1;
      View group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.group2;
      View group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      return new AppLayoutHomeOpenserverDatePopwindowBinding((LinearLayout) rootView, item0, text0,
      group0, item1, text1, group1, item2, text2, group2);
    }
    // getResourceName turns the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
