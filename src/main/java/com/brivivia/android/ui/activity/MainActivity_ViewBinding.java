/*
 * Binds click handling for MainActivity. The countdown text, the confirm button and the splash
 * layout each send clicks to target.onViewClicked through a debouncing listener. Their views are
 * kept only so unbind can detach those listeners. No activity fields are assigned here. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View countDownView;

    public View confirmButtonView;

    public View splashView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, so all three views must exist
        // in the activity's layout.
        view = Utils.findRequiredView(source, R.id.tv_count_down, "method 'onViewClicked'");
        countDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onViewClicked'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_splash, "method 'onViewClicked'");
        splashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // This unbind clears only the binding's own fields, because the constructor assigns no
        // fields on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        countDownView.setOnClickListener(null);
        countDownView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        splashView.setOnClickListener(null);
        splashView = null;
    }
}
