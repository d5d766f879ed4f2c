/*
 * Binds the web-page fragment layout: a FrameLayout root holding a progress bar, a refresh layout
 * and an ObservableWebView. The inflate overloads build the view tree and delegate to bind. bind
 * resolves the three children by id and returns a holder with final fields, or throws on the first
 * id it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui2.home.widget.ObservableWebView;

public final class AppFragmentHomeGameWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the id progress, and webView below from webview; these ids differ from the field
   * names, so search the layout by the ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ObservableWebView webView;

  public AppFragmentHomeGameWebBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here; the manual addView below attaches the
    // root, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_home_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AppFragmentHomeGameWebBinding((FrameLayout) rootView, progressBar,
          swipeRefreshLayout, webView);
    }
    // Converts the id left by the failed lookup into its resource name, so the message names the
    // missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
