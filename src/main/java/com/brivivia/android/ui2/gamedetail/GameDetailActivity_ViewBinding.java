/*
 * Binds five click targets of a GameDetailActivity. Each view is looked up as required in the
 * source view, kept in a field and given a debouncing listener that passes the clicked view to
 * target.onClick. unbind is meant to run once after construction; it drops the target, detaches
 * every listener and clears the stored views.
 */
package com.brivivia.android.ui2.gamedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * 游戏介绍Activity_ViewBinding
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    public GameDetailActivity target;

    public View newShareView;

    public View sendCommentView;

    public View startToPlayView;

    public View bottomInputView;

    public View bottomSendView;

    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string is used in
        // that error message.
        view = Utils.findRequiredView(source, R.id.layout_new_share,
                "method 'onClick'");
        this.newShareView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_float_view_send_comment, "method 'onClick'");
        this.sendCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.btn_start_to_play, "method 'onClick'");
        this.startToPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.layout_bottom_input, "method 'onClick'");
        this.bottomInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.tv_bottom_send, "method 'onClick'");
        this.bottomSendView = view;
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
        // A second call finds target null and throws, so unbind works only once.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which capture
        // target.
        this.newShareView.setOnClickListener(null);
        this.newShareView = null;
        this.sendCommentView.setOnClickListener(null);
        this.sendCommentView = null;
        this.startToPlayView.setOnClickListener(null);
        this.startToPlayView = null;
        this.bottomInputView.setOnClickListener(null);
        this.bottomInputView = null;
        this.bottomSendView.setOnClickListener(null);
        this.bottomSendView = null;
    }
}
