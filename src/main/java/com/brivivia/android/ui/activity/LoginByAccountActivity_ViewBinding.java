/*
 * Wires a LoginByAccountActivity to its inflated layout. The constructor looks up each control
 * under the source view by resource id, casts it to the expected widget type and stores it in the
 * activity's fields. Ten of those views also get a DebouncedClickListener that forwards to
 * target.onClick. Those clickable views are kept in this object's own fields so unbind can detach
 * their listeners later. The expected order is one construction followed by one unbind, which
 * clears the activity's fields and this object's references; a second unbind throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import f.DebouncedClickListener;
import f.ViewFinder;

public class LoginByAccountActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, set by the constructor and cleared by unbind, so a null value means the
     * bindings are already released.
     */
    public LoginByAccountActivity target;
    /**
     * Each of these view fields holds a control that received a click listener and is kept only so
     * unbind can remove it; savePwdView has no matching field on the activity.
     */
    public View licenceView;
    public View clearAccountView;
    public View clearPwdView;
    public View moreView;
    public View togglePwdView;
    public View phoneLoginView;
    public View registerView;
    public View loginView;
    public View findPwdView;
    public View savePwdView;

    /**
     * Expects the UI thread; source is the root under which every id below is looked up.
     */
    @UiThread
    public LoginByAccountActivity_ViewBinding(final LoginByAccountActivity target, View source) {
        this.target = target;
        // Controls that need no listener use the combined find-and-cast call, since only the typed
        // reference is wanted.
        target.mPpxCbSavePwd = ViewFinder.findRequiredViewAsType(source, R.id.ppx_cb_save_pwd, "field 'mPpxCbSavePwd'", CheckBox.class);
        target.mCbLicence = ViewFinder.findRequiredViewAsType(source, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);
        // Clickable controls are fetched as a plain View and cast in a second step, because the
        // uncast view is also stored locally for later listener removal; the quoted text names
        // both the field and the onClick method it serves.
        View view = ViewFinder.findRequiredView(source, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
        target.mTvLicence = ViewFinder.castView(view, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
        this.licenceView = view;
        // The anonymous listener captures target, so every bound control leads to the activity's
        // single onClick, which has to tell the controls apart from the view it is given.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mContentLayout = ViewFinder.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mEtUserName = ViewFinder.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
        target.mLlUsername = ViewFinder.findRequiredViewAsType(source, R.id.ll_username, "field 'mLlUsername'", LinearLayout.class);
        View view2 = ViewFinder.findRequiredView(source, R.id.ppx_iv_clear_account, "field 'mIvClearAccount' and method 'onClick'");
        target.mIvClearAccount = ViewFinder.castView(view2, R.id.ppx_iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
        this.clearAccountView = view2;
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = ViewFinder.findRequiredView(source, R.id.ppx_iv_clear_pwd, "field 'mIvClearPwd' and method 'onClick'");
        target.mIvClearPwd = ViewFinder.castView(view3, R.id.ppx_iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
        this.clearPwdView = view3;
        view3.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = ViewFinder.findRequiredView(source, R.id.ppx_iv_more, "field 'mIvMore' and method 'onClick'");
        target.mIvMore = ViewFinder.castView(view4, R.id.ppx_iv_more, "field 'mIvMore'", ImageView.class);
        this.moreView = view4;
        view4.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = ViewFinder.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
        target.mTogglePwd = ViewFinder.castView(view5, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
        this.togglePwdView = view5;
        view5.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtPwd = ViewFinder.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);
        View view6 = ViewFinder.findRequiredView(source, R.id.ppx_tv_phone_login, "field 'mTvPhoneLogin' and method 'onClick'");
        target.mTvPhoneLogin = ViewFinder.castView(view6, R.id.ppx_tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
        this.phoneLoginView = view6;
        view6.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = ViewFinder.findRequiredView(source, R.id.ppx_tv_account_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = ViewFinder.castView(view7, R.id.ppx_tv_account_register, "field 'mTvRegister'", TextView.class);
        this.registerView = view7;
        view7.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = ViewFinder.findRequiredView(source, R.id.ppx_btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = ViewFinder.castView(view8, R.id.ppx_btn_login, "field 'mBtnLogin'", Button.class);
        this.loginView = view8;
        view8.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = ViewFinder.findRequiredView(source, R.id.ppx_tv_find_pwd, "field 'mTvFindPwd' and method 'onClick'");
        target.mTvFindPwd = ViewFinder.castView(view9, R.id.ppx_tv_find_pwd, "field 'mTvFindPwd'", TextView.class);
        this.findPwdView = view9;
        view9.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save-password label is bound only for clicks: no activity field is assigned, so its
        // description mentions just the method.
        View view10 = ViewFinder.findRequiredView(source, R.id.ppx_tv_save_pwd, "method 'onClick'");
        this.savePwdView = view10;
        view10.setOnClickListener(new DebouncedClickListener() {
            @Override // f.DebouncedClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the bindings once; afterwards the activity's widget fields are null, so activity
     * code touching them after this point sees null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LoginByAccountActivity target = this.target;
        // The null check on target doubles as the already-unbound guard.
        if (target != null) {
            // Target is cleared first so any later call falls through to the exception below.
            this.target = null;
            target.mPpxCbSavePwd = null;
            target.mCbLicence = null;
            target.mTvLicence = null;
            target.mContentLayout = null;
            target.mEtUserName = null;
            target.mLlUsername = null;
            target.mIvClearAccount = null;
            target.mIvClearPwd = null;
            target.mIvMore = null;
            target.mTogglePwd = null;
            target.mEtPwd = null;
            target.mTvPhoneLogin = null;
            target.mTvRegister = null;
            target.mBtnLogin = null;
            target.mTvFindPwd = null;
            // Removing each listener drops the view's reference to the anonymous listener and,
            // through its captured target, to the activity, before the view field itself is
            // cleared.
            this.licenceView.setOnClickListener(null);
            this.licenceView = null;
            this.clearAccountView.setOnClickListener(null);
            this.clearAccountView = null;
            this.clearPwdView.setOnClickListener(null);
            this.clearPwdView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.togglePwdView.setOnClickListener(null);
            this.togglePwdView = null;
            this.phoneLoginView.setOnClickListener(null);
            this.phoneLoginView = null;
            this.registerView.setOnClickListener(null);
            this.registerView = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.findPwdView.setOnClickListener(null);
            this.findPwdView = null;
            this.savePwdView.setOnClickListener(null);
            this.savePwdView = null;
            return;
        }
        // Reached only on a repeated unbind, after the first call has nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
