/*
 * Binds the app_fragment_common_list_f5 layout, whose root is a SwipeRefreshLayout wrapping a
 * list. Either inflate overload builds the tree and hands it to bind, which reuses the root as the
 * refresh view and looks up only the RecyclerView by id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentCommonListF5Binding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, because the layout root is itself the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public AppFragmentCommonListF5Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCommonListF5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCommonListF5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is handled below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_common_list_f5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCommonListF5Binding bind(@NonNull View rootView) {
    // The root doubles as the refresh view, so no id lookup is done for it; the cast throws
    // ClassCastException if bind gets a root of another type.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    // id of the view looked up last; reported when that view is missing
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppFragmentCommonListF5Binding((SwipeRefreshLayout) rootView, refreshLayout,
          recyclerView);
    }
    // Only recycler_view can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
