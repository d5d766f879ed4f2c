/*
 * Finds the seven views of a question list row by id, stores them in QAListAdapter.AppViewHolder,
 * and nulls them again on unbind.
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

import butterknife.internal.Utils;

public class QAListAdapter$AppViewHolder_ViewBinding implements Unbinder {

    public QAListAdapter.AppViewHolder target;

    @UiThread
    public QAListAdapter$AppViewHolder_ViewBinding(QAListAdapter.AppViewHolder appViewHolder, View view) {
        // target is kept so unbind can later reach the same holder and clear its fields.
        this.target = appViewHolder;
        appViewHolder.mTvAsk = Utils.findRequiredViewAsType(view, R.id.tv_ask, "field 'mTvAsk'", TextView.class);
        appViewHolder.mTvAnswer = Utils.findRequiredViewAsType(view, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
        appViewHolder.mLayoutAnswer = Utils.findRequiredViewAsType(view, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        appViewHolder.mTvAnswerCount = Utils.findRequiredViewAsType(view, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
        appViewHolder.mTvAnswerTips = Utils.findRequiredViewAsType(view, R.id.tv_answer_tips, "field 'mTvAnswerTips'", TextView.class);
        // Both menu icons are bound separately, and the adapter gives each of them the same click
        // listener.
        appViewHolder.mIvQuestionMoreMenu = Utils.findRequiredViewAsType(view, R.id.iv_question_more_menu, "field 'mIvQuestionMoreMenu'", ImageView.class);
        appViewHolder.mIvAnswerMoreMenu = Utils.findRequiredViewAsType(view, R.id.iv_answer_more_menu, "field 'mIvAnswerMoreMenu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the check above instead of
        // clearing the holder twice.
        this.target = null;
        appViewHolder.mTvAsk = null;
        appViewHolder.mTvAnswer = null;
        appViewHolder.mLayoutAnswer = null;
        appViewHolder.mTvAnswerCount = null;
        appViewHolder.mTvAnswerTips = null;
        appViewHolder.mIvQuestionMoreMenu = null;
        appViewHolder.mIvAnswerMoreMenu = null;
    }
}
