/*
 * Shows the daily sign-in panel: a seven-column grid of days, a sign button, an optional HTML
 * description and a rotating line of winner tips. loadData asks the presenter for sign info, and
 * onSignInfoLoaded hands the SignInfo to bindData, which refreshes every part of the panel from
 * it. initView runs from onViewCreated and creates the adapter and tip timer that bindData relies
 * on. The signed flag set by bindData decides whether a tap on the button goes on to the login,
 * phone, real-name and sign-result checks.
 */
package com.brivivia.android.ui2.sign;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.JumpNavigator;
import app.sdk.LoadingHelper;
import app.user.UserManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentDaySignInBinding;
import com.brivivia.android.ui2.sign.adapter.DaySignAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.SdkUtil;

import bean.SignInfo;

import presenter.DaySignPresenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DaySignFragment extends BaseMvpFragment<DaySignPresenter> implements DaySignPresenter.DaySignView {

    /**
     * Set in createContentView; every method that touches views needs that to have run first.
     */
    public AppFragmentDaySignInBinding binding;
    public DaySignAdapter adapter;
    public ProgressDialog progressDialog;
    public LoadingHelper stateView;
    /**
     * Stays false when the fragment has no arguments.
     */
    public boolean autoSign;
    /**
     * True only when the last bound SignInfo had status 1; onSignClick reads it to refuse a second
     * sign-in.
     */
    public boolean signed;

    /**
     * Winner texts from the last load that had any; a later load with an empty list hides the row
     * but leaves this list unchanged.
     */
    public List<String> tips;
    /**
     * Grows on every timer tick, even while tips is empty, and is used modulo the list size, so
     * index 7 with 3 tips shows the second tip.
     */
    public int tipIndex = 0;
    /**
     * Static, so getSignTip can read it without an instance; it holds whatever the last bindData
     * call of any instance wrote.
     */
    public static String signTip;

    @Override
    public DaySignPresenter createPresenter() {
        return new DaySignPresenter(this);
    }

    /**
     * Stores the flag under "isAutoSign", the same key readArguments reads back.
     */
    public static DaySignFragment newInstance(boolean autoSign) {
        DaySignFragment fragment = new DaySignFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAutoSign", autoSign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentDaySignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            autoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    @Override
    public void onSignInfoLoaded(SignInfo data) {
        if (stateView != null) {
            stateView.showContent();
        }
        bindData(data);
    }

    @Override
    public void onSignError() {
    }

    /**
     * Builds a progress dialog that cannot be dismissed by the user, a loading helper over the
     * root view and the day grid, then starts the tip rotation and hooks up the sign button.
     */
    public final void initView() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        stateView = new LoadingHelper(binding.getRoot());

        binding.rvSign.setHasFixedSize(false);
        binding.rvSign.setNestedScrollingEnabled(false);
        adapter = new DaySignAdapter();
        // Seven spans, so each grid row holds seven day items.
        binding.rvSign.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.rvSign.setAdapter(adapter);
        startTipLoop();
        binding.btnSign.setOnClickListener(this::onSignClick);
    }

    /**
     * The view factory must be set before the switcher receives any text. The timer fires at once
     * and then every 1500 ms on its own background thread, so each tick hops to the UI thread
     * before touching views.
     */
    public final void startTipLoop() {
        binding.tvMarqueeWinner.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setTextColor(Color.parseColor("#FF8400"));
                textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return textView;
            }
        });

        // Rotates the winner tips every 1.5 seconds
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread runs independently of the fragment, so each tick first checks
                // that the activity is still alive.
                if (SdkUtil.isActivityAlive(getActivity())) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With a null or empty list the modulo would divide by zero, so
                            // nothing is shown, but the index still advances.
                            if (tips != null && tips.size() > 0) {
                                binding.tvMarqueeWinner.setText(tips.get(tipIndex % tips.size()));
                            }
                            tipIndex++;
                        }
                    });
                }
            }
        }, 0, 1500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only after the base class has created them, so the setup runs here
        // rather than earlier.
        initView();
    }

    /**
     * Does nothing without a presenter; the result arrives later through onSignInfoLoaded.
     */
    public void loadData() {
        if (presenter != null) {
            presenter.loadSignInfo();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindData(SignInfo signInfo) {
        // The description is rendered as HTML; a null or empty one hides the whole block.
        if (!TextUtils.isEmpty(signInfo.getDescription())) {
            binding.layoutDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(Html.fromHtml(signInfo.getDescription()));
        } else {
            binding.layoutDesc.setVisibility(View.GONE);
        }

        // Only status 1 counts as signed; any other value, such as 0 or 2, enables the button.
        int state = signInfo.getSignStatus();
        signed = state == 1;

        binding.btnSign.setEnabled(!signed);
        binding.btnSign.setText(state == 1 ? "已签到" : "签到");
        binding.btnSign.setBackgroundResource(state == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_img_sign_btn_bg);

        // The grid is replaced only when the new list is non-empty; a null or empty list leaves
        // the previous days shown.
        if (signInfo.getDayList() != null && signInfo.getDayList().size() > 0) {
            // Clearing first keeps repeated loads from appending the same days twice.
            adapter.getDataList().clear();
            adapter.setCurrentDay(signInfo.getCurrentDay());
            adapter.addData(signInfo.getDayList());
            adapter.notifyDataSetChanged();
        }

        signTip = signInfo.getSignTip();

        if (signInfo.getWinnerList() != null && signInfo.getWinnerList().size() > 0) {
            tips = signInfo.getWinnerList();
            binding.layoutWinningResult.setVisibility(View.VISIBLE);
            // Shows the first tip immediately instead of waiting for the next timer tick.
            binding.tvMarqueeWinner.setText(tips.get(0));
            binding.tvMarqueeWinner.startNestedScroll(2_000);
        } else {
            binding.layoutWinningResult.setVisibility(View.GONE);
        }
    }

    /**
     * Each requirement is checked in turn: login, then a bound phone number, then real-name state
     * 1. Only a user who passes all three is sent to the sign result page.
     */
    private void onSignClick(View ignored) {
        if (!signed) {
            if (!UserManager.isLoggedIn()) {
                ToastUtil.show("请先登录");
                JumpNavigator.openLogin();
            } else if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                JumpNavigator.openBindPhone();
                showToast("需要完成手机绑定");
            } else if (UserManager.getCurrentUser().getRealNameState() != 1) {
                JumpNavigator.openIdentityCollect();
                showToast("需要完成实名认证");
            } else {
                JumpNavigator.openSignResult(getPageSource());
            }
        } else {
            ToastUtil.show("您今天已签到，请勿重复签到");
        }
    }

    /**
     * Returns null until some instance has bound sign info.
     */
    public static String getSignTip() {
        return signTip;
    }
}
