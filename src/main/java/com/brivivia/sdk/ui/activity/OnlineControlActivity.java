/*
 * Shows the real-name and online-control dialog, whose content depends on the fcm type of the
 * FcmInfo in the launching intent. onCreate closes for type 0, and for types 1 to 4 picks the
 * button labels and whether the name and ID form is visible. onClick then closes the dialog, opens
 * customer service, ends the process, or submits name and ID through AccountBindPresenter, which
 * reports back through the AccountBindView methods. A loading placeholder the same height as the
 * content is built once layout has run. Back is blocked unless canDismiss allows it, and the
 * static isShowing tracks whether the dialog is open.
 */
package com.brivivia.sdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.user.UserManager;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;
import app.presenter.AccountBindPresenter;
import app.util2.SdkSettings;
import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.FcmInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 实名认证与在线控制对话框
 */
public class OnlineControlActivity extends BaseDialogActivity<AccountBindPresenter>
        implements AccountBindPresenter.AccountBindView, View.OnClickListener {

    public EditText nameEdit;
    public EditText idCardEdit;
    public Button leftButton;
    public Button rightButton;
    public TextView tipText;
    public LinearLayout formLayout;
    public FcmInfo fcmInfo;
    public String qq;
    public String qqChatUrl;
    public ImageView closeButton;
    public View rootView;
    public LinearLayout contentLayout;
    public LoadingHelper loadingHelper;
    public View dividerView;
    public int layoutHeight;
    public View loadingPlaceholder = null;

    @Override
    public View createContentView() {

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is fixed at 300dp wide, centred, and as tall as its content.
        params.width = PackageUtils.dpToPx(300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        rootView = getLayoutInflater().inflate(ResourceIds.LayoutIds.dialog_online_control, null);
        dividerView = rootView.findViewById(ResourceIds.IdRes2.view_divider);
        tipText = rootView.findViewById(ResourceIds.IdRes2.tv_tip);
        // LinkMovementMethod makes links in the HTML tip, set later in onCreate, tappable.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        nameEdit = rootView.findViewById(ResourceIds.IdRes2.et_name);
        idCardEdit = rootView.findViewById(ResourceIds.IdRes2.et_id_card);
        leftButton = rootView.findViewById(ResourceIds.IdRes2.btn_left);
        rightButton = rootView.findViewById(ResourceIds.IdRes2.btn_right);
        contentLayout = rootView.findViewById(ResourceIds.IdRes2.layout_content);
        formLayout = rootView.findViewById(ResourceIds.IdRes2.layout_form);
        closeButton = rootView.findViewById(ResourceIds.IdRes2.iv_close);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces and newlines are stripped as they are typed or pasted; for example, "a b"
                // becomes "ab". setText re-enters this listener, but the second pass finds nothing
                // to strip and stops. The cursor is then moved to the end.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String realName = s.toString().replace(" ", "").replace("\n", "");
                    nameEdit.setText(realName);
                    nameEdit.setSelection(realName.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The ID field gets the same stripping; for example, "1234 5678" becomes
                // "12345678". The contains check before setText stops the nested callback from
                // looping.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String idCard = s.toString().replace(" ", "").replace("\n", "");
                    idCardEdit.setText(idCard);
                    idCardEdit.setSelection(idCard.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Without service info, qq and qqChatUrl stay null.
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (info != null) {
            qq = info.getQq();
            qqChatUrl = info.getQqChatUrl();
        }
        return rootView;
    }

    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            // Left button: type 2 opens customer service and keeps the dialog open. Type 4 turns
            // off auto-login, finishes all activities and kills the process. Every other type just
            // closes.
            int type = fcmInfo.getFcmType();
            if (type == 2) {
                AppContextHolder.openCustomerService();
            } else if (type == 4) {
                SdkSettings.getAppInstance().setUserAutoLogin(false);
                SdkUtil.finishAllActivities();
                android.os.Process.killProcess(android.os.Process.myPid());
            }else {
               finish();
            }

        } else if (v == rightButton) {
            int type = fcmInfo.getFcmType();
            // Right button: types 3 and 4 open customer service, and only type 3 also closes.
            // Types 1 and 2 continue to the form checks and submission.
            if (type == 3 || type == 4) {
                AppContextHolder.openCustomerService();
                if (type == 3) {
                    finish();
                }
                return;
            }
            String realName = nameEdit.getText().toString();
            String idCard = idCardEdit.getText().toString();
            // Both fields are checked only for being empty, with the name first. No format check
            // happens here, and other errors come back through onBindFailed.
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            String username = UserManager.getUserName();
            String token = UserManager.getToken();
            presenter.submitRealName(username, token, realName, idCard);

        } else if (v == closeButton) {
            finish();
        }
    }

    @Override
    public void showBindLoading() {
        showLoadingState();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("key_fcminfo")) {
            finish();
            return;
        }
        fcmInfo = (FcmInfo) intent.getSerializableExtra("key_fcminfo");
        // A key_from of 1 shows the close button. Any other value, including a missing extra read
        // as 0, hides it.
        int from = intent.getIntExtra("key_from", 0);
        if (from == 1) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        int type  = fcmInfo.getFcmType();
        // Type 0 closes the dialog at once, before any text or buttons are set.
        if (type == 0) {
            finish();
            return;
        }
        String tip = fcmInfo.getFcmTip();
        // Prepending "" turns a null tip into the text "null" before it reaches Html.fromHtml.
        tipText.setText(Html.fromHtml("" + tip));

        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        if (type == 1) {
            leftButton.setText("暂不填写");
            rightButton.setText("提交信息");
            formLayout.setVisibility(View.VISIBLE);
        } else if (type == 2){
            leftButton.setText("联系客服");
            rightButton.setText("提交信息");
            formLayout.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            leftButton.setText("知道了");
            rightButton.setText("联系客服");
            // 修改按钮间距
            LinearLayout.LayoutParams preBtnParam = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            preBtnParam.rightMargin = 0;
            leftButton.setLayoutParams(preBtnParam);

            formLayout.setVisibility(View.GONE);
        } else if (type == 4) {
            leftButton.setText("下线休息");
            rightButton.setText("联系客服");
            // 修改按钮间距
            LinearLayout.LayoutParams preBtnParam = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            preBtnParam.rightMargin = 0;
            leftButton.setLayoutParams(preBtnParam);

            formLayout.setVisibility(View.GONE);
        }
        // LoadingHelper wraps contentLayout, so showLoadingState and onBindFailed can swap the
        // content for a loading view and back again.
        loadingHelper = new LoadingHelper(contentLayout);
        // 记录内容高度，用于构建同高度的加载视图
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                // The height is read in a posted runnable because the layout is not measured yet
                // during onCreate. Until this runs, loadingPlaceholder stays null.
                layoutHeight = contentLayout.getHeight();
                loadingPlaceholder = LoadingHelper.EmptyViewBuilder.create(0)
                        .setHeight(layoutHeight)
                        .build();
            }
        });
    }
    public final void showLoadingState() {
        // Before the layout has been measured, the helper's default loading view is shown. After
        // that, the placeholder sized to the measured content height is used instead.
        if (loadingPlaceholder == null) {
            loadingHelper.showLoading();
        } else {
            loadingHelper.showState(loadingPlaceholder);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed for types 2 and 4, and when fcmInfo is null. Only types 1 and 3 let
        // back reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canDismiss()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRealNameQueried(String realName, String idCard) {

    }

    @Override
    public void onBindSuccess(int bindStatus, String bindMessage, String message) {
        // Status 1 opens OfflineForceActivity with bindMessage as its tip, and that dialog ends in
        // a process exit. Any other status shows a toast, broadcasts USER_INFO_CHANGED and closes.
        if (bindStatus == 1) {
            Intent intent = new Intent(this, OfflineForceActivity.class);
            intent.putExtra("key_offline_tip", bindMessage);
            startActivity(intent);
            finish();

        } else {
            ToastUtil.show("已提交实名认证信息");
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
            finish();
        }

    }

    @Override
    public void onBindFailed(String errMsg) {
        // Restores the form with its inputs still filled, so the user can correct them and submit
        // again.
        loadingHelper.showContent();
        ToastUtil.show(errMsg);
    }

    public final boolean canDismiss() {
        // Types 1 and 3 are also the two types whose left button just closes the dialog.
        return fcmInfo != null && (fcmInfo.getFcmType() == 1 || fcmInfo.getFcmType() == 3);
    }

    public static boolean isShowing;

    @Override
    public void finish() {
        super.finish();
        isShowing = false;
    }
}
