/*
 * Binds AppGameWebActivity's progress bar, web view and divider line from a source view, and
 * clears them again on unbind. The progress bar and web view are optional lookups that may leave
 * their fields null. The line is a required lookup, so the binding fails if it is missing. Unbind
 * may run only once; a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class AppGameWebActivity_ViewBinding implements Unbinder {
    public AppGameWebActivity target;

    @UiThread
    public AppGameWebActivity_ViewBinding(AppGameWebActivity target, View source) {
        this.target = target;

        target.mProgress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mWebView = Utils.findOptionalViewAsType(source, R.id.view_webview, "field 'mWebView'", WebView.class);
        target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AppGameWebActivity target = this.target;
        // Clearing this.target before the fields means any later unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
        target.mWebView = null;
        target.mLine = null;
    }
}
