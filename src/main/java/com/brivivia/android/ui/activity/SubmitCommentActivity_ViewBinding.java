/*
 * Connects SubmitCommentActivity to its layout. The constructor looks up each view by id, stores
 * it in the matching field of the activity, and routes clicks on the rule text and the submit
 * button to onViewClicked. unbind reverses this by clearing the activity's fields and both click
 * listeners, so the views no longer hold the activity; it can succeed only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;

public class SubmitCommentActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind sees null and throws.
     */
    public SubmitCommentActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    public View commentRuleView;

    public View submitView;

    @UiThread
    public SubmitCommentActivity_ViewBinding(final SubmitCommentActivity target,
            View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing or wrongly typed view fails with an error naming the
        // field, so the layout must contain every id listed here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
        target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
        commentRuleView = view;
        // The debounced listener drops a repeat click that arrives before the first one is
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mStarbarScore = Utils.findRequiredViewAsType(source, R.id.starbar_score, "field 'mStarbarScore'", StarBar.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'mTvScoreResult'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
        target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCollectionTemplate = Utils.findRequiredViewAsType(source, R.id.collection_comment_template, "field 'mCollectionTemplate'", CommentTemplateVView.class);
        target.mLayoutTemplate = Utils.findRequiredViewAsType(source, R.id.layout_template, "field 'mLayoutTemplate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitCommentActivity target = this.target;
        // target is read and cleared first, so a second call fails right away instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mTvCommentRule = null;
        target.mEtContent = null;
        target.mStarbarScore = null;
        target.mTvScore = null;
        target.mTvScoreResult = null;
        target.mLayoutScore = null;
        target.mTvTitleTextSubmit = null;
        target.mCollectionTemplate = null;
        target.mLayoutTemplate = null;

        // Listeners are detached through the saved view references, because the activity's own
        // fields were just cleared.
        commentRuleView.setOnClickListener(null);
        commentRuleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
