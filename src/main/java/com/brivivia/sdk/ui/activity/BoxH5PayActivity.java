/*
 * Hosts a web payment page and polls the order result before returning it to the caller. The pay
 * URL from the intent is either handed to an external wallet app by its scheme, rendered as raw
 * HTML, or loaded as a URL, and links the page opens are routed the same way by PayWebViewClient.
 * Returning from a wallet app, or a failed, timed-out or unpaid query, schedules message 8808. The
 * handler turns that message into a query through payPresenter while fewer than two queries have
 * run. Results are kept in static fields that onCreate resets, and finishWithResult sends them
 * back.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.presenter.AccountLoginPresenter;

import app.sdk.LoadingHelper;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class BoxH5PayActivity extends BaseTitleActivity<AccountLoginPresenter>
        implements AccountLoginPresenter.AccountLoginView {

    /**
     * Extra keys under which finishWithResult returns payResultState and payResultMsg to the
     * caller.
     */
    public static String RESULT_STATE_CODE_KEY = "H5_PAY_RESULT_STATE_CODE";
    public static String RESULT_MSG_KEY = "H5_PAY_RESULT_MSG";

    /**
     * -1 means no result yet, 0 means a query reported no success, and 1 means success. The field
     * is static, so all instances share it, and each onCreate resets it.
     */
    public static int payResultState = -1;

    public static String payResultMsg = "未完成支付";

    public String webPayUrl;
    public int payType;
    public String orderId;

    public LinearLayout loadingContainer;
    public WebView webView;
    public LoadingHelper loadingHelper;

    public AccountLoginPresenter payPresenter;
    /**
     * Counts the queries sent by the handler and caps polling at two; static, and reset in
     * onCreate.
     */
    public static int queryCount;
    /**
     * When true, a payload that does not start with http is still loaded as a URL rather than
     * rendered as HTML.
     */
    public boolean loadUrlMode;
    /**
     * Set when an external wallet app is launched; onResume uses it to start polling once the user
     * comes back.
     */
    public boolean waitingWebPay;

    public Handler resultHandler =
            new Handler(
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            // 自动查询结果
                            int what = msg.what;
                            // Only 8808 is handled, and returning false for other codes leaves
                            // them to the Handler's default handling. For example, the first
                            // message sends a query and moves the count from 0 to 1, and the
                            // second moves it from 1 to 2. Any later 8808 is ignored because
                            // queryCount < 2 fails, and a success (state 1) also stops further
                            // queries.
                            if (what == 8808) {
                                if (payResultState != 1 && queryCount < 2) {
                                    // Skips the query once the activity is gone, while still
                                    // consuming the message.
                                    if (!SdkUtil.isActivityAlive(BoxH5PayActivity.this)) {
                                        return true;
                                    }

                                    if (payPresenter != null) {
                                        payPresenter.sendLogin(orderId);
                                        queryCount++;
                                    }
                                }
                                return true;
                            }
                            return false;
                        }
                    });

    /**
     * Time of the last back press, used for the two-press exit in onBackClick.
     */
    public long lastBackPressTime;

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activityH5Pay;
    }

    @Override
    public void showLoading() {
        // Only logs; the visible loading text comes from showLoading(String).
        Logger.debug("H5PayActivity", "##==onQueryStart");
    }

    @Override
    public void showLoginError(String msg) {
        Logger.debug("H5PayActivity", "##==onQueryFailed，errorMsg=" + msg);
        // A failed query just schedules another try; the two-query cap in the handler ends the
        // polling.
        scheduleQueryResult();
    }

    @Override
    public void showRealNameDialog() {
        Logger.debug("H5PayActivity", "##==onQueryTimeOut");
        scheduleQueryResult();
    }

    @Override
    public void onLoginSuccess(
            int resultCode,
            double money,
            String pcNumber,
            String message,
            DownloadAppTipInfo downloadAppTipInfo,
            PayResultOtherInfo payResultOtherInfo) {
        // Any nonzero resultCode counts as success.
        payResultState = resultCode != 0 ? 1 : 0;
        if (resultCode != 0) {
            // 成功
            payResultMsg = "支付成功";
            finishWithResult();
        } else {
            payResultMsg = message;
            // After the second query, an unpaid result is returned with the message from the query
            // instead of polling again.
            if (queryCount >= 2) {
                finishWithResult();
            } else {
                scheduleQueryResult();
            }
        }
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        // Also kept in payPresenter so the handler can send queries through it.
        payPresenter = new AccountLoginPresenter(this);
        return payPresenter;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // -1 when no pay type is given; PayWebViewClient compares this value when deciding whether
        // to add the Referer header.
        payType = intent.getIntExtra("PAYTYPE", -1);
        orderId = intent.getStringExtra("ORDERID");
        webPayUrl = intent.getStringExtra("WEBPAYURL");
        loadUrlMode = intent.getBooleanExtra("WEBVIEW_LOAD_TYPE", false);
    }

    public final void loadUrlInWebView(String url) {
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_STATE_CODE_KEY, payResultState);
        intent.putExtra(RESULT_MSG_KEY, payResultMsg);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("充值");
        waitingWebPay = false;
        payResultState = -1;
        payResultMsg = "未完成支付";
        queryCount = 0;
        // finish does not stop onCreate, so the views below are still set up; the caller receives
        // state -1 and "未完成支付" as just reset above.
        if (TextUtils.isEmpty(webPayUrl) && payType != -1) {
            finishWithResult();
        }
        loadingContainer = findViewById(ResourceIds.IdRes2.layoutContainer);
        loadingHelper = new LoadingHelper(loadingContainer);
        webView = findViewById(ResourceIds.IdRes2.webView);
        setupWebView();
        loadPayPage();
        showLoading("请稍候...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }
            // With the handler cleared, scheduleQueryResult does nothing for any callback that
            // arrives after destroy.
            resultHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after scheduling, so each return from a wallet app triggers one polling round.
        if (waitingWebPay) {
            Logger.debug("H5PayActivity", "##== onResume,is web pay");
            try {
                scheduleQueryResult();
                showLoading("正在查询支付结果，请稍候...");
                waitingWebPay = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackClick() {
        // With lastBackPressTime still 0, the first press always shows the toast. A second press
        // within 2000 ms, say 1500 ms later, returns the current result, while a later press only
        // shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出本次支付");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finishWithResult();
        }
    }

    public final void showLoading(String msg) {
        loadingHelper.showLoading(msg);
    }

    public final void setupWebView() {
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(new PayWebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        int version = Build.VERSION.SDK_INT;
        // Remote debugging is turned on only when the host app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager cookieManager = CookieManager.getInstance();
        // Lets pages in this WebView set third-party cookies.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        if (version >= Build.VERSION_CODES.O) {
            try {
                // 禁用浏览器安全检测
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError s) {
                s.printStackTrace();
            }
        }
    }

    public final void handleSpecialPayUrl(String url) {
        Logger.debug("H5PayActivity", "==== specialPayUrl");
        // Used for the pay URL passed in the intent; links clicked inside the page go through
        // PayWebViewClient, which repeats these scheme checks.
        if (url.startsWith("weixin:") || url.startsWith("wxpay:")) {
            try {
                waitingWebPay = true;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // If no app handles the URI, startActivity throws and the toast below is shown.
                startActivity(intent);
            } catch (Exception e) {
                showToast("未检测到微信客户端，请安装后重试。");
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                waitingWebPay = true;
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                showToast("未检测到支付宝客户端，请安装后重试。");
            }
        }
    }

    public final void loadPayPage() {
        if (TextUtils.isEmpty(webPayUrl) || webView == null) {
            return;
        }
        // 微信、支付宝链接直接唤起客户端
        if (webPayUrl.startsWith("weixin:") || webPayUrl.startsWith("wxpay:") || webPayUrl.startsWith("alipay")) {
            handleSpecialPayUrl(webPayUrl);
            return;
        }
        // A payload not starting with http is treated as HTML markup unless loadUrlMode asks for
        // URL loading; a form snippet, for example, is rendered directly with a null base URL.
        if (!loadUrlMode && !webPayUrl.startsWith("http")) {
            Logger.debug("H5PayActivity", "==== webview加载html");
            webView.loadDataWithBaseURL(null, webPayUrl, "text/html", "utf-8", null);
            return;
        }
        Logger.debug("H5PayActivity", "==== webview加载url");
        webView.loadUrl(webPayUrl);
    }

    /**
     * Routes each link the page opens. Web links stay in this WebView, wallet schemes launch
     * external apps, and any other scheme is dropped.
     */
    public class PayWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for an empty URL leaves it to the WebView.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // The check is case-insensitive, and the "http" prefix already covers "https"; the app
            // schemes below are matched exactly as written.
            if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                // 添加Referer头
                if (payType == 202 && url.contains("tenpay")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://pay.ipaynow.cn");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                // Loading the URL here and returning true keeps navigation inside this WebView.
                loadUrlInWebView(url);
                return true;
            }
            if (url.startsWith("weixin:") || url.startsWith("wxpay:")) {
                try {
                    waitingWebPay = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    // 未安装微信客户端
                    showToast("未检测到微信客户端，请安装后重试。");
                }
                return true;
            }
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    waitingWebPay = true;
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    // 未安装支付宝客户端
                    showToast("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            }
            // Any other scheme is swallowed: returning true stops the WebView from loading it, and
            // nothing is launched.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(
                WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    public final void scheduleQueryResult() {
        if (resultHandler != null) {
            // Each call queues one query 2000 ms later; 8808 is the only code the handler acts on.
            resultHandler.sendEmptyMessageDelayed(8808, 2000);
        }
    }
}
