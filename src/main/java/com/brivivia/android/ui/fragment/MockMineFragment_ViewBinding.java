/*
 * Connects ten views of the MockMineFragment layout to the fragment's onClick and later
 * disconnects them. The constructor finds each view by id in source, keeps it in a field and
 * attaches a debounced listener that forwards the tapped view to onClick, which tells the views
 * apart by id. Nothing is written onto the fragment itself. unbind clears the target, removes
 * every listener and drops the kept views, and it may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MockMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. A null value means unbind has already run.
     */
    public MockMineFragment target;

    /**
     * These ten view fields exist only so unbind can remove the listeners the constructor
     * attached.
     */
    public View viewIvHead;

    public View viewIvEdit;

    public View viewIvSetting;

    public View viewLayoutGift;

    public View viewLayoutVoucher;

    public View viewLayoutJinbi;

    public View viewLayoutUserFeedback;

    public View viewLayoutUserPrivacy;

    public View viewLayoutUserProtocol;

    public View viewAlphaButtonLogin;

    /**
     * Runs on the UI thread after the fragment's layout has been inflated into source.
     * findRequiredView throws IllegalStateException mentioning method 'onClick' when an id is
     * absent, so all ten ids must exist in the layout. If a later lookup fails, the earlier views
     * keep their listeners.
     */
    @UiThread
    public MockMineFragment_ViewBinding(final MockMineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
        viewIvHead = view;
        // The debounced listener drops clicks that arrive before a re-enable step, posted by the
        // previous accepted click, has run on the main thread. A quick double tap therefore runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
        viewIvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.alpha_button_login, "method 'onClick'");
        viewAlphaButtonLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The remaining entries follow the same three steps: look up, remember for unbind, forward
        // taps to onClick.
        view = Utils.findRequiredView(source, R.id.layout_user_feedback, "method 'onClick'");
        viewLayoutUserFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_user_protocol, "method 'onClick'");
        viewLayoutUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_user_privacy, "method 'onClick'");
        viewLayoutUserPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_voucher, "method 'onClick'");
        viewLayoutVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_gift, "method 'onClick'");
        viewLayoutGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_jinbi, "method 'onClick'");
        viewLayoutJinbi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checks and clears this.target directly, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the fragment after unbinding.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewIvEdit.setOnClickListener(null);
        viewIvEdit = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewAlphaButtonLogin.setOnClickListener(null);
        viewAlphaButtonLogin = null;
        viewLayoutUserFeedback.setOnClickListener(null);
        viewLayoutUserFeedback = null;
        viewLayoutUserProtocol.setOnClickListener(null);
        viewLayoutUserProtocol = null;
        viewLayoutUserPrivacy.setOnClickListener(null);
        viewLayoutUserPrivacy = null;
        viewLayoutVoucher.setOnClickListener(null);
        viewLayoutVoucher = null;
        viewLayoutGift.setOnClickListener(null);
        viewLayoutGift = null;
        viewLayoutJinbi.setOnClickListener(null);
        viewLayoutJinbi = null;
    }
}
