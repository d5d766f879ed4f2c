/*
 * Shows the account-cancellation warning step: an HTML warning from AppConfig, an agreement line
 * whose bracketed title opens the protocol page, an agreement checkbox, and next and cancel
 * buttons. Views come from a view binding made in createContentView. onActivityCreated stores the
 * host weakly if it implements CancellationView, then styles the buttons, loads the warning and
 * builds the agreement span. Next reaches the host only when the checkbox is ticked, cancel asks
 * the host to finish, and tapping the agreement line toggles the checkbox.
 */
package com.brivivia.android.ui.fragment;

import app.config.AppConfig;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentAccountCancellationTipBinding;
import com.brivivia.framework.base.BaseFragment;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import app.presenter2.CancellationPresenter;

import java.lang.ref.WeakReference;

public class AccountCancellationTipFragment extends BaseFragment {

    public static AccountCancellationTipFragment newInstance() {
        return new AccountCancellationTipFragment();
    }

    /**
     * Weak, and null when the host lacks CancellationView; each host call in onViewClicked checks
     * it for null and for a finishing state.
     */
    public WeakReference<CancellationPresenter.CancellationView> listenerRef;

    public AppFragmentAccountCancellationTipBinding binding;

    @Override
    public View createContentView() {
        binding = AppFragmentAccountCancellationTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public CancellationPresenter.CancellationView getAccountListener() {
        return null != listenerRef ? listenerRef.get() : null;
    }

    /**
     * 查找字符串在文本中的范围
     */
    public final int[] findRange(String fullText, String subText) {
        // Returns null for empty input or when subText is absent. Otherwise it returns the first
        // match as a half-open start and end pair.
        if (TextUtils.isEmpty(fullText) || TextUtils.isEmpty(subText) || !fullText.contains(subText)) {
            return null;
        }

        int[] range = new int[2];
        range[0] = fullText.indexOf(subText);
        // For the agreement text, the title starts after seven characters and is eight long,
        // giving [7, 15], which ends at the whole string's length.
        range[1] = range[0] + subText.length();
        return range;
    }

    /**
     * 创建按钮背景
     */
    public final StateListDrawable createButtonBackground(int startColor, int endColor) {
        GradientDrawable startDrawable = new GradientDrawable();
        startDrawable.setCornerRadius(AppUtils.dpToPx(24.0f));
        startDrawable.setColor(startColor);

        GradientDrawable endDrawable = new GradientDrawable();
        endDrawable.setCornerRadius(AppUtils.dpToPx(24.0f));
        endDrawable.setColor(endColor);

        StateListDrawable background = new StateListDrawable();
        // The pressed entry must precede the empty state set, which matches every state, so
        // startColor shows when pressed and endColor otherwise.
        background.addState(new int[]{android.R.attr.state_pressed}, startDrawable);
        background.addState(new int[]{}, endDrawable);
        return background;
    }

    /**
     * 添加协议链接点击效果
     */
    public final void setupAgreement() {
        String agreementStr = "我已阅读并同意《账号注销须知》";
        String linkText = "《账号注销须知》";
        int[] range = findRange(agreementStr, linkText);
        // Without a match the plain text is shown and no link is made.
        if (null == range) {
            binding.tvAgreement.setText(agreementStr);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementStr);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = AppConfig.accountCancelProtocolUrl;
                if (!TextUtils.isEmpty(url)) {
                    JumpNavigator.openWebPageDefault(url);
                }
            }

            // Draws the link in the theme color without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.ppx_theme));
                ds.setUnderlineText(false);
            }
        }, range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // would not react.
        binding.tvAgreement.setMovementMethod(new LinkMovementMethod());
        binding.tvAgreement.setText(builder);
    }

    /**
     * 加载Html提示文本
     */
    public final void loadHtmlTip() {
        String warnStr = AppConfig.accountCancelWarnTip;
        if (!TextUtils.isEmpty(warnStr)) {
            binding.tvContent.setText(Html.fromHtml(warnStr));
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // Next uses pressed ppx_view_progress and normal ppx_theme; cancel uses pressed
        // ppx_view_line_app and normal ppx_view_bg.
        binding.btnNext.setBackground(createButtonBackground(getResources().getColor(R.color.ppx_view_progress),
                getResources().getColor(R.color.ppx_theme)));
        binding.btnCancel.setBackground(createButtonBackground(getResources().getColor(R.color.ppx_view_line_app),
                getResources().getColor(R.color.ppx_view_bg)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof CancellationPresenter.CancellationView) {
            this.listenerRef = new WeakReference<>((CancellationPresenter.CancellationView)getActivity());
        }
        initView();
        loadHtmlTip();
        setupAgreement();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_next, R.id.tv_agreement})
    public void onViewClicked(View v) {
        int viewId = v.getId();
        // The host is read once per click, before a branch is chosen.
        CancellationPresenter.CancellationView mListener = getAccountListener();
        if (viewId == R.id.btn_cancel) {
            if (null != mListener && !mListener.isFinishing()) {
                mListener.onFinish();
            }
        } else if (viewId == R.id.btn_next) {
            // An unticked checkbox stops here with a toast, even when no host is set.
            if (!binding.cbAgreement.isChecked()) {
                showToast("请先阅读并勾选同意《账号注销须知》");
            } else if (null != mListener && !mListener.isFinishing()) {
                mListener.onTipsAccepted();
            }
        } else if (viewId == R.id.tv_agreement) {
            // 处理点击协议
            binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
        }
    }
}
