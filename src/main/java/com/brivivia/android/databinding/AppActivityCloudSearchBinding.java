/*
 * Binds the app_activity_cloud_search layout: a back button, keyword input, list frame, delete
 * icon, refresh layout, recycler view and search text under a LinearLayout root. The inflate
 * overloads inflate the layout and call bind, and bind looks up the seven required children one by
 * one. It stops at the first absent one and reports its id, so a caller gets either a binding
 * whose fields all hold views or an exception.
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

public final class AppActivityCloudSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView backButton;

  @NonNull
  public final EditText keywordInput;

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

  /**
   * The constructor stores the views as given and checks none of them; the non-null promise on
   * each field rests on bind, which only calls it after every lookup has succeeded.
   */
  public AppActivityCloudSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView backButton, @NonNull EditText keywordInput,
      @NonNull FrameLayout listFrame, @NonNull ImageView deleteIcon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.keywordInput = keywordInput;
    this.listFrame = listFrame;
    this.deleteIcon = deleteIcon;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCloudSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params for it, then attaches by hand so the
    // params carry over.
    View root = inflater.inflate(R.layout.app_activity_cloud_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCloudSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run in the order the arguments are later passed: back button, keyword input, list
    // frame, delete icon, refresh layout, recycler view, search text.
    missingId: {
      id = R.id.btn_titlebar_back;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no child has the id, which is what the null checks test.
      AlphaImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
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

      id = R.id.tv_search;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout, even
      // when every child was found.
      return new AppActivityCloudSearchBinding((LinearLayout) rootView, backButton, keywordInput,
          listFrame, deleteIcon, refreshLayout, recyclerView, searchButton);
    }
    // Example: if only iv_delete is absent, the first three lookups succeed, id is left at the
    // delete icon's id, and the message names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
