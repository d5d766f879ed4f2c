/*
 * Binds the app_cardview_quick_link layout: a LinearLayout root with a HomeTopEntranceView, a
 * HorizontalScrollView and a ScrollIndicator. The inflate overloads build the view tree and pass
 * it to bind, which finds the three children in that order. bind either returns a complete binding
 * or throws a NullPointerException naming the first absent id. The fields are final and set only
 * in the constructor, so a binding keeps the same views for its lifetime.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;

public final class AppCardviewQuickLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeTopEntranceView entranceView;

  @NonNull
  public final HorizontalScrollView entranceScrollView;

  @NonNull
  public final ScrollIndicator scrollIndicator;

  public AppCardviewQuickLinkBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTopEntranceView entranceView,
      @NonNull HorizontalScrollView entranceScrollView,
      @NonNull ScrollIndicator scrollIndicator) {
    this.rootView = rootView;
    this.entranceView = entranceView;
    this.entranceScrollView = entranceScrollView;
    this.scrollIndicator = scrollIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent;
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.app_cardview_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewQuickLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collection_entrance;
      HomeTopEntranceView entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      id = R.id.scrollview_entrance;
      HorizontalScrollView entranceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (entranceScrollView == null) {
        break missingId;
      }

      // The calendar and new-game-order bindings use this same id. Each binding searches only its
      // own rootView, so the shared id does not clash.
      id = R.id.view_scroll_indicator;
      ScrollIndicator scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      return new AppCardviewQuickLinkBinding((LinearLayout) rootView, entranceView,
          entranceScrollView, scrollIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
