/*
 * Binds the app_view_vip_home_menu_list layout, exposing its LinearLayout root and two TextViews.
 * Both inflate overloads end in bind, which looks up tv_vip_desc and then tv_vip_record and throws
 * a NullPointerException naming the first one absent.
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

public final class AppViewVipHomeMenuListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipRecord;

  public AppViewVipHomeMenuListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipRecord) {
    this.rootView = rootView;
    this.tvVipDesc = tvVipDesc;
    this.tvVipRecord = tvVipRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static AppViewVipHomeMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewVipHomeMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.app_view_vip_home_menu_list, parent, false);
    // Calling addView on parent means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewVipHomeMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_record;
      TextView tvVipRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRecord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // only after both lookups succeed.
      return new AppViewVipHomeMenuListBinding((LinearLayout) rootView, tvVipDesc, tvVipRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
