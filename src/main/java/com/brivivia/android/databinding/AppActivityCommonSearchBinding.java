/*
 * Binds the app_activity_common_search layout: back button, search input, list frame, delete icon,
 * refresh layout, recycler view, search text and a title under a LinearLayout root. It uses the
 * same first seven ids and check order as the cloud search binding, plus tv_title checked last.
 * The inflate overloads inflate the layout and call bind. bind resolves all eight children in
 * order and either returns a binding whose fields all hold views or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppActivityCommonSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView backButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views without checking them; bind is the path that guarantees they were all found
   * before this runs.
   */
  public AppActivityCommonSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView backButton, @NonNull EditText etSearch,
      @NonNull FrameLayout listFrame, @NonNull ImageView deleteIcon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etSearch = etSearch;
    this.listFrame = listFrame;
    this.deleteIcon = deleteIcon;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params, then attaches by hand with
    // addView so those params stay.
    View root = inflater.inflate(R.layout.app_activity_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCommonSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The input is looked up by et_keyword but stored in the field named etSearch.
      id = R.id.et_keyword;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_search is a TextView, so searchButton is typed as TextView and not as a Button.
      id = R.id.tv_search;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // tv_title is checked last, so a layout lacking only it passes the seven earlier lookups
      // before failing here.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor: three of the views are TextView-compatible
      // types, and a swap among them would still compile. Throws ClassCastException if the root is
      // not a LinearLayout.
      return new AppActivityCommonSearchBinding((LinearLayout) rootView, backButton, etSearch,
          listFrame, deleteIcon, refreshLayout, recyclerView, searchButton, titleText);
    }
    // Example: with every id present but tv_title, id holds the title id, and the exception
    // message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
