/*
 * Binds the app_cardview_calendar_game layout, whose RelativeLayout root holds a title
 * RecyclerView, a nested item binding, a CardStackView and a ScrollIndicator. Both inflate
 * overloads end in bind, which finds the four children in a fixed order and stops at the first one
 * not found, throwing with its resource name. The view under R.id.space is not kept as a plain
 * View but passed to AppItemHomeNewGameOrderBinding.bind, so its own children are reached through
 * the space field.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;

public final class AppCardviewCalendarGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarTitleRecycler;

  @NonNull
  public final AppItemHomeNewGameOrderBinding space;

  @NonNull
  public final CardStackView cardStack;

  @NonNull
  public final ScrollIndicator scrollIndicator;

  public AppCardviewCalendarGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarTitleRecycler, @NonNull AppItemHomeNewGameOrderBinding space,
      @NonNull CardStackView cardStack, @NonNull ScrollIndicator scrollIndicator) {
    this.rootView = rootView;
    this.calendarTitleRecycler = calendarTitleRecycler;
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
  public static AppCardviewCalendarGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewCalendarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_calendar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewCalendarGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_title_recycler_view;
      RecyclerView calendarTitleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleRecycler == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing. For example, if both
      // space and view_card_stack are absent, only space is named, because the block is left at
      // the first null.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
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

      return new AppCardviewCalendarGameBinding((RelativeLayout) rootView, calendarTitleRecycler,
          binding_space, cardStack, scrollIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
