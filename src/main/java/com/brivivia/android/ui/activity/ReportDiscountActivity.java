/*
 * A form for reporting a discount platform. It collects the app name (prefilled from an AppInfo
 * intent extra), the account, platform, link, discount text, contact and at least three
 * screenshots, and passes them to SendReportPresenter. onCreate calls initView after
 * super.onCreate, and initView reads appInfo and the bound view fields, so both must be set by
 * then. Screenshots come in through the grid adapter's add callback, then the picker dialog, then
 * onActivityResult, which forwards to the picker; its callback appends the path. The presenter
 * answers through showSubmitting, onReportSent and onReportFailed, which drive a shared loading
 * dialog.
 */
package com.brivivia.android.ui.activity;

import app.core.LoadingDialogManager;
import app.core.JumpNavigator;
import app.core2.SdkState;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import app.presenter2.SendReportPresenter;
import app.user.UserManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import java.util.ArrayList;
import java.util.List;

public class ReportDiscountActivity extends BaseTitleActivity<SendReportPresenter> implements SendReportPresenter.SendReportView {

    /**
     * The bound view fields are assigned by ReportDiscountActivity_ViewBinding and set back to
     * null when it unbinds.
     */
    @BindView(R.id.et_app_name)
    public EditText mEtAppName;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_platform)
    public EditText mEtPlatform;
    @BindView(R.id.et_url)
    public EditText mEtUrl;
    @BindView(R.id.et_discount)
    public EditText mEtDiscount;
    @BindView(R.id.et_contact)
    public EditText mEtContact;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;

    /**
     * Stays null when there is no intent or no KEY_APP_INFO extra; initView then leaves the app
     * name field empty.
     */
    public AppInfo appInfo;
    public UserPhotoPicker imagePicker;
    /**
     * Picked screenshot paths in pick order. Submit needs at least three, and onBackClick counts
     * them as unsaved input.
     */
    public List<String> imagePaths = new ArrayList<>();
    public GridImageAdapter gridImageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_report_discount;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appInfo = intent.getParcelableExtra("KEY_APP_INFO");
        }
    }

    public final void initView() {
        setTitleText("举报有奖");
        // The title action uses a static method reference, so it opens the report history without
        // touching this activity's state.
        addTitleAction(R.id.tv_title_text, "我的举报", ReportDiscountActivity::onRecordClicked);

        if (appInfo != null) {
            mEtAppName.setText(appInfo.getAppName());
        }
        mEtAccount.setText(UserManager.getUserName());

        // Three columns with a limit of nine images gives at most three full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SdkState.getAppContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(5.0F)));
        gridImageAdapter = new GridImageAdapter(this, () -> openImagePicker());
        gridImageAdapter.setImages(imagePaths);
        gridImageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(gridImageAdapter);

        imagePicker = new UserPhotoPicker(false, new UserPhotoPicker.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String path) {
                // Appends, then refreshes the whole grid so the adapter shows the new picture.
                imagePaths.add(path);
                gridImageAdapter.notifyDataSetChanged();
            }
        });
    }

    private static void onRecordClicked(View view) {
        // 我的举报
        JumpNavigator.openMyReport();
    }

    /**
     * Both clicks arrive through the debouncing listeners set by the view binding.
     */
    @OnClick({R.id.btn_submit, R.id.layout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_service:
                // Customer service needs a login; when logged out the login page opens and nothing
                // else happens.
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                JumpNavigator.openCustomerServiceChecked();
                break;
            case R.id.btn_submit:
                // The app name and discount are read but not checked, so they may be empty when
                // submitted.
                String appName = mEtAppName.getText().toString();
                String discount = mEtDiscount.getText().toString();
                String platform = mEtPlatform.getText().toString();
                String url = mEtUrl.getText().toString();
                String contact = mEtContact.getText().toString();
                // Checks run in order and stop at the first failure. With platform, link and
                // contact filled but two screenshots, only the screenshot toast appears.
                if (TextUtils.isEmpty(platform)) {
                    showToast("请填写折扣平台名称"); return;
                }
                if (TextUtils.isEmpty(url)) {
                    showToast("请输入折扣平台下载链接"); return;
                }
                if (TextUtils.isEmpty(contact)) {
                    showToast("请提供您的手机/QQ/微信"); return;
                }
                if (imagePaths.size() < 3) {
                    showToast("至少上传3张截图"); return;
                }
                presenter.submitReport(appName, platform, url, discount, contact, imagePaths);
                break;
        }
    }

    private void openImagePicker() {
        imagePicker.showPhotoDialog();
    }

    @Override
    public SendReportPresenter createPresenter() {
        return new SendReportPresenter(this);
    }

    @Override
    public void onBackClick() {
        // The prefilled app name and account are left out of the unsaved check. The page closes at
        // once only when all four typed fields are empty and no image was picked; for example, a
        // single picked image with blank fields still brings up the discard dialog.
        String platform = mEtPlatform.getText().toString();
        String url = mEtUrl.getText().toString();
        String discount = mEtDiscount.getText().toString();
        String contact = mEtContact.getText().toString();
        if (TextUtils.isEmpty(platform) && TextUtils.isEmpty(url) && TextUtils.isEmpty(discount)
                && TextUtils.isEmpty(contact) && imagePaths.size() == 0) {
            finish();
        } else {
            MessageDialog messageDialog = new MessageDialog(this, "你有未提交的内容，确认放弃吗？");
            messageDialog.setCancelText("再想想");
            messageDialog.setConfirmButton("放弃吧", this::onDiscardClicked);
            messageDialog.show();
        }
    }

    private void onDiscardClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker checks the request itself; passing every result through is what adds picked
        // images to the list.
        imagePicker.onActivityResultHandled(requestCode, resultCode, data);
    }

    @Override
    public void showSubmitting() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onReportSent() {
        // On success the dialog is dismissed before finish so it does not outlive the page.
        LoadingDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onReportFailed() {
        // On failure only the dialog goes away, and the form stays filled so the user can submit
        // again.
        LoadingDialogManager.getInstance().dismiss();
    }
}
