/*
 * Binds the payment screen's views into PayRoleActivity's fields. Clicks on the two payment-method
 * layouts and on the pay button all go to the activity's single onClick, each through a debouncing
 * listener. The constructor does every lookup at once and fails if a required view id is missing
 * from source. It keeps the three clickable views so that unbind can later detach their listeners.
 * unbind may run only once, and it clears both the activity's fields and this object's own
 * references.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class PayRoleActivity_ViewBinding implements Unbinder {
    public PayRoleActivity target;
    /**
     * Kept only so that unbind can remove the click listener set on this view. The activity's
     * matching field is nulled separately.
     */
    public View wechatView;
    public View alipayView;
    public View payView;

    @UiThread
    public PayRoleActivity_ViewBinding(final PayRoleActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The description names both the field and the onClick method, so a missing view reports
        // every binding that depends on it. findRequiredView fails rather than returning null.
        View wechatLayout = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onClick'");
        // castView checks the found view against LinearLayout, so changing this view's type in the
        // layout requires changing the field type as well.
        target.mBtgoLayoutWechat = Utils.castView(wechatLayout, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
        this.wechatView = wechatLayout;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap on a payment
        // option reaches onClick once.
        wechatLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View alipayLayout = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onClick'");
        target.mBtgoLayoutAlipay = Utils.castView(alipayLayout, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
        this.alipayView = alipayLayout;
        alipayLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View payButton = Utils.findRequiredView(source, R.id.ppx_btn_pay, "field 'mBtgoBtnPay' and method 'onClick'");
        target.mBtgoBtnPay = Utils.castView(payButton, R.id.ppx_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
        this.payView = payButton;
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views have no click handling, so no extra reference is kept for them and
        // unbind only nulls the fields.
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
        target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
        target.mBtnPayWithQR = Utils.findRequiredViewAsType(source, R.id.ppx_btn_qrcode_pay, "field 'mBtnPayWithQR'", AlphaButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRoleActivity target = this.target;
        // A second call throws here because the first call sets target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mBtgoLayoutWechat = null;
        target.mBtgoLayoutAlipay = null;
        target.mBtgoBtnPay = null;
        target.mLayoutContent = null;
        target.mBtgoTvTips = null;
        target.mTvTransTips = null;
        target.mBtnPayWithQR = null;
        // The listeners are detached before the references are dropped, because each anonymous
        // listener captures target and would otherwise keep the activity reachable from its view.
        this.wechatView.setOnClickListener(null);
        this.wechatView = null;
        this.alipayView.setOnClickListener(null);
        this.alipayView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
    }
}
