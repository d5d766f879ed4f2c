/*
 * Shows the current user's sub accounts in a list and handles switching to, adding and editing
 * them. onFinishInflate builds the child views, the adapter and a non-cancelable progress dialog,
 * and the other methods rely on those fields being set there. Tapping an active row calls
 * loginSubAccount, which fetches the account and checks its token and signature before handing it
 * to onLoginSuccess. onLoginSuccess records the sub account, reports it, fires the login callback
 * and broadcasts, then calls finishAll on the activity stack. The add and edit dialogs write their
 * results back into the adapter.
 */
package com.brivivia.sdk.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SubAccountRequest;
import app.core2.SdkCallbacks;
import app.dialog3.AddSubAccountDialog;
import app.dialog3.ConfirmDialog;
import app.dialog3.EditSubAccountDialog;
import app.dialog3.MinePageDialog;
import app.report.ClassifyReport;
import app.sdk.AsyncHelper;
import app.sdk.DialogHelper;
import app.user.UserManager;
import app.util2.ActivityNavigator;

import util.BroadcastHelper;
import util.SignUtils;
import util.ToastUtil;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.adapter.SubAccountAdapter;

import java.util.List;

import app.statis.StatsReporter;
import stack.ActivityStack;

/**
 * 选择小号View
 */
public class SubAccountView extends LinearLayout implements View.OnClickListener {
    /**
     * Taken from the top of the activity stack at inflation time and used as the context for the
     * dialogs and the layout manager.
     */
    public Activity activity;
    /**
     * Only assigned in onFinishInflate, so showLoading and dismissLoading must not be called
     * before inflation finishes.
     */
    public ProgressDialog loadingDialog;
    public RecyclerView recyclerView;
    public SubAccountAdapter adapter;
    public TextView introButton;
    public TextView introText;
    public View addButton;

    /**
     * Nothing happens when the chooser page is already the top activity, so a second chooser is
     * never stacked on it.
     */
    public static void openChooserIfNotOnTop() {
        // 当前顶部页面不是选择小号页面时才执行
        if (!(ActivityStack.getInstance().getTopActivity() instanceof ChooseSubAccountActivity)) {
            ActivityNavigator.openChooseSubAccount();
        }
    }

    //开始登录小号
    public void loginSubAccount(final String altId) {
        // The dialog stays up until one of the failure branches below, or onLoginSuccess,
        // dismisses it.
        showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<SubAccountRequest>() {
                    @Override
                    public SubAccountRequest call() {
                        return new SubAccountRequest().querySubAccount(altId);
                    }
                },
                new AsyncHelper.ResultCallback<SubAccountRequest>() {
                    @Override
                    public void onResult(SubAccountRequest subAccountRequest) {
                        try {
                            // Each check below either stops with a toast and dismisses the loading
                            // dialog, or lets the login continue to the next check.
                            if (subAccountRequest != null && subAccountRequest.isSuccess()) {
                                SubAccountInfo subAccountInfo = subAccountRequest.getSubAccount();

                                //1.判断token字段是否空的，为空则弹出提示
                                String token = subAccountInfo.getAppToken();
                                // A null or empty token stops the login before any signature is
                                // computed.
                                if (TextUtils.isEmpty(token)) {
                                    ToastUtil.show("\u767b\u5f55\u5931\u8d25,token\u4e3a\u7a7a");
                                    dismissLoading();

                                    return;
                                }

                                //2.判断sign字段是否空的，为空则弹出提示
                                String sign = subAccountInfo.getDataSign();
                                if (TextUtils.isEmpty(sign)) {
                                    ToastUtil.show("\u767b\u5f55\u5931\u8d25,sign\u4e3a\u7a7a");
                                    dismissLoading();
                                    return;
                                }
                                // 拼接 appId userId altId token 字段进行MD5加密 判断sign字段是否与服务器值一致
                                String signNow = SignUtils.md5(subAccountInfo.getAppId() +
                                        subAccountInfo.getUserId() + subAccountInfo.getAltId() + subAccountInfo.getAppToken()).toLowerCase();

                                if (TextUtils.equals(signNow, subAccountInfo.getDataSign())) {
                                    onLoginSuccess(subAccountInfo);
                                } else {
                                    ToastUtil.show("\u767b\u5f55\u5931\u8d25,Illegal signature");
                                    dismissLoading();
                                }
                            } else {
                                ToastUtil.show("" + subAccountRequest.getMessage());
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        );

    }


    public void onLoginSuccess(SubAccountInfo subAccountInfo) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The sub account is stored only for a logged-in user, while the reporting and callbacks
        // below run either way.
        if (UserManager.isLoggedIn()) {
            UserManager.setCurrentSubAccount(subAccountInfo);
        }

        // 登录成功上报
        ClassifyReport.reportSubAccount(subAccountInfo);
        StatsReporter.onEventLogin(true);

        // 登录成功回调
        boolean isFloat = !(ActivityStack.getInstance().getTopActivity() instanceof ChooseSubAccountActivity);
        SdkCallbacks.notifyLoginSuccess(subAccountInfo.getCpUid(), subAccountInfo.getAppToken(), isFloat);

        //通知切换成功
        BroadcastHelper.send(new Intent(SDKActions.CHOOSE_SUBACCOUNT_SUCCESS));

        //切换账号，关闭Activity栈
        ActivityStack.getInstance().finishAll();

        // The mine page dialog is dismissed as well whenever an instance exists.
        if (MinePageDialog.getInstance() != null) {
            MinePageDialog.getInstance().dismiss();
        }

        // Only a login made from the chooser page shows the notice dialog and broadcasts the
        // request to show the float view.
        if (!isFloat) {
            //登陆后提示公告
            DialogHelper.showNoticeDialog();
            BroadcastHelper.send(new Intent(SDKActions.SHOW_FLOAT_VIEW));
        }
    }

    public void showSubAccounts(List<SubAccountInfo> subAccountInfos) {
        // A null or empty list returns early and leaves the earlier rows and the intro visibility
        // unchanged.
        if (subAccountInfos == null || subAccountInfos.size() == 0) {
            return;
        }
        adapter.setData(subAccountInfos);
        AltIntroInfo intro = SdkGlobalConfig.getInstance().getAltIntro();
        // The button depends on a non-empty brief and the note text on a non-empty note. The two
        // are decided separately, so either can show without the other.
        introButton.setVisibility((intro != null && !TextUtils.isEmpty(intro.getBrief())) ? VISIBLE : GONE);
        introText.setVisibility((intro == null || TextUtils.isEmpty(intro.getNote())) ? GONE : VISIBLE);
        // A visible note means intro was non-null, so reading its note here cannot hit a null
        // config.
        if (introText.getVisibility() == VISIBLE) {
            introText.setText(intro.getNote());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == introButton) {    // 小号介绍
            AltIntroInfo intro = SdkGlobalConfig.getInstance().getAltIntro();
            // The brief is read again at click time rather than reused from showSubAccounts, so
            // the dialog uses the current config.
            if (intro != null && !TextUtils.isEmpty(intro.getBrief())) {
                ConfirmDialog dialog = new ConfirmDialog(activity, intro.getBrief());
                dialog.setLeftTextColor(getResources().getColor(ResourceIds.ColorIds.confirmText));
                dialog.setTitle("\u5c0f\u53f7\u4ecb\u7ecd");
                dialog.setCancelText("\u786e\u5b9a");
                dialog.setTitleGravity(Gravity.LEFT);
                dialog.show();
            }
        } else if (view == addButton) {    // 添加
            // 检查小号个数
            AltIntroInfo intro = SdkGlobalConfig.getInstance().getAltIntro();
            if (intro != null) {
                // Example: with an upper limit of 5 and 5 rows, a toast is shown and the add
                // dialog never opens. With no intro config, no limit is applied.
                if (adapter.getItemCount() >= intro.getUpperLimit()) {
                    ToastUtil.show("\u5c0f\u53f7\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650");
                    return;
                }
            }

            AddSubAccountDialog dialog = new AddSubAccountDialog(activity,
                    new AddSubAccountDialog.OnSubAccountAddedListener() {
                        @Override
                        public void onSubAccountAdded(SubAccountInfo subAccountInfo) {
                            // The new account goes into the current user's cached list, when that
                            // list exists, and always into the adapter.
                            List<SubAccountInfo> accountInfos = UserManager.getCurrentUser().getSubAccountInfos();
                            if (accountInfos != null) {
                                accountInfos.add(subAccountInfo);
                            }
                            adapter.addItem(subAccountInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }
            );
            dialog.show();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the child layout into this view, so the findViewById calls below search that
        // layout.
        View.inflate(getContext(), ResourceIds.LayoutIds.subAccountView, this);

        activity = ActivityStack.getInstance().getTopActivity();

        addButton = findViewById(ResourceIds.IdRes2.addSubAccount);
        recyclerView = findViewById(ResourceIds.IdRes2.subAccountList);
        introButton = findViewById(ResourceIds.IdRes2.altIntro);
        introText = findViewById(ResourceIds.IdRes2.altNote);
        introButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // setFlags replaces every paint flag with underline alone, which drops anti-aliasing, so
        // the next line turns it back on.
        introButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        introButton.getPaint().setAntiAlias(true);

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SubAccountAdapter();
        adapter.setSwitchClickListener(new BaseRecyclerAdapter.OnItemClickListener<SubAccountInfo>() {
            @Override
            public void onItemClick(int position, SubAccountInfo accountInfo) {
                // Only a row with status 1 and a non-empty alt id starts a login.
                if (accountInfo.getStatus() == 1 && !TextUtils.isEmpty(accountInfo.getAltId())) {
                    loginSubAccount(accountInfo.getAltId());
                }
                // This runs on every row click, whether or not a login was started.
                openChooserIfNotOnTop();
            }
        });
        adapter.setEditClickListener(new SubAccountAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(final int position, SubAccountInfo accountInfo) {
                EditSubAccountDialog dialog = new EditSubAccountDialog(activity, accountInfo,
                        new EditSubAccountDialog.OnEditSubAccountListener() {
                            @Override
                            public void onSubAccountEdited(SubAccountInfo subAccountInfo) {
                                // A null result leaves the row unchanged and shows no toast.
                                if (subAccountInfo == null) {
                                    return;
                                }
                                ToastUtil.show("\u4fee\u6539\u6210\u529f");
                                // position was captured when the edit dialog opened, so it points
                                // at the row as it was at that moment.
                                adapter.updateItem(position, subAccountInfo);
                                adapter.notifyDataSetChanged();
                            }
                        }
                );
                dialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        // Back presses and outside touches cannot close it, so only dismissLoading or
        // onLoginSuccess takes it down.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("\u6570\u636e\u52a0\u8f7d\u4e2d...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    public SubAccountView(Context context) {
        super(context);
    }

    public SubAccountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubAccountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Both helpers act on the dialog built in onFinishInflate.
     */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showLoading() {
        loadingDialog.show();
    }
}
