/*
 * Shows the account-cancellation submit step: the tip text from AppConfig rendered as HTML and an
 * apply button with a rounded pressed/normal background. Once the activity is created, the host is
 * kept through a WeakReference if it implements CancellationView. An apply click then asks the
 * host to show the cancellation loading state. Clicks do nothing when the host is absent,
 * collected or finishing.
 */
package com.brivivia.android.ui.fragment;

import app.config.AppConfig;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseFragment;

import app.helper.AppUtils;

import app.presenter2.CancellationPresenter;

import java.lang.ref.WeakReference;

/**
 * 账号注销提交Fragment
 */
public class AccountCancellationApplyFragment extends BaseFragment {

    public static AccountCancellationApplyFragment newInstance() {
        return new AccountCancellationApplyFragment();
    }

    @BindView(R.id.btn_apply)
    public Button mBtnApply;
    @BindView(R.id.tv_content)
    public TextView mTvContent;

    /**
     * Weak, so this fragment does not keep the activity alive; stays null when the host does not
     * implement CancellationView.
     */
    public WeakReference<CancellationPresenter.CancellationView> listenerRef;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_account_cancellation_apply;
    }

    public CancellationPresenter.CancellationView getAccountListener() {
        return null != listenerRef ? listenerRef.get() : null;
    }

    /**
     * 创建按钮背景
     */
    public final StateListDrawable createButtonBackground(int startColor, int endColor) {
        GradientDrawable startDrawable = new GradientDrawable();
        // The 24dp corner radius is converted to pixels for the current density.
        startDrawable.setCornerRadius(AppUtils.dpToPx(24.0f));
        startDrawable.setColor(startColor);

        GradientDrawable endDrawable = new GradientDrawable();
        endDrawable.setCornerRadius(AppUtils.dpToPx(24.0f));
        endDrawable.setColor(endColor);

        // Order matters: StateListDrawable uses the first matching entry, and the empty state set
        // matches anything, so the pressed entry must come first. startColor is therefore the
        // pressed color and endColor the normal one.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, startDrawable);
        background.addState(new int[]{}, endDrawable);
        return background;
    }

    /**
     * 加载内容
     */
    public final void loadContent() {
        String accountTip = AppConfig.accountCancelSubmitTip;
        // A null or empty tip leaves the text defined in the layout.
        if (!TextUtils.isEmpty(accountTip)) {
            mTvContent.setText(Html.fromHtml(accountTip));
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // Pressed shows ppx_view_progress, and normal shows ppx_theme.
        mBtnApply.setBackground(createButtonBackground(getResources().getColor(R.color.ppx_view_progress),
                getResources().getColor(R.color.ppx_theme)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof CancellationPresenter.CancellationView) {
            this.listenerRef = new WeakReference<>((CancellationPresenter.CancellationView)getActivity());
        }
        initView();
        loadContent();
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked(View v) {
        CancellationPresenter.CancellationView mListener = getAccountListener();
        if (null != mListener && !mListener.isFinishing()) {
            mListener.showCancellationLoading();
        }
    }
}
