/*
 * Binds the app_item_vip_open_record layout, exposing its LinearLayout root, four TextViews for
 * name, state, insert time and expire time, and a divider view as final fields. Both inflate
 * overloads end in bind. bind looks up the five children by id in that order and returns the
 * binding, or throws a NullPointerException naming the first id not found.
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
 * Binding for R.layout.app_item_vip_open_record.
 */
public final class AppItemVipOpenRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView insertTimeText;

  @NonNull
  public final TextView expireTimeText;

  /**
   * Held as plain View, so any view class under divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  public AppItemVipOpenRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView vipNameText,
      @NonNull TextView stateText, @NonNull TextView insertTimeText,
      @NonNull TextView expireTimeText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.vipNameText = vipNameText;
    this.stateText = stateText;
    this.insertTimeText = insertTimeText;
    this.expireTimeText = expireTimeText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.app_item_vip_open_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVipOpenRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it at the failed id. For example, a
    // missing insert_time_text means the first two lookups succeeded and id is
    // R.id.insert_time_text.
    missingId: {
      id = R.id.vip_name_text;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.insert_time_text;
      TextView insertTimeText = ViewBindings.findChildViewById(rootView, id);
      if (insertTimeText == null) {
        break missingId;
      }

      id = R.id.expire_time_text;
      TextView expireTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new AppItemVipOpenRecordBinding((LinearLayout) rootView, vipNameText, stateText,
      insertTimeText, expireTimeText, dividerLine);
    }
    // getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
