/*
 * Wires the question page's answer button to QaDetailActivity.onClick through a debouncing
 * listener, and unbind detaches it again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QaDetailActivity_ViewBinding implements Unbinder {
    public QaDetailActivity target;

    public View clickView;

    @UiThread
    public QaDetailActivity_ViewBinding(QaDetailActivity activity, View view) {
        this.target = activity;

        // findRequiredView fails if the layout lacks layout_answer, and the string names the bound
        // method in that error.
        View view_layout_answer = Utils.findRequiredView(view, R.id.layout_answer, "method 'onClick'");
        this.clickView = view_layout_answer;
        view_layout_answer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QaDetailActivity activity = this.target;
        // A second unbind throws, because the first one clears target.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
