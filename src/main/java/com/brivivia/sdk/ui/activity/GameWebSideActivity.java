/*
 * Hosts a web page inside a side-title activity and gives the page's scripts access to native
 * features. onCreate reads the target URL and options from the intent extras and sets up the
 * WebView with a page client, a chrome client and a JavaScript bridge. It then loads the URL,
 * appending common request parameters for recognised hosts. Page and bridge callbacks that must
 * touch views post integer-coded messages to a main-thread handler, which checks the destroyed
 * flag before acting. Bridge methods forward to activity methods that return JSON strings, launch
 * intents, change orientation or title, or show dialogs.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpenAppBoxDialogInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.google.gson.Gson;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;

import app.page.BaseReceiverPresenter;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.BoxJumper;
import app.sdk.TextZoomHelper;

import app.user.UserManager;

import app.util2.BitmapUtils;
import app.dialog3.ConfirmDialog;

import util.ImageSaver;
import app.util.NetworkUtils;

import context.AppContext;

import app.page.PageTracker;

import log.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class GameWebSideActivity extends BaseSideTitleActivity {

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Title from the extras; while it is empty, the page's own title replaces it in
     * onReceivedTitle.
     */
    public String title = "";
    /**
     * Set in onDestroy so the handler drops messages that arrive after the WebView was destroyed.
     */
    public boolean destroyed;

    /**
     * Last URL passed to loadUrl, without the appended parameters; its host decides which links
     * stay in this WebView.
     */
    public String url = "";
    //是否添加统一参数
    public boolean needAppendCommonParams = true;

    /**
     * Set only when a main-frame request fails; onPageFinished then hides the progress bar instead
     * of running the delayed finish step.
     */
    public boolean loadFailed;
    public Handler messageHandler;
    /**
     * True after the page asks to hide navigation (showTitle with 0); showProgress then leaves the
     * progress bar hidden.
     */
    public boolean navHidden;

    /**
     * Runs UI work on the thread that created it, the main thread in initView. Codes: 0 finishes
     * the load, 1 shows progress, 2 hides progress, 3 loads the String in obj, 4 sets title bar
     * visibility from arg1.
     */
    public static class ActivityHandler extends Handler {
        /**
         * A weak reference, so queued or delayed messages do not keep a finished activity alive.
         */
        public WeakReference<GameWebSideActivity> activityRef;

        public ActivityHandler(GameWebSideActivity activity) {
            this.activityRef = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            GameWebSideActivity activity = activityRef.get();
            // Messages may arrive after onDestroy, when webView is null; skipping them avoids
            // touching released views.
            if (activity == null || activity.destroyed) {
                return;
            }
            if (message.what == 4) {
                // arg1 0 hides both the title bar and the progress bar; any other value shows the
                // title bar and leaves the progress bar as it is.
                if (message.arg1 == 0) {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.titleBarLayout.setVisibility(View.GONE);
                } else {
                    activity.titleBarLayout.setVisibility(View.VISIBLE);
                }
            } else if (message.what == 0) {
                //网页加载完成了
                activity.finishPageLoad();
            } else if (message.what == 1) {
                activity.showProgress();
            } else if (message.what == 2) {
                activity.hideProgressBar();
            } else if (message.what == 3) {
                // Used with javascript: URLs from the open-app dialog callbacks, so page functions
                // run on the main thread.
                activity.webView.loadUrl((String) message.obj);
            }
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.gameWebSideLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which loads the url read here.
        readIntentExtras();
        // Placeholder until onReceivedTitle sets the extras title or the page title.
        setTitleText("加载中");
        initView();
    }


    public final void initView() {
        setBackVisible(true);
        setCloseButtonVisible(false);
        if (titleTextView != null) {
            titleTextView.setTextSize(15);
            titleTextView.setTextColor(getResources().getColor(ResourceIds.ColorIds.titleTextColor));
        }
        progressBar = findViewById(ResourceIds.IdRes2.progressBar);
        webView = findViewById(ResourceIds.IdRes2.webView);

        // The clients and the bridge are attached before the first load so the initial page gets
        // them.
        setupWebView();
        // Created before loadUrl, which sends message 1 through it.
        messageHandler = new ActivityHandler(this);
        loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // The WebView is destroyed and the field cleared, so later loadUrl calls return early and
        // the handler skips its work.
        if (webView != null) {
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // May be null when the key is missing; loadUrl then returns without loading anything.
            url = extras.getString("web_url");
            // Defaults to true, so parameters are appended unless the caller opts out.
            needAppendCommonParams = extras.getBoolean("need_append_common_params", true);
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            Logger.d("GameWebSDKActivity", "mUrl is " + url);
        }
    }


    /**
     * Stores the URL, picks the string to load, shows the progress bar and starts loading. For
     * example, a URL on a recognised host with no "?" gives isFirstParam true, so buildQuery can
     * start the query string; a URL that already has "?" gives false.
     */
    public final void loadUrl(String url) {
        // Ignores empty or null URLs and calls made after onDestroy.
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        // Assigned before shouldAppendCommonParams, which inspects this field.
        this.url = url;
        String realUrl;
        if (shouldAppendCommonParams()) {
            boolean isFirstParam = !this.url.contains("?");
            String query = BaseRequest.buildQuery(isFirstParam, BaseRequest.defaultParams());
            realUrl = this.url + query;
        } else {
            realUrl = url;
        }
        messageHandler.sendEmptyMessage(1);
        webView.loadUrl(realUrl);
    }

    /**
     * True only when appending is enabled and the URL, compared case-insensitively, contains one
     * of two hard-coded hosts.
     */
    public final boolean shouldAppendCommonParams() {
        return needAppendCommonParams && (url.toLowerCase().contains("gamecenter.example")
                || url.toLowerCase().contains("203.0.113.10:7601".toLowerCase()));
    }


    /**
     * 页面类设置
     */
    public class PageViewClient extends WebViewClient {
        /**
         * Decides for every navigation whether this WebView loads it. Any non-empty URL returns
         * true, so the WebView never navigates to it by itself; only an empty URL returns false
         * and is left to the WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("GameWebSDKActivity", "shouldOverrideUrlLoading url is " + url);
            if (!TextUtils.isEmpty(url)) {
                if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                    // Links to the current page's host or the API host go through loadUrl, so they
                    // may get the common parameters and they update url.
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(GameWebSideActivity.this.url).getHost())
                            || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ApiConfig.getApiUrl()).getHost())) {
                        loadUrl(url);
                    } else {
                        // 其他站点的链接交给浏览器，不在带JS接口的页面里打开
                        openBrowser(url);
                    }
                    return true;
                }
                // Payment-app schemes open through an ACTION_VIEW intent; when no app handles it,
                // startActivity throws and a toast asks the user to install the client.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("未检测到支付宝客户端，请安装后重试。");
                    }
                    return true;
                }
                // Any other scheme, such as tel: or market:, is handed to the system; failures are
                // only logged.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d("GameWebSDKActivity", "Loaded Url is " + view.getUrl());
            // A failed main frame or an empty URL only hides the progress bar; otherwise the
            // finish step runs 400 ms later through message 0.
            if (loadFailed || TextUtils.isEmpty(url)) {
                messageHandler.sendEmptyMessage(2);
            } else {
                messageHandler.sendEmptyMessageDelayed(0, 400);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The WebResourceError getters need API 23.
            if (error != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d("GameWebSDKActivity", "error " + error.getErrorCode() + "  " + error.getDescription() + "  isForMainFrame=" + request.isForMainFrame());
            }
            // Only main-frame failures mark the page as failed; errors from images or scripts
            // inside the page are ignored.
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }
    }

    /**
     * Called through message 1; does nothing while the page has navigation hidden.
     */
    public void showProgress() {
        if (!navHidden) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs 400 ms after a successful onPageFinished. Turns image loading back on if something
     * turned it off.
     */
    public final void finishPageLoad() {
        progressBar.setVisibility(View.GONE);
        //确保图片加载
        if (webView != null && !webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    /**
     * 网页设置
     */
    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.d("GameWebSDKActivity", "newProgress:" + newProgress);
            // newProgress runs from 0 to 100 and drives the determinate progress bar.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String webPageTitle) {
            super.onReceivedTitle(view, webPageTitle);
            Logger.d("GameWebSDKActivity", "Title:" + webPageTitle);
            // An explicit title from the extras or from setTitle wins; the page title is used only
            // when none is set. In either case the loading placeholder is replaced.
            if (!TextUtils.isEmpty(webPageTitle) && TextUtils.isEmpty(title)) {
                title = webPageTitle;
            }
            setTitleText(title);
        }
    }


    public final void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Configures the WebView once, before the first load.
     */
    public final void setupWebView() {
        // Page scripts reach the bridge as the global object BTGO.
        webView.addJavascriptInterface(new JsBridge(), "BTGO");
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageViewClient());
        webView.setHorizontalScrollBarEnabled(false);

        // Remote debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置UA
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "|BTGO/1/" + PackageUtils.getVersionCode() + "/" + PackageUtils.getChannelId());
        // Exceptions from the database settings are only logged, so the rest of the setup still
        // runs.
        try {
            webSettings.setDatabaseEnabled(true);
            String databasePath = getDir("database", Context.MODE_PRIVATE).getAbsolutePath();
            webSettings.setDatabasePath(databasePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // The cache mode is chosen once, from connectivity at setup time; later network changes do
        // not update it.
        if (NetworkUtils.isConnected()) {
            //有网络时本地缓存 没有时使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //优先使用本地缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (sdkVersion >= Build.VERSION_CODES.O) {
            // AbstractMethodError is an Error, not an Exception, so it needs its own catch when
            // the WebView implementation lacks this method.
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError e) {
                e.printStackTrace();
            }
        }
        Logger.d("GameWebSDKActivity", "mode:" + webView.getSettings().getCacheMode());
    }

    public class JsBridge {
        @JavascriptInterface
        public void setScreenMode(int mode) {
            Logger.d("GameWebSDKActivity", "setScreenMode");
            GameWebSideActivity.this.setScreenOrientation(mode);
        }

        @JavascriptInterface
        public String getPageNamePath() {
            // getSourceInfo comes from the base activity.
            String path = GameWebSideActivity.this.getSourceInfo();
            Logger.d("GameWebSDKActivity", "getPageNamePath " + path);
            return path;
        }

        @JavascriptInterface
        public String getPageSource() {
            String source = GameWebSideActivity.this.getPageSource();
            Logger.d("GameWebSDKActivity", "getPageSource " + source);
            return source;
        }

        @JavascriptInterface
        public String getPageSourceLastName() {
            // Passes the base activity's page source through PageTracker.lastSegment.
            String lastName = PageTracker.lastSegment(GameWebSideActivity.this.getPageSource());
            Logger.d("GameWebSDKActivity", "getPageSourceLastName " + lastName);
            return lastName;
        }

        @JavascriptInterface
        public void saveImage(String imageUrl) {
            Logger.d("GameWebSDKActivity", "saveImage " + imageUrl);
            GameWebSideActivity.this.saveImageToAlbum(imageUrl);
        }

        @JavascriptInterface
        public void openApp(String pkg) {
            Logger.d("GameWebSDKActivity", "openApp");
            GameWebSideActivity.this.openApp(pkg);
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            Logger.d("GameWebSDKActivity", "callPhone");
            GameWebSideActivity.this.callPhone(phone);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            Logger.d("GameWebSDKActivity", "openUrl");
            GameWebSideActivity.this.openUrl(url);
        }

        @JavascriptInterface
        public String getUserInfo() {
            Logger.d("GameWebSDKActivity", "getUserInfo");
            return GameWebSideActivity.this.getUserInfoJson();
        }

        @JavascriptInterface
        public String getCommonParam() {
            Logger.d("GameWebSDKActivity", "getCommonParam");
            return GameWebSideActivity.this.getCommonParamsJson();
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.d("GameWebSDKActivity", "getDeviceInfo");
            return GameWebSideActivity.this.getDeviceInfoJson();
        }

        @JavascriptInterface
        public void jumpToNativePage(String jumpJson) {
            Logger.d("GameWebSDKActivity", "jumpToNativePage：" + jumpJson);
            GameWebSideActivity.this.jumpToNativePage(jumpJson);
        }

        @JavascriptInterface
        public void shareSingle(String msg) {
            Logger.d("GameWebSDKActivity", "shareSingle " + msg);
            // Dialogs must be created on the UI thread, so creation is posted with runOnUiThread.
            GameWebSideActivity.this.runOnUiThread(() -> new ConfirmDialog(GameWebSideActivity.this, msg).show());
        }

        @JavascriptInterface
        public int getNetType() {
            Logger.d("GameWebSDKActivity", "getNetType");
            return GameWebSideActivity.this.getNetworkType();
        }

        @JavascriptInterface
        public void copyText(String text) {
            Logger.d("GameWebSDKActivity", "copyText");
            GameWebSideActivity.this.copyText(text);
        }

        @JavascriptInterface
        public String getAppPkgName() {
            Logger.d("GameWebSDKActivity", "getAppPkgName");
            return GameWebSideActivity.this.getAppPackageName();
        }

        @JavascriptInterface
        public void showTitle(int type) {
            // type 0 hides the title and the progress bar; other values show the title.
            Logger.d("GameWebSDKActivity", "setIsNav");
            GameWebSideActivity.this.setNavVisible(type);
        }

        @JavascriptInterface
        public void setTextZoom(int textZoom) {
            Logger.d("GameWebSDKActivity", "setTextZoom " + textZoom);
            TextZoomHelper.setTextZoom(GameWebSideActivity.this.webView, textZoom);

        }

        @JavascriptInterface
        public void goBack() {
            Logger.d("GameWebSDKActivity", "goBack");
            GameWebSideActivity.this.goBackInWebView();
        }

        @JavascriptInterface
        public void setTitle(String title) {
            Logger.d("GameWebSDKActivity", "setTitle");
            GameWebSideActivity.this.applyTitle(title);
        }

        @JavascriptInterface
        public void finish() {
            Logger.d("GameWebSDKActivity", "finish");
            GameWebSideActivity.this.closeActivity();
        }

        @JavascriptInterface
        public boolean isRunInApp() {
            Logger.d("GameWebSDKActivity", "isRunInApp");
            return GameWebSideActivity.this.isRunInApp();
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.d("GameWebSDKActivity", "openBrowser");
            GameWebSideActivity.this.openBrowser(url);
        }

        @JavascriptInterface
        public void showCenterToast(String msg) {
            Logger.d("GameWebSDKActivity", "showCenterToast");
            GameWebSideActivity.this.showCenterToast(msg);
        }

        @JavascriptInterface
        public void showOpenAppDialog(String dialogInfo) {
            Logger.d("GameWebSDKActivity", "showOpenAppDialog " + dialogInfo);
            GameWebSideActivity.this.showOpenAppDialog(dialogInfo);
        }
    }

    /**
     * Falls back to an empty string if the context lookup throws.
     */
    public final String getAppPackageName() {
        try {
            return AppContext.getContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Loads the image at url as a bitmap and saves it to the gallery as game_<current millis>.jpg.
     * A success toast appears only when a non-empty path comes back. A null bitmap, an empty path
     * or any exception all show the same failure toast; an empty url returns silently.
     */
    public final void saveImageToAlbum(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Bitmap bitmap = BitmapUtils.loadBitmap(url);
            if (bitmap != null) {
                String fileName = "game_" + System.currentTimeMillis() + ".jpg";
                String path = ImageSaver.saveToGallery(this, bitmap, fileName);
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show("保存失败，请自行截图或者拍照保存");
                    return;
                }
                ToastUtil.show("保存成功，请到相册查看");
                return;
            }
            ToastUtil.show("保存失败，请自行截图或者拍照保存");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("保存失败，请自行截图或者拍照保存");
        }
    }

    /**
     * Off-site links and the bridge both end here; the URL goes to SdkUtil.openWechatUrl.
     */
    public void openBrowser(String url) {
        SdkUtil.openWechatUrl(url);
    }

    /**
     * Serialises the default request parameters as a JSON object string; returns "" on failure.
     */
    public String getCommonParamsJson() {
        try {
            JSONObject jsonObject = new JSONObject(BaseRequest.defaultParams());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the device JSON with platform fixed to 1 and values from SdkUtil and PackageUtils
     * under the shown keys; returns "" on JSONException.
     */
    public String getDeviceInfoJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", 1);
            jsonObject.put("mid", SdkUtil.getDeviceId());
            jsonObject.put("imei", PackageUtils.getImei());
            jsonObject.put("mac", SdkUtil.getMacAddress());
            jsonObject.put("model", PackageUtils.getModel());
            jsonObject.put("osvc", PackageUtils.getSdkInt());
            jsonObject.put("osvn", PackageUtils.getOsVersion());
            jsonObject.put("dm", PackageUtils.getResolution());
            jsonObject.put("vc", PackageUtils.getVersionCode());
            jsonObject.put("vn", PackageUtils.getAppVersion());
            jsonObject.put("chl", PackageUtils.getChannelId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void copyText(String text) {
        SdkUtil.copyToClipboard(text);
    }

    public void callPhone(String phone) {
        SdkUtil.dialPhone(phone);
    }

    /**
     * Reached from the bridge's finish; closes the activity with Activity.finish.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Posted to the main looper because the bridge calls it off the UI thread and WebView methods
     * must run on the main thread. Nothing happens at the first history entry.
     */
    public void goBackInWebView() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

    }

    public final boolean isRunInApp() {
        return SdkUtil.isFromApp();
    }

    public void openApp(String pkg) {
        SdkUtil.launchPackage(this, pkg);
    }

    /**
     * Returns the current user as Gson JSON, or "" when no one is logged in, when there is no
     * current user or when serialisation throws.
     */
    public String getUserInfoJson() {
        if (UserManager.isLoggedIn()) {
            try {
                UserInfo userInfo = UserManager.getCurrentUser();
                if (userInfo != null) {
                    return new Gson().toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Parsing and dispatch run on the main thread; malformed JSON only logs the exception.
     */
    public void jumpToNativePage(String jumpJson) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JumpNavigator.dispatchJump(JumpInfo.fromJson(jumpJson));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Maps the network type string to a code: "wifi" 1, "2G" 2, "3G" 3, "4G" 4. Anything else, or
     * an empty string, gives 0, so "5G" also returns 0.
     */
    public int getNetworkType() {
        String netType = NetworkUtils.getNetworkType();
        int type = 0;
        if (!TextUtils.isEmpty(netType)) {
            if ("wifi".equals(netType)) {
                type = 1;
            } else if ("2G".equals(netType)) {
                type = 2;
            } else if ("3G".equals(netType)) {
                type = 3;
            } else if ("4G".equals(netType)) {
                type = 4;
            }
        }
        return type;
    }

    /**
     * Posted to the main looper, since the bridge calls this off the UI thread.
     */
    public void openUrl(String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppContextHolder.openUrl(url);
            }
        });

    }

    public void showCenterToast(String msg) {
        showToast(msg);
    }

    /**
     * 1 selects sensor landscape and 2 follows the sensor; any other value, including 0, locks
     * portrait.
     */
    public void setScreenOrientation(int orien) {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (orien == 1) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (orien == 2) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
        this.setRequestedOrientation(orientation);
    }

    /**
     * The field is set at once on the bridge thread so a later onReceivedTitle keeps it; the view
     * update is posted to the UI thread.
     */
    public void applyTitle(String title) {
        GameWebSideActivity.this.title = title;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitleText(GameWebSideActivity.this.title);
            }
        });
    }

    /**
     * navHidden is set at once so showProgress checks see it; the view change goes through message
     * 4 on the main thread.
     */
    public void setNavVisible(int flag) {
        navHidden = flag == 0;
        Message message = new Message();
        message.what = 4;
        message.arg1 = flag;
        messageHandler.sendMessage(message);
    }

    /**
     * Parses the dialog JSON and returns silently if it yields null. When jump info is present,
     * its openBox is set to 1 before the dialog is shown.
     */
    public final void showOpenAppDialog(String params) {
        OpenAppBoxDialogInfo dialogInfo = OpenAppBoxDialogInfo.fromJson(params);
        if (dialogInfo == null) {
            return;
        }
        JumpInfo jumpInfo = dialogInfo.getJumpInfo();
        if (jumpInfo != null) {
            jumpInfo.setOpenBox(1);
        }
        dialogInfo.setJumpInfo(jumpInfo);
        // The button callbacks call back into the page by loading javascript: URLs through message
        // 3, which runs the page's clickDialogOpenBox or clickDialogDownload on the main thread.
        BoxJumper.showOpenDialog(dialogInfo, new BoxJumper.JumpCallback() {
            @Override
            public void onLaunch() {
                try {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = "javascript:clickDialogOpenBox()";
                    messageHandler.sendMessage(message);
                    Logger.d("IDownloadDialogClickListener", "onClickOpenBox 点击启动按钮");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownload() {
                try {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = "javascript:clickDialogDownload()";
                    messageHandler.sendMessage(message);
                    Logger.d("IDownloadDialogClickListener", "onClickDownload 点击下载按钮");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


}
