/*
 * Connects three views of the fragment's layout (class type, delete, search) to its single
 * onClick, each through a debouncing listener, and detaches them again in unbind. Construction
 * fails if any of the views is missing, and unbind works only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverbalanceMarketFragment_ViewBinding implements Unbinder {
    public OverbalanceMarketFragment target;

    public View classTypeView;

    public View deleteView;

    public View searchView;

    @UiThread
    public OverbalanceMarketFragment_ViewBinding(final OverbalanceMarketFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, using the given description in its
        // message.
        view = Utils.findRequiredView(source, R.id.layout_class_type, "method 'onClick'");
        classTypeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OverbalanceMarketFragment target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the views' references to the fragment.
        classTypeView.setOnClickListener(null);
        classTypeView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
