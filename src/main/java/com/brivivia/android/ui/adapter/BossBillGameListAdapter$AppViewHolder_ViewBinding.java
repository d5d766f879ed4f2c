/*
 * Connects each view field of a BossBillGameListAdapter.AppViewHolder to a child of its row view
 * and later releases them. The constructor records the holder as target and fills eleven fields
 * with Butterknife's optional lookup, leaving a field null when the layout has no matching id;
 * unbind clears target, then nulls the same eleven fields.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BaseMagicButton;

import butterknife.internal.Utils;

public class BossBillGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws on that.
     */
    public BossBillGameListAdapter.AppViewHolder target;

    @UiThread
    public BossBillGameListAdapter$AppViewHolder_ViewBinding(BossBillGameListAdapter.AppViewHolder target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception thrown when a found view has the
        // wrong class.
        target.mIvAppIcon = Utils.findOptionalViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mLayoutScore = Utils.findOptionalViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mTvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);

        target.mTvWelfareTips = Utils.findOptionalViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTagInfosLayout = Utils.findOptionalViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        // Tags here use the plain TagsLayout, unlike the NewTagsLayout of the best-game list.
        target.mTagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvClass = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findOptionalViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        // The title is a plain TextView in this row, so no marquee calls apply to it.
        target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvSuffixTag = Utils.findOptionalViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
        // Requested as BaseMagicButton since the adapter calls its refreshState.
        target.mBtnMagic = Utils.findOptionalViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", BaseMagicButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BossBillGameListAdapter.AppViewHolder target = this.target;
        // Throws if unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAppIcon = null;
        target.mLayoutScore = null;
        target.mTvScore = null;

        target.mTvWelfareTips = null;
        target.mTagInfosLayout = null;
        target.mTagsLayout = null;
        target.mTvClass = null;
        target.mTvFileSize = null;
        target.mTvGameName = null;
        target.mTvSuffixTag = null;
        target.mBtnMagic = null;
    }
}
