/*
 * Runs a web payment for one order: the intent supplies a URL or raw HTML, which is loaded in a
 * WebView or, for wallet-app schemes, handed to an external app. When the user returns from an
 * external app, onResume schedules a delayed result query through the presenter's sendLogin call.
 * Replies, timeouts and errors feed back into scheduleQuery until success or the query limit.
 * Result code, message and query count are static, shared with the handler callback and reset in
 * onCreate. finishWithResult returns code and message to the caller as RESULT_OK extras.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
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

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.presenter.AccountLoginPresenter;

import app.sdk.LoadingHelper;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

public class H5PayActivity extends BaseSideTitleActivity<AccountLoginPresenter> implements AccountLoginPresenter.AccountLoginView {

    public String webPayUrl;
    public boolean webViewLoadUrl;

    /**
     * Extra keys under which finishWithResult hands the state code and message back to the calling
     * activity.
     */
    public static String RESULT_STATE_CODE_KEY = "H5_PAY_RESULT_STATE_CODE";//状态码 1-成功，0-失败
    public static String RESULT_MSG_KEY = "H5_PAY_RESULT_MSG";//支付时的返回消息

    /**
     * -1 means no result yet; onLoginSuccess sets 1 for success and 0 otherwise.
     */
    public static int payResultCode = -1;//表示当前支付结果
    public static String payResultMsg = "未完成支付";//支付时用户看到的结果

    public LinearLayout loadingLayout;
    public LoadingHelper loadingHelper;

    public WebView webView;
    public AccountLoginPresenter presenter;
    public String orderId;
    public int payType;
    /**
     * Counts result queries sent; the handler stops sending once it reaches 2.
     */
    public static int queryCount = 0;
    /**
     * Time of the last back press that showed the exit toast, used for the two-press exit.
     */
    public long lastBackPressTime;

    /**
     * Set when an external payment app is started, so the next onResume knows to begin querying.
     */
    public boolean isWebPaying;
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Query message: sends one sendLogin query for the order unless payment already
            // succeeded or two queries were sent, and does nothing once the activity is no longer
            // alive. Example: count 0 sends and becomes 1, count 1 sends and becomes 2, count 2
            // sends nothing.
            if (msg.what == 8808) {
                if (getPayResultCode() != 1 && getQueryCount() < 2) {
                    if (!SdkUtil.isActivityAlive(H5PayActivity.this)) {
                        return true;
                    }
                    if (getPresenter(H5PayActivity.this) != null) {
                        getPresenter(H5PayActivity.this).sendLogin(getOrderId(H5PayActivity.this));
                        incrementQueryCount();
                    }
                }
                return true;
            }
            return false;
        }
    });

    public final void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // payType defaults to -1 and webViewLoadUrl to false when the extras are absent.
        this.payType = intent.getIntExtra("PAYTYPE", -1);
        this.orderId = intent.getStringExtra("ORDERID");
        this.webPayUrl = intent.getStringExtra("WEBPAYURL");
        this.webViewLoadUrl = intent.getBooleanExtra("WEBVIEW_LOAD_TYPE", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("充值");
        setBackVisible(false);
        // The static result state would otherwise carry over from an earlier payment screen, so it
        // is reset before any loading starts.
        isWebPaying = false;
        payResultCode = -1;
        payResultMsg = "未完成支付";
        queryCount = 0;
        // With no URL but a known payment type, the current unset result (-1) is returned to the
        // caller at once.
        if (TextUtils.isEmpty(webPayUrl) && payType != -1) {
            finishWithResult();
        }
        loadingLayout = findViewById(ResourceIds.IdRes2.layout_loading);
        loadingHelper = new LoadingHelper(loadingLayout);
        webView = findViewById(ResourceIds.IdRes2.web_view);
        setupWebView();
        loadPayUrl();
        showLoading("请稍候...");
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_STATE_CODE_KEY, payResultCode);
        intent.putExtra(RESULT_MSG_KEY, payResultMsg);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onDestroy() {
        // The WebView is stopped and destroyed to release it; clearing handler turns any later
        // scheduleQuery call into a no-op.
        super.onDestroy();
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }
            handler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupWebView() {
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(new PayWebViewClient());
        webView.setHorizontalScrollBarEnabled(false); //水平不显示小方块
        int versionSdk = Build.VERSION.SDK_INT;
        // Remote WebView debugging follows the app's debuggable flag, so it stays off in
        // non-debuggable builds.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Cookies set by other domains during the payment flow are accepted for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        // setSafeBrowsingEnabled exists from API 26; the AbstractMethodError catch covers a
        // WebView implementation that does not provide it.
        if (versionSdk >= Build.VERSION_CODES.O) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a wallet-app URL with an ACTION_VIEW intent, setting isWebPaying first so that coming
     * back triggers a query. If no app can handle it, startActivity throws and a toast asks the
     * user to install the app. URLs matching neither prefix group are ignored.
     */
    public final void startThirdPartyPay(String url) {
        Logger.debug("H5PayActivity", "==== specialPayUrl");
        if (url.startsWith("weixin:") || url.startsWith("wxpay:")) {
            try {
                isWebPaying = true;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return;
            } catch (Exception e) {
                showToast("未检测到微信客户端，请安装后重试。");
                return;
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                isWebPaying = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return;
            } catch (Exception e) {
                showToast("未检测到支付宝客户端，请安装后重试。");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from an external payment app starts a query; the flag is cleared so later
        // resumes don't schedule again.
        if (isWebPaying) {
            Logger.debug("H5PayActivity", "##== onResume,is web pay");
            try {
                scheduleQuery();
                showLoading("正在查询支付结果，请稍候...");
                isWebPaying = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks how to open webPayUrl: wallet-app schemes go to startThirdPartyPay, http URLs or the
     * load-as-URL flag go to loadUrl, and anything else is treated as HTML markup loaded with a
     * null base URL.
     */
    public final void loadPayUrl() {
        if (TextUtils.isEmpty(webPayUrl) || webView == null) {
            return;
        }
        if (webPayUrl.startsWith("weixin:") || webPayUrl.startsWith("wxpay:") || webPayUrl.startsWith("alipay")) {
            startThirdPartyPay(webPayUrl);
            return;
        }
        if (webViewLoadUrl || webPayUrl.startsWith("http")) {
            Logger.debug("H5PayActivity","==== webview加载url");
            webView.loadUrl(webPayUrl);
        } else {
            Logger.debug("H5PayActivity","==== webview加载html");
            webView.loadDataWithBaseURL(null, webPayUrl, "text/html", "utf-8", null);
        }
    }


    /**
     * Keeps navigation inside this activity: http(s) links load in the same WebView, and every
     * other non-empty URL is kept out of the WebView, with wallet-app schemes opened externally as
     * in startThirdPartyPay. Only an empty URL is left to the WebView, by returning false.
     */
    public class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                    // For payment type 202, matching URLs are loaded with a fixed Referer header;
                    // other http(s) URLs go through loadUrl.
                    if (getPayType(H5PayActivity.this) == 202 && url.contains("tenpay")) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "https://pay.ipaynow.cn");
                        view.loadUrl(url, extraHeaders);
                    } else {
                        loadUrlFromClient(H5PayActivity.this, url);
                    }
                    return true;
                } else {
                    if (url.startsWith("weixin:") || url.startsWith("wxpay:")) {
                        try {
                            setWebPaying(H5PayActivity.this, true);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            showWeixinError(H5PayActivity.this, "未检测到微信客户端，请安装后重试。");
                            return true;
                        }
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            setWebPaying(H5PayActivity.this, true);
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            showAlipayError(H5PayActivity.this, "未检测到支付宝客户端，请安装后重试。");
                            return true;
                        }
                    }
                    // Unrecognized non-http schemes are swallowed so the WebView does not try to
                    // load them.
                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Queues the query message 2000 ms ahead; the handler decides whether to actually query.
     */
    public final void scheduleQuery() {
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessageDelayed(8808, 2000);
    }

    @Override
    public void onLoginSuccess(int resultCode, double amount, String msg, String userBindStatus,
                               DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
        // Any non-zero result code counts as success (1). A zero result keeps the userBindStatus
        // argument as the message, then either retries or, after two queries, gives up. Example: a
        // zero reply after the second query (count 2) finishes with code 0.
        payResultCode = resultCode != 0 ? 1 : 0;
        if (resultCode == 0) {
            payResultMsg = userBindStatus;
            if (queryCount >= 2) {
                finishWithResult();
            } else {
                scheduleQuery();
            }
        } else {
            payResultMsg = "支付成功";
            finishWithResult();
        }
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms are needed to leave: a press at t shows the toast, and a
        // second at t+1500 returns the current result. A second press at t+2500 only shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出本次支付");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finishWithResult();
        }
    }

    public static int getPayResultCode() {
        return payResultCode;
    }

    public static int getQueryCount() {
        return queryCount;
    }

    /**
     * Post-increment: returns the count as it was before being raised.
     */
    public static int incrementQueryCount() {
        return queryCount++;
    }

    /**
     * Static accessors let the handler callback and PayWebViewClient reach instance state and
     * helpers.
     */
    public static AccountLoginPresenter getPresenter(H5PayActivity instance) {
        return instance.presenter;
    }

    public static String getOrderId(H5PayActivity instance) {
        return instance.orderId;
    }

    public static int getPayType(H5PayActivity instance) {
        return instance.payType;
    }

    public static void loadUrlFromClient(H5PayActivity instance, String url) {
        instance.loadUrl(url);
    }

    public static boolean setWebPaying(H5PayActivity instance, boolean isWebPaying) {
        return instance.isWebPaying = isWebPaying;
    }

    public static void showWeixinError(H5PayActivity instance, String msg) {
        instance.showToast(msg);
    }

    public static void showAlipayError(H5PayActivity instance, String msg) {
        instance.showToast(msg);
    }

    /**
     * Presenter hook that is only logged here; the visible loading tip comes from
     * showLoading(String).
     */
    @Override
    public void showLoading() {
        Logger.debug("H5PayActivity", "##==onQueryStart");
    }

    @Override
    public void showRealNameDialog() {
        Logger.debug("H5PayActivity", "##==onQueryTimeOut");
        // Treated as a query timeout: another query is scheduled, still subject to the handler's
        // two-query limit.
        scheduleQuery();
    }

    @Override
    public void showLoginError(String error) {
        Logger.debug("H5PayActivity", "##==onQueryFailed，errorMsg=" + error);
        // A failed query likewise reschedules, and the handler's limit still applies.
        scheduleQuery();
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        // Kept in a field so the handler can reach it through getPresenter.
        presenter = new AccountLoginPresenter(this);
        return presenter;
    }

    public final void showLoading(String tip) {
        // loadingHelper is created in onCreate, so this must not run before that.
        loadingHelper.showLoading(tip);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_h5_pay;
    }
}
