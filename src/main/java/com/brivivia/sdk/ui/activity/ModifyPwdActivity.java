/*
 * Lets a signed-in user change their password by typing the old and the new one, with the account
 * name from UserManager shown as a label. onCreate binds the views and masks both fields. onClick
 * either validates both lengths and passes username, old and new password to the
 * UsernameLoginPresenter from createPresenter, or flips one field between masked and plain text.
 * The presenter answers through onPasswordChanged, which stores the returned user and closes the
 * screen, or through onChangePasswordFailed, which only shows the message.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.user.UserManager;
import app.presenter.UsernameLoginPresenter;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 修改密码界面
 *
 */
public class ModifyPwdActivity extends BaseTitleActivity<UsernameLoginPresenter>
        implements UsernameLoginPresenter.UsernameLoginView, View.OnClickListener {

    public TextView accountLabel;
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public Button submitButton;
    public ImageButton oldPwdToggle;
    public ImageButton newPwdToggle;

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_modify_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("修改密码");
        accountLabel = findViewById(ResourceIds.IdRes2.tv_account);
        oldPwdEdit = findViewById(ResourceIds.IdRes2.et_old_pwd);
        newPwdEdit = findViewById(ResourceIds.IdRes2.et_new_pwd);
        submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
        oldPwdToggle = findViewById(ResourceIds.IdRes2.btn_old_pwd_toggle);
        newPwdToggle = findViewById(ResourceIds.IdRes2.btn_new_pwd_toggle);
        submitButton.setOnClickListener(this);
        oldPwdToggle.setOnClickListener(this);
        newPwdToggle.setOnClickListener(this);
        accountLabel.setText("账号：" + UserManager.getUserName());
        // Both fields start with PasswordTransformationMethod. The toggles in onClick treat
        // anything other than HideReturnsTransformationMethod as hidden, so the first tap reveals
        // the text.
        oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public UsernameLoginPresenter createPresenter() {
        return new UsernameLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String oldPwd = oldPwdEdit.getText().toString();
            // Length is measured on the raw text without trimming, and the bounds are inclusive.
            // For example, 3 or 17 characters are rejected, while 4 and 16 pass.
            if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 4 || oldPwd.length() > 16) {
                showToast("请输入4-16位旧密码");
                return;
            }
            String newPwd = newPwdEdit.getText().toString();
            if (TextUtils.isEmpty(newPwd) || newPwd.length() < 4 || newPwd.length() > 16) {
                showToast("请输入4-16位新密码");
                return;
            }
            String username = UserManager.getUserName();
            // The username is read again from UserManager rather than from the label. The keyboard
            // is hidden right after the call, and the result arrives later through the view
            // callbacks.
            presenter.changePassword(username, oldPwd, newPwd);
            hideSoftInput(this);
        } else if (v == oldPwdToggle) {
            TransformationMethod method = oldPwdEdit.getTransformationMethod();
            // Comparing by identity works because both methods come from getInstance. A revealed
            // field goes back to masked with the hidden icon; any other state becomes plain text
            // with the visible icon.
            if (method == HideReturnsTransformationMethod.getInstance()) {
                oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                oldPwdToggle.setImageResource(ResourceIds.DrawableIds.ic_pwd_hidden);
            } else {
                oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                oldPwdToggle.setImageResource(ResourceIds.DrawableIds.ic_pwd_visible);
            }
        } else if (v == newPwdToggle) {
            TransformationMethod method = newPwdEdit.getTransformationMethod();
            if (method == HideReturnsTransformationMethod.getInstance()) {
                newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPwdToggle.setImageResource(ResourceIds.DrawableIds.ic_pwd_hidden);
            } else {
                newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPwdToggle.setImageResource(ResourceIds.DrawableIds.ic_pwd_visible);
            }
        }
    }

    @Override
    public void onPasswordChanged(UserInfo userInfo) {
        // A null userInfo leaves the stored user unchanged, but success is still shown and the
        // screen still finishes.
        if (userInfo != null) {
            UserManager.setCurrentUser(userInfo);
        }

        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onChangePasswordFailed(String errMsg) {
        // The screen stays open with both inputs kept, so the user can correct them and submit
        // again.
        ToastUtil.show(errMsg);
    }
}
