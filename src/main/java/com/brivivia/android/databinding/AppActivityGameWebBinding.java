/*
 * Binds the web section, a progress bar, a divider line and a WebView under a LinearLayout root.
 * There is no inflate method, so bind works on a view that is already in a tree, such as the
 * included view a parent binding passes in. Lookups run in the order progress, view_line,
 * view_webview, and the first one missing is named in the thrown NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * 游戏web类
 * 进度条，线，web
 */
public final class AppActivityGameWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    // 进度条
    @NonNull
    public final ProgressBar progressBar;

    // 线
    @NonNull
    public final View lineView;

    // web
    @NonNull
    public final WebView webView;

    public AppActivityGameWebBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull View lineView, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.lineView = lineView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppActivityGameWebBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.view_webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The passed view is cast to LinearLayout, so the root of the included layout must be
            // a LinearLayout or this throws ClassCastException.
            return new AppActivityGameWebBinding((LinearLayout) rootView, progressBar, lineView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
