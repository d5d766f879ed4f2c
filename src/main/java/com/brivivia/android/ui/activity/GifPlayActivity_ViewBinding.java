/*
 * Assigns GifPlayActivity's two view fields from the source view by ID and type; ButterKnife's
 * lookup throws when either view is missing or has the wrong type.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LoadingView;

import butterknife.internal.Utils;

public class GifPlayActivity_ViewBinding implements Unbinder {
  public GifPlayActivity target;

  @UiThread
  public GifPlayActivity_ViewBinding(GifPlayActivity target, View source) {
    this.target = target;

    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifPlayActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGif = null;
    target.mLoadingView = null;
  }
}
