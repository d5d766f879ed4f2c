/*
 * Binds the app_fragment_welfare_center_gift_648 layout to typed fields. inflate builds the view
 * tree and hands it to bind. bind finds six required children by id and wraps them, with the
 * LinearLayout root, in one holder. bind can also be used alone on a tree inflated elsewhere, as
 * long as that tree's root is a LinearLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui2.welfare.view.PageGameScrollerView;

/**
 * Welfare Center Gift 648 界面
 * xml 布局文件：R.layout.app_fragment_welfare_center_gift_648
 */
public final class AppFragmentWelfareCenterGift648Binding implements ViewBinding {
  /**
   * The same view that was passed to bind as rootView, and the one getRoot returns; it is not
   * looked up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutGiftMore;

  @NonNull
  public final LinearLayout layoutGiftTips;

  /**
   * The field names differ from the layout ids, e.g. tvGiftMore comes from
   * R.id.tv_welfare_gift_more and viewCollection from R.id.view_collection.
   */
  @NonNull
  public final TextView tvGiftMore;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final PageGameScrollerView viewCollection;

  @NonNull
  public final ScrollIndicator viewIndicator;

  public AppFragmentWelfareCenterGift648Binding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutGiftMore, @NonNull LinearLayout layoutGiftTips,
      @NonNull TextView tvGiftMore, @NonNull TextView tvGiftTips,
      @NonNull PageGameScrollerView viewCollection, @NonNull ScrollIndicator viewIndicator) {
    this.root = root;
    this.layoutGiftMore = layoutGiftMore;
    this.layoutGiftTips = layoutGiftTips;
    this.tvGiftMore = tvGiftMore;
    this.tvGiftTips = tvGiftTips;
    this.viewCollection = viewCollection;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes resolve into matching
    // LayoutParams. attachToRoot stays false and the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift_648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id tried last, so after a break it names the missing view. If several
    // are missing, the first in this order is reported, e.g. view_collection is named even when
    // view_indicator is gone too.
    missingId: {
      id = R.id.layout_welfare_gift_more;
      LinearLayout layoutGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftMore == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift_tips;
      LinearLayout layoutGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTips == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_more;
      TextView tvGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMore == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_tips;
      TextView tvGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTips == null) {
        break missingId;
      }

      id = R.id.view_collection;
      PageGameScrollerView viewCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewCollection == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      ScrollIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after all six children were found.
      return new AppFragmentWelfareCenterGift648Binding((LinearLayout) rootView, layoutGiftMore,
          layoutGiftTips, tvGiftMore, tvGiftTips, viewCollection, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
