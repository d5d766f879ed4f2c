/*
 * Binds the strategy-detail layout, whose one required child is a WebView. inflate builds the view
 * tree from the layout resource and bind looks up the WebView by id, throwing a
 * NullPointerException that names the id if it is absent. The root is cast to LinearLayout without
 * a check.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityC1StrategyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  public AppActivityC1StrategyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_c1_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is view_webview while the field is webView; a rename in the layout must
      // change this lookup.
      id = R.id.view_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AppActivityC1StrategyDetailBinding((LinearLayout) rootView, webView);
    }
    // Reached only through the break above. The message carries the resolved resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
