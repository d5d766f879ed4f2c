/*
 * Collects payment details and submits them through BankInfoPresenter: the chosen bank, the
 * holder's name, an ID number, a region, a card number typed twice, an SMS code and ID photos.
 * onCreate asks the presenter for the bank list. onBankListLoaded stores that list, fills the
 * phone number and shows the form, while onLoadFailed shows an error with a retry that loads
 * again. Every click goes through onViewClicked, which opens a chooser, starts the SMS countdown
 * or validates and saves. ID photos come back from UploadIdcardActivity through onActivityResult,
 * and a successful save broadcasts GET_MINE_INFO and closes the screen.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;
import app.core.LoadingDialogManager;
import app.helper.AppUtils;
import app.presenter.SmsCountdownPresenter;
import app.presenter2.BankInfoPresenter;
import app.sdk.LoadingHelper;
import app.user.UserManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.BankChooseDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定收款信息
 */
public class BindBankCardActivity
        extends BaseTitleActivity<BankInfoPresenter>
        implements BankInfoPresenter.BankView, SmsCountdownPresenter.SmsCountdownView {

    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.app_layout_bankcard)
    public LinearLayout mAppLayoutBankcard;
    @BindView(R.id.et_card_num)
    public EditText mEtCardNum;
    @BindView(R.id.et_card_num2)
    public EditText mEtCardNum2;
    @BindView(R.id.tv_phone_num)
    public TextView mTvPhoneNum;
    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;
    @BindView(R.id.btn_bind)
    public TextView mBtnBind;
    @BindView(R.id.tv_bank_name)
    public TextView mTvBankName;
    @BindView(R.id.tv_region)
    public TextView mTvRegion;
    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.scrollview)
    public ScrollView mScrollview;
    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;

    /**
     * Created in onCreate around mLayoutContent. showLoading, onBankListLoaded and onLoadFailed
     * all use it, so none of them may run before onCreate.
     */
    public LoadingHelper statusLayout;

    /**
     * 可选的银行列表
     */
    public List<BankInfo> bankList;

    /**
     * 所选择的银行卡信息
     */
    public BankInfo selectedBank;

    /**
     * Created on the first get-code tap and then reused, so a single helper drives the countdown
     * for the rest of the activity's life.
     */
    public SmsCountdownPresenter smsHelper;

    @BindView(R.id.et_idcard)
    public EditText mEtIdcard;
    @BindView(R.id.tv_state)
    public TextView mTvState;

    /**
     * 上传的身份证照片列表
     */
    public List<String> idCardImages;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_bind_bankcard;
    }

    @Override
    public BankInfoPresenter createPresenter() {
        return new BankInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("绑定收款信息");
        statusLayout = new LoadingHelper(mLayoutContent);
        // The result comes back through the BankView callbacks below.
        presenter.loadBankList();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading("请求中...");
    }

    @Override
    public void showSaveLoading() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }

    /**
     * Disables the button while the countdown runs so another SMS cannot be requested; at 42
     * seconds left the button shows "42s".
     */
    @Override
    public void onCountdownTick(int second) {
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(second + "s");
    }

    @Override
    public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onBankListLoaded(List<BankInfo> bankList) {
        // A null list leaves the status layout as it was and bankList unchanged, and the phone
        // number is filled only once a list arrives.
        if (bankList != null) {
            this.bankList = bankList;
            fillPhoneNum();
            statusLayout.showContent();
        }
    }

    @Override
    public void onBankSaved() {
        // 绑定银行卡成功
        LoadingDialogManager.getInstance().dismiss();
        showToast("绑定成功");
        // 事件通知刷新界面
        BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
        finish();
    }

    @Override
    public void onBankSaveFailed() {
        // Only the dialog is dismissed. The form keeps what was typed, so the user can correct it
        // and submit again.
        LoadingDialogManager.getInstance().dismiss();
    }

    private void onRetryClicked(View view) {
        // 重新拉取信息
        presenter.loadBankList();
    }

    @Override
    public void onLoadFailed() {
        // The retry handler ignores the view it receives and simply loads the bank list again.
        statusLayout.showError(this::onRetryClicked);
    }

    @OnClick({R.id.app_layout_bankcard, R.id.btn_bind, R.id.tv_get_code, R.id.tv_region, R.id.layout_upload_idcard})
    public void onViewClicked(View view) {
        // Tells the five views registered in @OnClick apart by their id.
        switch (view.getId()) {
            // The current bank id, or an empty string when none is chosen yet, goes to the dialog
            // as the current selection. The callback stores the pick and shows its name.
            case R.id.app_layout_bankcard:
                // 选择收款方式
                new BankChooseDialog(
                        this,
                        bankList,
                        selectedBank == null ? "" : selectedBank.getBankId(),
                        bankInfo -> {
                            selectedBank = bankInfo;
                            showBankName(bankInfo);
                        }
                ).show();
                break;

            // The checks run in order and stop at the first failure, so each tap shows one toast.
            // The order is bank, name, ID number, region, card number, matching confirmation, SMS
            // code, then at least two ID photos.
            case R.id.btn_bind:
                // 保存并绑定
                if (selectedBank == null) {
                    ToastUtil.show("请选择收款方式");
                    return;
                }

                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请填写姓名");
                    return;
                }

                String idCode = mEtIdcard.getText().toString();
                if (TextUtils.isEmpty(idCode)) {
                    ToastUtil.show("请填写身份证号");
                    return;
                }

                // mTvRegion is filled only by showAreaSelectDialog, so empty text means no region
                // has been chosen.
                String area = mTvRegion.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.show("请选择省市");
                    return;
                }

                String cardNum = mEtCardNum.getText().toString();
                String cardNum2 = mEtCardNum2.getText().toString();
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtil.show("请填写银行卡号");
                    return;
                }
                // An exact string match, so "6222 0001" and "62220001" count as different, and so
                // does a trailing space.
                if (TextUtils.equals(cardNum, cardNum2)) {
                    // ok
                } else {
                    ToastUtil.show("两次填写的银行卡号不一样");
                    return;
                }

                String smsCode = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.show("请填写手机验证码");
                    return;
                }

                // Two images are required; a list holding one path is turned down the same way as
                // having no list.
                if (idCardImages == null || idCardImages.size() < 2) {
                    showToast("请上传身份证照片");
                    return;
                }

                // The bank is sent by name, not by id, and the card number is sent once because
                // both entries matched.
                presenter.saveBankInfo(selectedBank.getBankName(), name, idCode, area, cardNum, smsCode, idCardImages);
                break;
            case R.id.tv_get_code:
                // 获取验证码
                String phoneNumber = mTvPhoneNum.getText().toString();
                // The text comes from fillPhoneNum, so it is empty when the user has no phone
                // number or the bank list has not loaded yet.
                if (TextUtils.isEmpty(phoneNumber)) {
                    // 未绑定手机号
                    showToast("未绑定手机号");
                    return;
                }
                if (smsHelper == null) {
                    smsHelper = new SmsCountdownPresenter(this);
                }
                // 发短信
                smsHelper.sendSms(UserManager.getUserName(), UserManager.getToken(), phoneNumber, 7);
                break;
            case R.id.tv_region:
                // 选择省市
                if (AppConfig.tagList == null || AppConfig.tagList.size() == 0 ||
                        AppConfig.tagListMap == null || AppConfig.tagListMap.size() == 0) {
                    // The region data is fetched when either cached table is missing or empty.
                    // onSuccess moves to the UI thread before building the dialog.
                    AppUtils.requestAreaInfo(new AppUtils.AreaInfoCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(() -> showAreaSelectDialog());
                        }

                        @Override
                        public void onFailure() {
                            ToastUtil.show("加载省市数据失败，暂时不能编辑");
                        }

                    });
                } else {
                    showAreaSelectDialog();
                }
                break;
            case R.id.layout_upload_idcard:
                // 上传身份证
                Intent intent = new Intent(this, UploadIdcardActivity.class);
                // Images picked earlier are handed back to the upload screen. Request code 0 is
                // the one checked in onActivityResult.
                if (idCardImages != null) {
                    intent.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(idCardImages));
                }
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * 显示地区选择对话框
     */
    public final void showAreaSelectDialog() {
        // The dialog starts at the current user's province and city, or at empty strings when
        // there is no user. The chosen pair is joined with no separator, so province "A" and city
        // "B" show as "AB".
        String defaultProvince = "";
        String defaultCity = "";
        UserInfo userInfo = UserManager.getCurrentUser();
        if (userInfo != null) {
            defaultProvince = userInfo.getProvince();
            defaultCity = userInfo.getCity();
        }
        AreaSelectDialog dialog = new AreaSelectDialog(this, defaultProvince, defaultCity);
        dialog.setOnAreaSelectListener((province, city) -> {
            mTvRegion.setText(province + city);
        });
        dialog.show();
    }

    public final void fillPhoneNum() {
        mTvPhoneNum.setText(UserManager.getUserPhoneNumber());
    }

    public final void showBankName(BankInfo bankInfo) {
        if (bankInfo != null) {
            mTvBankName.setText(bankInfo.getBankName());
        }
    }

    @Override
    public void onUserInfoChanged() {
        // Keeps the shown phone number in step with UserManager whenever the user's info changes.
        fillPhoneNum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled upload, leaves idCardImages and the status text
        // unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            idCardImages = data.getStringArrayListExtra("KEY_ID_IMG");
            // Uses the same rule as btn_bind, where two or more paths count as uploaded. A result
            // with fewer paths still replaces the stored list.
            if (idCardImages != null && idCardImages.size() > 1) {
                mTvState.setText("已上传");
            } else {
                mTvState.setText("未上传");
            }
        }
    }
}
