package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import binding.ViewFinder;

/**
 * Fills the answer row holder's fields from the item view, and clears them all again on unbind.
 */
public class QADetailListAdapter$AppViewHolder_ViewBinding implements Unbinder {

    public QADetailListAdapter.AppViewHolder target;

    @UiThread
    public QADetailListAdapter$AppViewHolder_ViewBinding(QADetailListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        // Each field is looked up by its id, and most are also given their expected widget type.
        // view_line is taken as a plain View.
        appViewHolder.mLayoutAnswer = ViewFinder.findRequiredViewAsType(view, R.ViewIds.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        appViewHolder.layoutAnswerUserInfo = ViewFinder.findRequiredViewAsType(view, R.ViewIds.layout_answer_user_info, "field 'layoutAnswerUserInfo'", RelativeLayout.class);
        appViewHolder.mTvContent = ViewFinder.findRequiredViewAsType(view, R.ViewIds.tv_content, "field 'mTvContent'", TextView.class);
        appViewHolder.mTvPosition = ViewFinder.findRequiredViewAsType(view, R.ViewIds.tv_position, "field 'mTvPosition'", TextView.class);
        appViewHolder.mTvScore = ViewFinder.findRequiredViewAsType(view, R.ViewIds.tv_score, "field 'mTvScore'", TextView.class);
        appViewHolder.mLayoutScore = ViewFinder.findRequiredViewAsType(view, R.ViewIds.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        appViewHolder.mIvPraise = ViewFinder.findRequiredViewAsType(view, R.ViewIds.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
        appViewHolder.mTvPraiseNum = ViewFinder.findRequiredViewAsType(view, R.ViewIds.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        appViewHolder.mLayoutPraiseNum = ViewFinder.findRequiredViewAsType(view, R.ViewIds.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
        appViewHolder.mViewLine = ViewFinder.findRequiredView(view, R.ViewIds.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QADetailListAdapter.AppViewHolder appViewHolder = this.target;
        // Unbind may run only once. target is set to null below, so a second call throws here.
        if (appViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every view field is set to null so the holder keeps no reference to the item's views
        // after unbind.
        appViewHolder.mLayoutAnswer = null;
        appViewHolder.layoutAnswerUserInfo = null;
        appViewHolder.mTvContent = null;
        appViewHolder.mTvPosition = null;
        appViewHolder.mTvScore = null;
        appViewHolder.mLayoutScore = null;
        appViewHolder.mIvPraise = null;
        appViewHolder.mTvPraiseNum = null;
        appViewHolder.mLayoutPraiseNum = null;
        appViewHolder.mViewLine = null;
    }
}
