/*
 * Binds the dex list row, whose only named child, layout_game_item, is itself a full game list
 * row. bind finds that child and hands it to AppItemNewHomeGameListBinding.bind to resolve its
 * inner views. It keeps the resulting nested binding, so callers reach the inner views through
 * layoutGameItem.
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
 * Binding for R.layout.app_item_new_welda_dex_list.
 */
public final class AppItemNewWeldaDexListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppItemNewHomeGameListBinding layoutGameItem;

  public AppItemNewWeldaDexListBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemNewHomeGameListBinding layoutGameItem) {
    this.rootView = rootView;
    this.layoutGameItem = layoutGameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemNewWeldaDexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemNewWeldaDexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_new_welda_dex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemNewWeldaDexListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_game_item;
      View layoutGameItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameItemView == null) {
        break missingId;
      }
      // The nested bind throws on its own if any inner view is missing. Its message then names the
      // inner id, such as id/tv_info, not layout_game_item. The child view must also be a
      // LinearLayout for the nested cast to succeed.
      AppItemNewHomeGameListBinding layoutGameItem = AppItemNewHomeGameListBinding.bind(layoutGameItemView);

      return new AppItemNewWeldaDexListBinding((LinearLayout) rootView, layoutGameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
