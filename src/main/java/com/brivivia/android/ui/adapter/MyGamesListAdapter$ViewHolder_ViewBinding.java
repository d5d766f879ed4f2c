/*
 * Binds the five views of a game row's holder by looking up each id in the row view and storing it
 * on the holder, and releases them again on unbind. The constructor must run first. Unbind may
 * then be called once only: it clears the stored target, so a second call finds null and throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import butterknife.internal.Utils;

public class MyGamesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyGamesListAdapter.ViewHolder target;

    @UiThread
    public MyGamesListAdapter$ViewHolder_ViewBinding(MyGamesListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view is
        // of another type, so the row layout must contain all five ids with matching view types.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvClassty = Utils.findRequiredViewAsType(source, R.id.tv_classty, "field 'mTvClassty'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGamesListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the row's views.
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mTvClassty = null;
        target.mTvFileSize = null;
        target.mBtnMagic = null;
    }
}
