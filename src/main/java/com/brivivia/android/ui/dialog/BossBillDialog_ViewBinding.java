/*
 * Assigns BossBillDialog's close view, content view and WebView from the layout and attaches no
 * click listeners; the dialog registers itself as listener in onCreate. unbind nulls the three
 * fields once, and a second call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class BossBillDialog_ViewBinding implements Unbinder {
    public BossBillDialog target;

    @UiThread
    public BossBillDialog_ViewBinding(BossBillDialog target, View source) {
        this.target = target;

        // Plain View lookups need no cast, while the WebView lookup also checks the type; any
        // missing id throws.
        target.mIvClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BossBillDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvClose = null;
        target.mLayoutContent = null;
        target.mWebView = null;
    }
}
