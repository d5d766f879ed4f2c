/*
 * Finds the ten views of a question-answer detail row by id, casts most of them to their widget
 * types, and writes them into the AppViewHolder's fields. unbind later clears target and each of
 * those fields, so the holder no longer refers to the row's views.
 */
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

import butterknife.internal.Utils;

public class QADetailListAdapter$AppViewHolder_ViewBinding implements Unbinder {

    public QADetailListAdapter.AppViewHolder target;

    /**
     * Expects the row view to be inflated already; each lookup throws if its id is absent, and
     * each typed lookup also throws if the view found is not of the given class.
     */
    @UiThread
    public QADetailListAdapter$AppViewHolder_ViewBinding(QADetailListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        appViewHolder.mLayoutAnswer = Utils.findRequiredViewAsType(view, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        appViewHolder.layoutAnswerUserInfo = Utils.findRequiredViewAsType(view, R.id.layout_answer_user_info, "field 'layoutAnswerUserInfo'", RelativeLayout.class);
        appViewHolder.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        appViewHolder.mTvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        appViewHolder.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        appViewHolder.mLayoutScore = Utils.findRequiredViewAsType(view, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        // The praise icon is looked up as AlphaImageView, so the layout must use that widget here
        // or this cast fails.
        appViewHolder.mIvPraise = Utils.findRequiredViewAsType(view, R.id.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
        appViewHolder.mTvPraiseNum = Utils.findRequiredViewAsType(view, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        appViewHolder.mLayoutPraiseNum = Utils.findRequiredViewAsType(view, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
        // The divider is only shown or hidden, so it is kept as a plain View and no type is
        // checked for it.
        appViewHolder.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QADetailListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeated unbind hits the check above and
        // throws.
        this.target = null;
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
