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

import binder.ViewFinder;

/**
 * Looks up every AppViewHolder field by id in the row view, and clears them all again on unbind.
 */
public class BestGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public BestGameListAdapter.AppViewHolder target;

    @UiThread
    public BestGameListAdapter$AppViewHolder_ViewBinding(BestGameListAdapter.AppViewHolder target, View source) {
        this.target = target;

        // Every id here must exist in the row layout with the listed view type. The quoted text
        // names the field being filled.
        target.mIvAppIcon = ViewFinder.findViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvWelfareTips = ViewFinder.findViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTagsLayout = ViewFinder.findViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", NewTagsLayout.class);
        target.mTvClass = ViewFinder.findViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvGameName = ViewFinder.findViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", MarqueeTextView.class);
        target.mCardView = ViewFinder.findViewAsType(source, R.id.view_card, "field 'mCardView'", androidx.cardview.widget.CardView.class);
        target.mViewVideo = ViewFinder.findViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
        target.mTvSuffixTag = ViewFinder.findViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);

        target.mLlGameRank = ViewFinder.findViewAsType(source, R.id.ll_game_rank, "field 'mLlGameRank'", LinearLayout.class);

        target.mTvAppDiscount = ViewFinder.findViewAsType(source, R.id.tv_app_discount, "field 'mTvAppDiscount'", TextView.class);
        target.mTvRanking = ViewFinder.findViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
        target.mLayoutIcon = ViewFinder.findViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BestGameListAdapter.AppViewHolder target = this.target;
        // Unbinding a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the holder's references to the row views.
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
