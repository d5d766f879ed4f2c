/*
 * Binds a LinearLayout-rooted layout with a swipe-refresh container, a RecyclerView and an
 * included header that gets its own binding object. bind checks layout_header first and binds it
 * through the nested binding class, then finds layout_refresh and recycler_view. The first id not
 * found is named in a NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityWelfareCoinRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested header binding rather than a view; its root is the view found under
   * layout_header.
   */
  @NonNull
  public final AppViewHeaderWelfareCoinRecordBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  public AppActivityWelfareCoinRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewHeaderWelfareCoinRecordBinding layoutHeader,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityWelfareCoinRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWelfareCoinRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_welfare_coin_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWelfareCoinRecordListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_header;
      // Looked up as a plain View, because only its presence is checked here and its children are
      // resolved by the nested bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, that exception leaves
      // this method and the later ids are never checked.
      AppViewHeaderWelfareCoinRecordBinding binding_layoutHeader = AppViewHeaderWelfareCoinRecordBinding.bind(layoutHeader);

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Passes the nested binding, not the header view, into the layoutHeader field.
      return new AppActivityWelfareCoinRecordListBinding((LinearLayout) rootView,
          binding_layoutHeader, layoutRefresh, recyclerView);
    }
    // id names whichever of the three outer lookups came back null; failures inside the header are
    // not reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
