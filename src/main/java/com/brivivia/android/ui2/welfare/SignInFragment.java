/*
 * Drives a daily sign-in screen: a five-column grid of day entries, a description line, a sign
 * button and a rules link, with all requests going through SignInController. onViewCreated builds
 * the views and then asks the controller for sign-in data. The controller answers through
 * showSignRule, showSignResult, showSignProgress or showError. Both data callbacks end in
 * showSignInfo, which records whether today is signed, restyles the button, refills the grid and
 * posts the score on the bus. Button taps, and the auto-sign path, call presenter.requestSignRule,
 * while the rules text saved in AppConfig.extraText feeds the rules dialog.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.sdk.LoadingHelper;
import app.welfare.SignInController;
import report.ActionReporter;
import app.user.UserManager;
import util.BusManager;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.android.databinding.AppFragmentSignInBinding;
import com.brivivia.android.ui2.welfare.adapter.SignDayListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;

import java.util.List;

public class SignInFragment extends BaseMvpFragment<SignInController> implements SignInController.SignInView
{
    /**
     * True when the last showSignInfo got todaySignState 1; it gates both onSignClick and the
     * auto-sign request.
     */
    public boolean signed;
    /**
     * Copied from the "isAutoSign" argument; stays false when the fragment has no arguments.
     */
    public boolean autoSign;
    public AppFragmentSignInBinding binding;
    public SignDayListAdapter dayAdapter;
    /**
     * Cannot be cancelled by back or outside taps, so once showSignProgress opens it, only
     * showError or showSignResult closes it.
     */
    public ProgressDialog progressDialog;
    public LoadingHelper pageState;

    public static SignInFragment newInstance()
    {
        return newInstanceWithAutoSign(false);
    }

    /**
     * The flag goes into the argument bundle, which Android keeps when it recreates the fragment;
     * handleArguments reads it back.
     */
    public static SignInFragment newInstanceWithAutoSign(boolean autoSign)
    {
        SignInFragment signInFragment = new SignInFragment();
        Bundle agrs = new Bundle();
        agrs.putBoolean("isAutoSign", autoSign);
        signInFragment.setArguments(agrs);
        return signInFragment;
    }

    @Override
    public View createContentView()
    {
        binding = AppFragmentSignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SignInController createPresenter()
    {
        return new SignInController(this);
    }

    @Override
    public void handleArguments()
    {
        if (getArguments() != null)
        {
            autoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because loadData's callbacks use the progressDialog, pageState
        // and dayAdapter it creates.
        initView();

        loadData();
    }

    public final void initView()
    {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        pageState = new LoadingHelper(binding.getRoot());

        binding.signRecyclerView.setHasFixedSize(false);
        binding.signRecyclerView.setNestedScrollingEnabled(false);
        dayAdapter = new SignDayListAdapter();
        // Five columns, so a seven-day list fills one full row and two cells of a second.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        binding.signRecyclerView.setLayoutManager(manager);
        binding.signRecyclerView.setAdapter(dayAdapter);

        binding.signButton.setOnClickListener(this::onSignClick);
        binding.dayRuleText.setOnClickListener(this::onRuleClick);
    }

    public void loadData()
    {
        if (presenter != null)
        {
            presenter.requestSignIn();
        }
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void showError()
    {
        progressDialog.dismiss();
    }

    @Override
    public void showSignProgress()
    {
        progressDialog.show();
    }

    @Override
    public void showSignResult(long integration, int continuousSignDays, String signToast, String signDayDesc, int todaySignState, List<SignInInfo> dataList)
    {
        progressDialog.dismiss();
        if (!TextUtils.isEmpty(signToast))
        {
            showToast(signToast);
        }
        showSignInfo(integration, signDayDesc, todaySignState, dataList);
    }

    @Override
    public void showSignRule(long myIntegration, int continuousSignDays, String extraText, String signDayDesc, int todaySignState, List<SignInInfo> dataList)
    {
        if (pageState != null)
        {
            pageState.hideLoading();
        }

        // Kept on AppConfig rather than on the fragment, so onRuleClick can read it and the value
        // outlives this screen.
        AppConfig.extraText = extraText;

        showSignInfo(myIntegration, signDayDesc, todaySignState, dataList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showSignInfo(long myIntegration, String signDayDesc, int todaySignState, List<SignInInfo> dataList)
    {
        // Posted on every data callback under "BUS_SIGN_IN_SCORE_REFRESH", before any view is
        // touched.
        BusManager.post("BUS_SIGN_IN_SCORE_REFRESH", myIntegration);

        // Appending "" always hands Html.fromHtml a String; a null description becomes the text
        // "null".
        binding.dayDescText.setText(Html.fromHtml(signDayDesc + ""));
        // Only state 1 counts as signed; any other value leaves the button enabled with the
        // earn-points label.
        signed = (todaySignState == 1);
        binding.signButton.setEnabled(!signed);
        binding.signButton.setText(todaySignState == 1 ? "已签到" : "签到赚积分");
        binding.signButton.setBackgroundResource(todaySignState == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_shape_gradient_7634_r24);

        // A null or empty list keeps the previous grid and also skips the auto-sign check below.
        if (dataList != null && dataList.size() > 0)
        {
            // Clears the adapter's own list before refilling it, so the grid holds only the days
            // from this reply.
            dayAdapter.getDataList().clear();
            dayAdapter.addAll(dataList);
            dayAdapter.notifyDataSetChanged();

            // autoSign is never cleared, so this request is made on each refresh that still
            // reports today as unsigned, and stops once todaySignState comes back as 1.
            if (!signed && autoSign && UserManager.isLogin())
            {
                presenter.requestSignRule();
            }
        }
    }

    /**
     * Three outcomes: if already signed, a repeat-sign toast; if logged out, a login prompt and
     * the login page; otherwise a sign request and a click report.
     */
    private void onSignClick(View view)
    {
        if (!signed)
        {
            if (!UserManager.isLogin())
            {
                ToastUtil.show("请先登录");
                JumpNavigator.openLogin();
            }
            else
            {
                presenter.requestSignRule();

                ActionReporter.report("ACTION_CLICK_SIGN");
            }
        }
        else
        {
            ToastUtil.show("您今天已签到，请勿重复签到");
        }
    }

    private void onRuleClick(View view)
    {
        // Does nothing until showSignRule has stored a non-empty rules text.
        if (!TextUtils.isEmpty(AppConfig.extraText))
        {
            MessageDialog messageDialog = new MessageDialog(getContext(), AppConfig.extraText);
            messageDialog.setTitle("签到规则");
            messageDialog.setPositiveText("确定");
            // Start gravity aligns multi-line rule text to the leading edge.
            messageDialog.setGravity(Gravity.START);
            messageDialog.setDialogCancelable(true);
            messageDialog.show();
        }
    }
}
