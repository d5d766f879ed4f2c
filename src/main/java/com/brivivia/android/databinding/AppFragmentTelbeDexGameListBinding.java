/*
 * Binds a game-list layout rooted in a CanListenScrollNestedScrollView that contains a
 * RecyclerView with id recycler_view. The inflate methods load the layout, add it to a parent only
 * on request, and pass the root to bind. bind either returns the three references or throws
 * NullPointerException naming the missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;

public final class AppFragmentTelbeDexGameListBinding implements ViewBinding {
  @NonNull
  public final CanListenScrollNestedScrollView rootView;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final CanListenScrollNestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  public AppFragmentTelbeDexGameListBinding(
      @NonNull CanListenScrollNestedScrollView rootView,
      @NonNull CanListenScrollNestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CanListenScrollNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTelbeDexGameListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTelbeDexGameListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here is app_fragment_play_without_worry_game_list; any layout used
    // with bind must still have a CanListenScrollNestedScrollView root and a recycler_view child.
    View root = inflater.inflate(R.layout.app_fragment_play_without_worry_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTelbeDexGameListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      CanListenScrollNestedScrollView scrollView = (CanListenScrollNestedScrollView) rootView;

      id = R.id.recycler_view;
      // Only the children of rootView are searched, so the root cannot satisfy this lookup itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppFragmentTelbeDexGameListBinding((CanListenScrollNestedScrollView) rootView,
          scrollView, recyclerView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
