/*
 * Wraps the app_dialog_order_game layout. inflate builds the tree, and bind resolves thirteen
 * child views: a cancel text, an enter button, a dialog title, and for both the calendar and wifi
 * rows a checkbox, icon, container, title and content text. These views and the RelativeLayout
 * root go into final fields. bind reports the first absent view by resource name through a
 * NullPointerException and never returns a partial binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppDialogOrderGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed TextView although named like a button; the cast in bind accepts any TextView subclass,
   * so a Button at btn_cancel would bind, while an ImageView would throw ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnEnterOrder;

  @NonNull
  public final CheckBox cbOrderCalendar;

  @NonNull
  public final CheckBox cbWifi;

  @NonNull
  public final ImageView ivOrderCalendar;

  @NonNull
  public final ImageView ivOrderWifi;

  @NonNull
  public final RelativeLayout rlOrderCalendar;

  @NonNull
  public final RelativeLayout rlOrderWifiDownload;

  @NonNull
  public final TextView tvOrderCalendarContent;

  @NonNull
  public final TextView tvOrderCalendarTitle;

  @NonNull
  public final TextView tvOrderWifiContent;

  @NonNull
  public final TextView tvOrderWifiTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, with no checks; only bind guarantees they are non-null, so direct
   * callers must meet the NonNull marks themselves.
   */
  public AppDialogOrderGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnEnterOrder, @NonNull CheckBox cbOrderCalendar, @NonNull CheckBox cbWifi,
      @NonNull ImageView ivOrderCalendar, @NonNull ImageView ivOrderWifi,
      @NonNull RelativeLayout rlOrderCalendar, @NonNull RelativeLayout rlOrderWifiDownload,
      @NonNull TextView tvOrderCalendarContent, @NonNull TextView tvOrderCalendarTitle,
      @NonNull TextView tvOrderWifiContent, @NonNull TextView tvOrderWifiTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnterOrder = btnEnterOrder;
    this.cbOrderCalendar = cbOrderCalendar;
    this.cbWifi = cbWifi;
    this.ivOrderCalendar = ivOrderCalendar;
    this.ivOrderWifi = ivOrderWifi;
    this.rlOrderCalendar = rlOrderCalendar;
    this.rlOrderWifiDownload = rlOrderWifiDownload;
    this.tvOrderCalendarContent = tvOrderCalendarContent;
    this.tvOrderCalendarTitle = tvOrderCalendarTitle;
    this.tvOrderWifiContent = tvOrderWifiContent;
    this.tvOrderWifiTitle = tvOrderWifiTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogOrderGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and its layout attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogOrderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the layout params while inflate still
    // returns the layout's root, which bind needs; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.app_dialog_order_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogOrderGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a null breaks out of the block, id names the
    // absent view and later views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter_order;
      // Unlike btnCancel, this one must be a Button, so a plain TextView at btn_enter_order would
      // fail the cast in the assignment.
      Button btnEnterOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterOrder == null) {
        break missingId;
      }

      id = R.id.cb_order_calendar;
      CheckBox cbOrderCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderCalendar == null) {
        break missingId;
      }

      id = R.id.cb_wifi;
      CheckBox cbWifi = ViewBindings.findChildViewById(rootView, id);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.iv_order_calendar;
      ImageView ivOrderCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCalendar == null) {
        break missingId;
      }

      id = R.id.iv_order_wifi;
      ImageView ivOrderWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderWifi == null) {
        break missingId;
      }

      id = R.id.rl_order_calendar;
      // Found among the root's descendants by id, so this nested RelativeLayout is reached the
      // same way as a direct child.
      RelativeLayout rlOrderCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCalendar == null) {
        break missingId;
      }

      id = R.id.rl_order_wifi_download;
      RelativeLayout rlOrderWifiDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderWifiDownload == null) {
        break missingId;
      }

      id = R.id.tv_order_calendar_content;
      TextView tvOrderCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCalendarContent == null) {
        break missingId;
      }

      id = R.id.tv_order_calendar_title;
      TextView tvOrderCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_wifi_content;
      TextView tvOrderWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWifiContent == null) {
        break missingId;
      }

      id = R.id.tv_order_wifi_title;
      TextView tvOrderWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWifiTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new AppDialogOrderGameBinding((RelativeLayout) rootView, btnCancel, btnEnterOrder,
          cbOrderCalendar, cbWifi, ivOrderCalendar, ivOrderWifi, rlOrderCalendar,
          rlOrderWifiDownload, tvOrderCalendarContent, tvOrderCalendarTitle, tvOrderWifiContent,
          tvOrderWifiTitle, tvTitle);
    }
    // Example: a missing tv_title yields "Missing required view with ID:
    // com.brivivia.android:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, which keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
