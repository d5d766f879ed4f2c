/*
 * Binds the toolbox-list layout, a LinearLayout root containing a RecyclerView and a plain View
 * held as viewStatus. Both inflate overloads end in bind. bind resolves the two children by id,
 * recycler_view first, and builds a holder with final fields, or throws naming the first id it
 * could not find.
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

import com.brivivia.android.R;

public final class AppFragmentGameToolboxListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewStatus;

  public AppFragmentGameToolboxListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentGameToolboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentGameToolboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and addView below does any attaching, so
    // requesting attachment with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_game_toolbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentGameToolboxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // makes bind throw ClassCastException here.
      return new AppFragmentGameToolboxListBinding((LinearLayout) rootView, recyclerView,
          viewStatus);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // message says which view was missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
