/*
 * Binds the app_cardview_new_game_order layout: a RelativeLayout root holding an included item
 * layout, a CardStackView and a ScrollIndicator. bind finds them in that order, stops at the first
 * one that is absent and throws a NullPointerException named after its id. The included view
 * becomes an AppItemHomeNewGameOrderBinding before the next lookup, so the finished binding
 * carries a nested binding rather than a raw View.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;

public final class AppCardviewNewGameOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppItemHomeNewGameOrderBinding space;

  @NonNull
  public final CardStackView cardStack;

  @NonNull
  public final ScrollIndicator scrollIndicator;

  public AppCardviewNewGameOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppItemHomeNewGameOrderBinding space, @NonNull CardStackView cardStack,
      @NonNull ScrollIndicator scrollIndicator) {
    this.rootView = rootView;
    this.space = space;
    this.cardStack = cardStack;
    this.scrollIndicator = scrollIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the layout is inflated with attachToRoot false and then added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_new_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.space;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // takes it from there.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      AppItemHomeNewGameOrderBinding binding_space = AppItemHomeNewGameOrderBinding.bind(space);

      id = R.id.view_card_stack;
      CardStackView cardStack = ViewBindings.findChildViewById(rootView, id);
      if (cardStack == null) {
        break missingId;
      }

      id = R.id.view_scroll_indicator;
      ScrollIndicator scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so no field of the new binding is null.
      return new AppCardviewNewGameOrderBinding((RelativeLayout) rootView, binding_space, cardStack,
          scrollIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
