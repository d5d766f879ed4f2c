/*
 * Asks the user for an SMS verification code, sends the code on request and hands the entered code
 * to a listener on confirm. The get-code tap sends through a lazily created SmsCountdownPresenter.
 * The presenter calls back into the SmsCountdownView methods to drive the button's countdown and
 * report the send result.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.presenter.SmsCountdownPresenter;

import app.dialog3.BaseMvpDialog;

import app.user.UserManager;

public class SaleRoleSmsVerifyDialog extends BaseMvpDialog implements SmsCountdownPresenter.SmsCountdownView {

    /**
     * Receives the entered code as typed; it is called only when the field is non-empty and a
     * listener is set.
     */
    public interface OnEditConfirmListener {
        void onConfirm(String smsCode);
    }

    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;
    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.layout_code)
    public RelativeLayout mLayoutCode;
    @BindView(R.id.layout_tip)
    public View mLayoutTip;
    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    public String tipText;
    public String pointText;
    public OnEditConfirmListener editConfirmListener;

    public SaleRoleSmsVerifyDialog(Activity activity, String tipText, String pointText) {
        super(activity);
        this.tipText = tipText;
        this.pointText = pointText;
        setTitle("手机号验证");
        setCancelText("取消");
        // Outside taps do not close the dialog.
        setCanceledOnTouchOutside(false);
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsCode = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.show("验证码不能为空哦");
                    return;
                }
                if (editConfirmListener != null) {
                    editConfirmListener.onConfirm(smsCode);
                }
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(mContext, R.layout.app_dialog_sale_role_sms_verify, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The tip row is hidden when pointText is empty. tipText replaces the layout's default
        // text only when non-empty, while pointText is set as given.
        mLayoutTip.setVisibility(TextUtils.isEmpty(pointText) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(tipText)) {
            mTvTip.setText(tipText);
        }
        mTvPoint.setText(pointText);
    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_get_code) {
            // Created on the first tap and reused afterwards, so later taps go through the same
            // presenter.
            if (smsPresenter == null) {
                smsPresenter = new SmsCountdownPresenter(this);
            }
            // Sends with the current user's name, token and phone number, plus the fixed argument
            // 8.
            smsPresenter.sendSms(UserManager.getUserName(), UserManager.getToken(), UserManager.getUserPhoneNumber(), 8);
        }
    }

    public SmsCountdownPresenter smsPresenter;

    @Override
    public void onCountdownTick(int seconds) {
        // The button stays disabled while ticking and shows the remaining seconds; for example, 59
        // becomes "59s".
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabled with retry text so the user can request another code.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String message) {
        ToastUtil.show(message);
    }

    public void setOnEditConfirmListener(OnEditConfirmListener editConfirmListener) {
        this.editConfirmListener = editConfirmListener;
    }
}
