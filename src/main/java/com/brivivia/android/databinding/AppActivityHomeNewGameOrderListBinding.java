/*
 * Binds the app_activity_home_new_game_order_list layout, whose only required child is the view
 * with id layout_title, wrapped as a nested AppViewTitleBarSubBinding. inflate creates the root
 * and calls bind. bind finds layout_title, hands that view to AppViewTitleBarSubBinding.bind to
 * build the nested binding, and casts the root to LinearLayout.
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

/**
 * A view binding for the layout file app_activity_home_new_game_order_list.xml.
 */
public final class AppActivityHomeNewGameOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding for the included title bar; that bar's own views are reached through this
   * object, for example titleBar.getRoot().
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  public AppActivityHomeNewGameOrderListBinding(@NonNull LinearLayout root,
      @NonNull AppViewTitleBarSubBinding titleBar) {
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppActivityHomeNewGameOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityHomeNewGameOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.app_activity_home_new_game_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityHomeNewGameOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View, since it is only passed on to AppViewTitleBarSubBinding.bind,
      // which takes a View.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The id is layout_title but the field is titleBar; any lookups of the bar's own children
      // belong to the nested bind, not to this block.
      AppViewTitleBarSubBinding titleBar = AppViewTitleBarSubBinding.bind(layoutTitle);

      return new AppActivityHomeNewGameOrderListBinding((LinearLayout) rootView, titleBar);
    }
    // Example: with no layout_title child, the message reads "Missing required view with ID:
    // com.brivivia.android:id/layout_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
