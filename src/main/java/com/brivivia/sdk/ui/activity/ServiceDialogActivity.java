/*
 * Small dialog that shows the QQ and phone contacts from the global ServiceInfo. The constructor
 * sets the title and close-button text, and onCreate finds the views, copies the values into
 * fields and displays them. Missing values are turned into empty strings there. Tapping a button
 * opens a QQ chat or dials the number and closes the dialog, but only when that value is
 * non-empty.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.page.BaseReceiverPresenter;

/**
 * 客服弹窗
 */
public class ServiceDialogActivity extends BaseDialogActivity implements View.OnClickListener {

    public TextView qqText;
    public Button qqButton;
    public TextView phoneText;
    public Button phoneButton;
    public String phoneNumber;
    public String qqNumber;
    public String qqChatUrl;

    /**
     * Texts are set in the constructor so they are in place before the base class's onCreate runs.
     */
    public ServiceDialogActivity() {
        setDialogTitle("客服");
        setPositiveText("关闭");
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This dialog uses no presenter.
        return null;
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; the base dialog decides where it goes.
        return View.inflate(this, LayoutIds.dialog_service, null);
    }

    @Override
    public void onClick(View v) {
        // An empty value makes the button do nothing, and the dialog stays open.
        if (v == qqButton) {
            if (!TextUtils.isEmpty(qqNumber)) {
                SdkUtil.openQqChat(qqNumber, qqChatUrl);
                finish();
            }
        } else if (v == phoneButton) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                SdkUtil.dialPhone(phoneNumber);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qqText = findViewById(IdRes2.tv_dialog_qq);
        qqButton = findViewById(IdRes2.btn_dialog_qq);
        phoneText = findViewById(IdRes2.tv_dialog_phone);
        phoneButton = findViewById(IdRes2.btn_dialog_phone);
        qqButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);

        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        // A null ServiceInfo leaves all three fields null until they are normalized below.
        if (serviceInfo != null) {
            qqNumber = serviceInfo.getQq();
            qqChatUrl = serviceInfo.getQqChatUrl();
            phoneNumber = serviceInfo.getPhone();
        }
        // Normalizing means the label shows blank instead of "null", and onClick sees an empty
        // value. For example, a null QQ gives qqNumber "" and the label "Q  Q：".
        if (TextUtils.isEmpty(qqNumber)) {
            qqNumber = "";
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        qqText.setText(String.format("Q  Q：%s", qqNumber));
        phoneText.setText(String.format("电话：%s", phoneNumber));
    }
}
