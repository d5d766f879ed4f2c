/*
 * Attaches OrderGameDialog's click handling to three views found by id: confirm, cancel and the
 * Wi-Fi download row. No view is stored in the dialog; each is kept here only so unbind can detach
 * its listener. Every listener forwards to the same onClick, which tells the views apart by id.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class OrderGameDialog_ViewBinding implements Unbinder {
    public OrderGameDialog target;
    public View viewEnterOrder;
    public View viewCancel;
    public View viewWifiDownload;

    @UiThread
    public OrderGameDialog_ViewBinding(OrderGameDialog orderGameDialog, View view) {
        this.target = orderGameDialog;
        // Throws when the id is absent from the root, naming the bound method in the message.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_enter_order, "method 'onClick'");
        this.viewEnterOrder = findRequiredView;
        // Debouncing ignores a second tap that arrives while the first is still pending, so a
        // quick double tap on confirm reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                orderGameDialog.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
        this.viewCancel = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                orderGameDialog.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_order_wifi_download, "method 'onClick'");
        this.viewWifiDownload = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                orderGameDialog.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran. Listeners and view references are cleared only
        // on the first call.
        if (this.target != null) {
            this.target = null;
            this.viewEnterOrder.setOnClickListener(null);
            this.viewEnterOrder = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewWifiDownload.setOnClickListener(null);
            this.viewWifiDownload = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
