/*
 * Shows the account-cancellation result: the host's result text and a complete button that tells
 * the host to finish. The host is held weakly when it implements CancellationView, and it is
 * stored in onActivityCreated before initView reads it. Clicks on complete are ignored when no
 * live host is available.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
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
 * 账号注销结果Fragment
 */
public class AccountCancellationResultFragment extends BaseFragment {

    public static AccountCancellationResultFragment newInstance() {
        return new AccountCancellationResultFragment();
    }

    @BindView(R.id.btn_complete)
    public Button mBtnComplete;
    @BindView(R.id.tv_content)
    public TextView mTvContent;

    /**
     * Weak, so this fragment does not keep the activity alive; null when the host lacks
     * CancellationView.
     */
    public WeakReference<CancellationPresenter.CancellationView> listenerRef;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_account_cancellation_result;
    }

    public CancellationPresenter.CancellationView getAccountListener() {
        return null != listenerRef ? listenerRef.get() : null;
    }

    /**
     * 创建按钮背景
     */
    public final StateListDrawable createButtonBackground(int startColor, int endColor) {
        GradientDrawable startDrawable = new GradientDrawable();
        // The 24dp corner radius is converted to pixels.
        startDrawable.setCornerRadius(AppUtils.dpToPx(24.0f));
        startDrawable.setColor(startColor);

        GradientDrawable endDrawable = new GradientDrawable();
        endDrawable.setCornerRadius(AppUtils.dpToPx(24.0f));
        endDrawable.setColor(endColor);

        // Order matters: the first matching state wins and the empty set matches all. So the
        // pressed entry, with startColor, comes first, and endColor is the normal color.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, startDrawable);
        background.addState(new int[]{}, endDrawable);
        return background;
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // Pressed shows ppx_view_line_app, and normal shows ppx_view_bg.
        mBtnComplete.setBackground(createButtonBackground(getResources().getColor(R.color.ppx_view_line_app),
                getResources().getColor(R.color.ppx_view_bg)));
        // The cancellation result is shown only while the host is live. Otherwise the layout's text stays.
        CancellationPresenter.CancellationView mListener = getAccountListener();
        if (null != mListener && !mListener.isFinishing()) {
            String cancellationResult = mListener.getCancellationResult();
            // The result string is set as is; a null result clears the text.
            mTvContent.setText(cancellationResult);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before initView, which reads the cancellation result through this listener.
        if (getActivity() instanceof CancellationPresenter.CancellationView) {
            this.listenerRef = new WeakReference<>((CancellationPresenter.CancellationView)getActivity());
        }
        initView();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked(View v) {
        // The host is read again at click time, because the weak reference may have been cleared
        // since onActivityCreated.
        CancellationPresenter.CancellationView mListener = getAccountListener();
        if (null != mListener && !mListener.isFinishing()) {
            mListener.onFinish();
        }
    }
}
