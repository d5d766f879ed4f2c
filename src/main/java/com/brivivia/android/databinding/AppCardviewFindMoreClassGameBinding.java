/*
 * Binds the app_cardview_find_more_class_game layout: a LinearLayout root with one
 * HomeFindMoreClassGameHView child. The inflate overloads inflate the layout and pass its root to
 * bind, which either returns a binding holding both views or throws a NullPointerException naming
 * the child's id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.HomeFindMoreClassGameHView;

public final class AppCardviewFindMoreClassGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeFindMoreClassGameHView findMoreClassGame;

  public AppCardviewFindMoreClassGameBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFindMoreClassGameHView findMoreClassGame) {
    this.rootView = rootView;
    this.findMoreClassGame = findMoreClassGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewFindMoreClassGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewFindMoreClassGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_cardview_find_more_class_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewFindMoreClassGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_collection_find_more_class_game;
      HomeFindMoreClassGameHView findMoreClassGame = ViewBindings.findChildViewById(rootView, id);
      if (findMoreClassGame == null) {
        break missingId;
      }

      return new AppCardviewFindMoreClassGameBinding((LinearLayout) rootView, findMoreClassGame);
    }
    // Reached only when the block above was left by break. getResourceName turns the int id into
    // its package:type/entry name, so the message shows which view id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
