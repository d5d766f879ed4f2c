/*
 * Connects QAListActivity to its layout through Butter Knife. It binds the about-QA text view into
 * mTvAboutQa, and it sends debounced clicks on that view and on the question layout to the
 * activity's onClick. Both clickable views are kept so that unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class QAListActivity_ViewBinding implements Unbinder {
    public QAListActivity target;
    public View aboutQaView;
    public View questionView;

    @UiThread
    public QAListActivity_ViewBinding(final QAListActivity target, View source) {
        this.target = target;
        View aboutQa = Utils.findRequiredView(source, R.id.tv_about_qa, "field 'mTvAboutQa' and method 'onClick'");
        target.mTvAboutQa = Utils.castView(aboutQa, R.id.tv_about_qa, "field 'mTvAboutQa'", TextView.class);
        this.aboutQaView = aboutQa;
        // Debouncing means a quick double tap opens the about dialog once.
        aboutQa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound for its click only, so the activity has no field for it. unbind only
        // clears the reference kept here.
        View question = Utils.findRequiredView(source, R.id.layout_question, "method 'onClick'");
        this.questionView = question;
        question.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QAListActivity target = this.target;
        // Throws on a second call because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvAboutQa = null;
        this.aboutQaView.setOnClickListener(null);
        this.aboutQaView = null;
        this.questionView.setOnClickListener(null);
        this.questionView = null;
    }
}
