/*
 * Binds the new-game fragment layout: a LinearLayout root with a RecyclerView of titles and a
 * ViewPager. Both inflate overloads end in bind. bind finds the two children by id, the title list
 * first, and stores them in final fields; a missing one ends in an exception naming its id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;

public final class AppFragmentHomeNewGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView titleRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  public AppFragmentHomeNewGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView titleRecyclerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleRecyclerView = titleRecyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done by addView below, which
    // throws NullPointerException if true is passed with a null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeNewGameBinding bind(@NonNull View rootView) {
    int id;
    // If title_recycler_view is found but view_pager is not, id already holds R.id.view_pager when
    // the break runs, so that view's name goes into the message.
    missingId: {
      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppFragmentHomeNewGameBinding((LinearLayout) rootView, titleRecyclerView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
