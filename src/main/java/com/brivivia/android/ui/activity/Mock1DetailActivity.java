/*
 * Shows a strategy page whose id comes from an intent extra. createPresenter passes that id to
 * StrategyDetailPresenter as it stands at that moment, so getIntentData must already have run.
 * onCreate sets up the WebView and LoadingHelper on the binding and then asks the presenter to
 * load. The presenter reports back through showLoading, showStrategy or onStrategyFailed, and the
 * HTML is rendered in the WebView. Links in that page never navigate; only jump data embedded in
 * matching URLs is dispatched.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.core.JumpNavigator;
import app.presenter2.StrategyDetailPresenter;
import app.sdk.LoadingHelper;

import util.ToastUtil;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.databinding.AppActivityC1StrategyDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import java.net.URLDecoder;

public class Mock1DetailActivity extends BaseTitleActivity<StrategyDetailPresenter>
        implements StrategyDetailPresenter.StrategyDetailView {

    /**
     * Extra key read by getIntentData; a missing extra leaves strategyId null.
     */
    public static String KEY_STRATEGY_ID_NAME = "KEY_STRATEGY_ID";

    public AppActivityC1StrategyDetailBinding binding;
    public LoadingHelper loadingHelper;
    public String strategyId;

    @Override
    public StrategyDetailPresenter createPresenter() {
        return new StrategyDetailPresenter(this, strategyId);
    }

    @Override
    public View createContentView() {
        // The binding is created here; onCreate uses it for initWebView and LoadingHelper after
        // super.onCreate returns.
        binding = AppActivityC1StrategyDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            strategyId = intent.getStringExtra(KEY_STRATEGY_ID_NAME);
        }
    }

    public final void initWebView() {
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setWebViewClient(new StrategyWebViewClient());
        WebSettings settings = binding.webView.getSettings();
        // JavaScript is on, and a single-column layout with overview mode fits the page to the
        // screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("游戏攻略");
        initWebView();
        loadingHelper = new LoadingHelper(binding.getRoot());
        // Loading starts only after loadingHelper exists, because showLoading calls it directly.
        presenter.loadStrategy();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void showStrategy(StrategyInfo strategyInfo) {
        // The content view is shown even when the HTML is empty, which leaves the WebView blank.
        loadingHelper.showContent();
        if (strategyInfo != null && !TextUtils.isEmpty(strategyInfo.getHtml())) {
            // The charset is given inside the MIME type, and the encoding argument is null.
            binding.webView.loadData(strategyInfo.getHtml(), "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public void onStrategyFailed() {
        loadingHelper.showContent();
        ToastUtil.show("加载失败");
    }

    public static class StrategyWebViewClient extends WebViewClient {

        // Only jump links from the API host are dispatched; every navigation stays blocked in the WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // While MockActivity.isRunning is true, every link is consumed without dispatching
            // anything.
            if (MockActivity.isRunning) {
                return true;
            }
            try {
                if (!TextUtils.isEmpty(url)) {
                    // A URL must contain both a fixed host substring and "jumpdata="; the text
                    // after that 9-character marker is URL-decoded and parsed as a JumpInfo. For
                    // example, "...jumpdata=%7B%7D" decodes to "{}".
                    if (url.contains("api2.app.example") && url.contains("jumpdata=")) {
                        url = URLDecoder.decode(url.substring(url.indexOf("jumpdata=") + 9));
                        if (!TextUtils.isEmpty(url)) {
                            JumpInfo jumpInfo = JumpInfo.fromJson(url);
                            JumpNavigator.dispatchJump(jumpInfo);
                        }
                    }
                    return true;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        /**
         * Load errors get only the default handling, so the loading state is left as showStrategy
         * set it.
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

}
