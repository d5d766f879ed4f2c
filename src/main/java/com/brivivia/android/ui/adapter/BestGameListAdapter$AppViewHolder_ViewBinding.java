/*
 * Connects each view field of a BestGameListAdapter.AppViewHolder to a child of the row view it
 * was inflated from, and later drops those references. The constructor stores the holder as target
 * and fills twelve fields by resource id with Butterknife's optional lookup, so an id absent from
 * the layout leaves its field null instead of throwing. unbind takes the target, clears it, then
 * nulls the same twelve fields, so the holder's view fields are empty afterwards.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import butterknife.internal.Utils;

public class BestGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    public BestGameListAdapter.AppViewHolder target;

    @UiThread
    public BestGameListAdapter$AppViewHolder_ViewBinding(BestGameListAdapter.AppViewHolder target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception thrown when the found view is
        // not of the requested class.
        target.mIvAppIcon = Utils.findOptionalViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvWelfareTips = Utils.findOptionalViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", NewTagsLayout.class);
        target.mTvClass = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        // The title is requested as MarqueeTextView because the adapter calls its setEndEllipsize
        // and restart methods.
        target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", MarqueeTextView.class);
        target.mCardView = Utils.findOptionalViewAsType(source, R.id.view_card, "field 'mCardView'", androidx.cardview.widget.CardView.class);
        target.mViewVideo = Utils.findOptionalViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
        target.mTvSuffixTag = Utils.findOptionalViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);

        target.mLlGameRank = Utils.findOptionalViewAsType(source, R.id.ll_game_rank, "field 'mLlGameRank'", LinearLayout.class);

        target.mTvAppDiscount = Utils.findOptionalViewAsType(source, R.id.tv_app_discount, "field 'mTvAppDiscount'", TextView.class);
        target.mTvRanking = Utils.findOptionalViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
        target.mLayoutIcon = Utils.findOptionalViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BestGameListAdapter.AppViewHolder target = this.target;
        // Calling unbind twice throws here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAppIcon = null;
        target.mTvWelfareTips = null;
        target.mTagsLayout = null;
        target.mTvClass = null;
        target.mTvGameName = null;
        target.mCardView = null;
        target.mViewVideo = null;
        target.mTvSuffixTag = null;
        target.mLlGameRank = null;
        target.mTvAppDiscount = null;
        target.mTvRanking = null;
        target.mLayoutIcon = null;
    }
}
