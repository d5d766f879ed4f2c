/*
 * Form for requesting a move from a role in one game to an account in the game named by the
 * launching intent. The outgoing game and role arrive through onRoleSelected, after the selection
 * screens opened from the click handler. The transfer plan arrives through onActivityResult from
 * TransferSchemeListActivity. On submit, checkParams validates the picks and text fields in a
 * fixed order, then the values go to the presenter as a map of string parameters. The presenter's
 * progress, failure and success callbacks drive the loading dialog, and success closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.databinding.AppActivitySubmitTransferGameBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;

import java.util.HashMap;

import app.presenter2.TransferGamePresenter;

import app.user.UserManager;

public class SubmitTransferGameActivity extends
        BaseTitleActivity<TransferGamePresenter> implements
        TransferGamePresenter.TransferGameView {
    /**
     * Views are reached through this binding rather than annotated fields; it exists only after
     * createContentView has run.
     */
    public AppActivitySubmitTransferGameBinding binding;

    /**
     * Target game id and name from the intent; the id is sent as app_id and handed to the plan
     * list screen.
     */
    public String appId;
    public String appName;
    /**
     * Outgoing game and role, both null until onRoleSelected sets them.
     */
    public AppInfo appInfo;
    public AccountRoleInfo roleInfo;
    /**
     * Chosen plan, null until a result arrives under request code 1.
     */
    public TransferSchemeInfo transferScheme;

    @Override
    public View createContentView() {
        binding = AppActivitySubmitTransferGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TransferGamePresenter createPresenter() {
        return new TransferGamePresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        appId = intent.getStringExtra("KEY_APP_ID");
        appName = intent.getStringExtra("KEY_APP_NAME");
    }

    public final void initView() {
        setTitleText("填写转游信息");
        binding.tvGameName.setText(appName);
        // Shows the current user's name as the outgoing account; that name is not among the
        // submitted parameters.
        binding.tvExitAccount.setText(UserManager.getUserName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.btn_submit, R.id.layout_exit_game, R.id.layout_exit_chl_account, R.id.layout_scheme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //提交信息
                HashMap<String, String> params = new HashMap<>();
                //检查必填信息
                if (!checkParams()) {
                    return;
                }

                String outServer = binding.etExitServer.getText().toString();
                String outRoleName = binding.etExitRoleName.getText().toString();
                String inAccount = binding.etInAccount.getText().toString();
                String inServer = binding.etInServer.getText().toString();
                String inRoleName = binding.etInRoleName.getText().toString();
                // checkParams does not require the incoming role id, so it may be sent empty.
                String inRoleId = binding.etInRoleId.getText().toString();

                // Outgoing side: the game id and role id come from the picked objects, while the
                // server and role name come from the text fields.
                params.put("out_app_id", appInfo.getAppId());
                params.put("out_alt_id", roleInfo.getRoleId());
                params.put("out_server_name", outServer);
                params.put("out_role_name", outRoleName);

                params.put("app_id", appId);
                params.put("account", inAccount);
                params.put("server_name", inServer);
                params.put("role_id", inRoleId);
                params.put("role_name", inRoleName);

                // Only the plan's id is sent, not the name shown on screen.
                params.put("plan_id", transferScheme.getId());

                presenter.submitTransferInfo(params);
                break;
            case R.id.layout_exit_game:
                //选择游戏
                JumpNavigator.openSelectGameList(1);
                break;
            case R.id.layout_exit_chl_account:
                //选择渠道账号
                if (appInfo == null) {
                    JumpNavigator.openSelectGameList(1);
                    break;
                }
                JumpNavigator.openSelectRoleList(appInfo, 1);
                break;
            case R.id.layout_scheme:
                //选择转游方案
                Intent intent = new Intent(this, TransferSchemeListActivity.class);
                intent.putExtra("KEY_APP_ID", appId);
                // The current plan goes along, null on the first visit; request code 1 matches the
                // check in onActivityResult.
                intent.putExtra("KEY_RESULT", transferScheme);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early and leave the previous plan and its label untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // A null plan in the result clears the field but leaves the old label, so checkParams
            // will ask for a plan again.
            transferScheme = data.getParcelableExtra("KEY_RESULT");
            if (transferScheme != null) {
                binding.tvScheme.setText(transferScheme.getName());
            }
        }
    }

    private boolean checkParams() {
        // Order: outgoing game, role, server and role name, then plan, then incoming account,
        // server and role name. Example: with a game and role picked but no outgoing server typed,
        // the server toast shows and nothing is sent.
        if (appInfo == null) {
            showToast("请选择转出游戏");
            return false;
        }
        if (roleInfo == null) {
            showToast("请选择转出小号");
            return false;
        }
        String outServer = binding.etExitServer.getText().toString();
        if (TextUtils.isEmpty(outServer)) {
            showToast("请输入转出区服");
            return false;
        }
        String outRoleName = binding.etExitRoleName.getText().toString();
        if (TextUtils.isEmpty(outRoleName)) {
            showToast("请输入转出角色名");
            return false;
        }
        if (transferScheme == null) {
            showToast("请选择转游方案");
            return false;
        }
        String inAccount = binding.etInAccount.getText().toString();
        if (TextUtils.isEmpty(inAccount)) {
            showToast("请输入转入账号");
            return false;
        }
        String inServer = binding.etInServer.getText().toString();
        if (TextUtils.isEmpty(inServer)) {
            showToast("请输入转入区服");
            return false;
        }
        String inRoleName = binding.etInRoleName.getText().toString();
        if (TextUtils.isEmpty(inRoleName)) {
            showToast("请输入转入角色名");
            return false;
        }

        return true;
    }

    @Override
    public void showTransferProgress() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onTransferFailure() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onTransferSuccess() {
        // Unlike the failure path, success also closes the screen; no broadcast is sent.
        LoadingDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onRoleSelected(AppInfo selectedApp, AccountRoleInfo selectedRole) {
        // Either argument may be null; the field is still overwritten, but its label keeps the old
        // text.
        this.appInfo = selectedApp;
        this.roleInfo = selectedRole;
        if (appInfo != null) {
            binding.tvExitGame.setText(appInfo.getAppName());
        }
        if (roleInfo != null) {
            binding.tvExitSubAccount.setText(roleInfo.getRoleName());
        }
    }
}
