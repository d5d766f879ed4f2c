/*
 * Hosts an H5 page in a WebView for the home game tab and connects it to native download, install,
 * share, login and device features. Page scripts call JsBridge methods, which run on a WebView
 * background thread and either answer directly or forward to the fragment's helper methods,
 * posting UI work to the main looper. Native events reported by AppInstallPresenter (download
 * progress, errors, installs, removals, login) become javascript: URLs sent as message 3 to
 * WebUiHandler, which loads them into the WebView on the main thread. Page loads go through
 * loadUrl or loadOverrideUrl, which may append common query parameters and show progress through
 * message 1; WebViewImpl then reports success or failure through messages 0 and 2. initView must
 * run before any load, because it creates uiHandler and the loading helper.
 */
package com.brivivia.android.ui2.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.user.UserManager;
import app.config.ApiConfig;
import context.AppContext;
import app.util2.BitmapUtils;
import app.util2.JsonUtils;
import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.ShareHelper;
import app.share.model.IndexedLabel;
import app.page.BaseReceiverPresenter;
import app.presenter2.AppInstallPresenter;
import app.dialog2.BaseRequest;
import app.agreement.ShareDialog;
import app.lifecycle.DownloadTracker;
import app.sdk.InstallManager;
import app.sdk.LoadingHelper;
import app.sdk.TextZoomHelper;

import app.download.DownloadHelper;
import util.FileUtils;
import util.ImageSaver;
import app.util.NetworkUtils;
import util.ToastUtil;

import com.brivivia.android.databinding.AppFragmentHomeGameWebBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui2.home.widget.ObservableWebView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.google.gson.Gson;

import app.task.DownloadTaskManager;

import app.share.PlatformShareHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.page.PageTracker;
import log.Logger;

/**
 * 首页游戏标签 H5 容器 Fragment。
 *
 * <ul>
 * <li>负责 H5 页面的加载、下载管理、安装调度、JS 通信和第三方分享调用</li>
 * <li>通过 JavascriptInterface 向 H5 暴露 30+ 个原生接口（下载、安装、分享、登录、设备信息等）</li>
 * <li>监听下载状态变更，实时推送进度/状态回调 H5</li>
 * </ul>
 */
public class HomeGameWebFragment extends BaseMvpFragment implements AppInstallPresenter.AppInstallView, ShareDialog.ShareOptionListener {

    // ========== 成员变量 ==========

    public AppFragmentHomeGameWebBinding binding;

    /**
     * 记录当前滚动的位置
     */
    public int scrollY = 0;

    /**
     * Argument key for the page address; readArguments copies it into url, and onViewCreated then
     * loads that value.
     */
    public static final String WEB_URL = "web_url";
    /**
     * Argument key for whether common parameters go on the URL; readArguments defaults it to true
     * when the key is absent, and false turns appending off in needAppendParams for every later
     * load.
     */
    public static final String NEED_APPEND_COMMON_PARAMS = "need_append_common_params";

    /**
     * web 链接
     */
    public String url = "";   //默认显示的页面

    /**
     * 页面标题
     */
    public String title = "";

    /**
     * 记录页面标题
     */
    public String pageTitle = "";

    /**
     * 是否隐藏标题
     */
    public boolean titleHidden;

    /**
     * 当前Fragment是否对用户可见
     */
    public boolean visibleToUser = false;

    /**
     * 是否第一次显示
     */
    public boolean firstShow = true;

    /**
     * 是否给URL追加公共参数
     */
    public boolean appendCommonParams = true;

    /**
     * 需要重新加载
     */
    public boolean needRefresh = false;

    /**
     * Set first in onDestroy; WebUiHandler checks it so messages still queued after destruction do
     * not touch the destroyed WebView or binding.
     */
    public boolean destroyed;

    /**
     * Cleared together with needRefresh each time the fragment becomes visible in
     * setUserVisibleHint.
     */
    public boolean pendingCallback = false;

    /**
     * 主要处理界面的更新
     */
    public Handler uiHandler;

    /**
     * 加载异常标记
     */
    public boolean loadFailed;

    /**
     * Created at the end of initView around the swipe layout; it swaps between loading, content
     * and error states, and each use below checks it for null first.
     */
    public LoadingHelper loadingView;

    // ========== JS 桥调用的原生方法 ==========

    /**
     * 回退 Web 页面
     */
    private void goBackWebView() {
        // Steps back only when the WebView has history; on the first page of the session the call
        // does nothing.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
    }

    /**
     * 重新加载当前页面
     */
    private void retryLoad(View view) {
        // Reloads the stored base url; loadUrl appends the common parameters to a fresh copy, so
        // retrying never stacks them twice.
        loadUrl(url);
        // retryLoad is the retry action handed to loadingView.showError, so this puts the loading
        // state back in place of the error view while the page reloads.
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    /**
     * The game name, not the title parameter, ends up under the "title" key because it is written
     * after initArguments, so readArguments copies gameName into title and pageTitle. Appending
     * common parameters is always requested by this factory.
     */
    public static HomeGameWebFragment newInstance(String url, String title, String packageName, String gameName) {
        HomeGameWebFragment fragment = new HomeGameWebFragment();

        Bundle args = fragment.initArguments(title, packageName);
        args.putString(WEB_URL, url);
        args.putString("title", gameName);
        args.putBoolean(HomeGameWebFragment.NEED_APPEND_COMMON_PARAMS, true);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        Logger.debug("HomeGameWebFragment", "bundle=" + args);
        if (args == null) {
            return;
        }

        // May be null when the key is absent; loadUrl skips empty or null addresses, so the
        // fragment then loads nothing.
        url = args.getString(WEB_URL);
        appendCommonParams = args.getBoolean(NEED_APPEND_COMMON_PARAMS, true);

        // Overrides title only when the key exists; otherwise title stays empty, which lets
        // onReceivedTitle fill it from the page later.
        if (args.containsKey("title")) {
            title = args.getString("title");
            pageTitle = title;
        }
        Logger.debug("HomeGameWebFragment", "mUrl is " + url);
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // The presenter receives this fragment as its AppInstallView and reports back through
        // onUserInfoLoaded, onAppInstalled, onAppRemoved and the onDownload callbacks below.
        return new AppInstallPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeGameWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before loadUrl: it creates uiHandler, which loadUrl uses to show
        // progress, and the loading helper used by page callbacks.
        initView();
        loadUrl(url);
    }

    public final void initView() {
        initWebView();

        //初始化监听类
        binding.webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Stores only the new vertical offset t; the horizontal and old values are
                // ignored.
                scrollY = t;
            }
        });

        // Created here on the main thread, so the handler is bound to the main looper; bridge
        // threads and presenter callbacks reach the WebView through it.
        uiHandler = new WebUiHandler(this);
        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_purple);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        // Offsets and the trigger distance are in pixels; a pull of 100 pixels fires onRefresh,
        // which reloads the base url with freshly appended common parameters.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by this pull is stopped later by onPageLoaded or
                // onPageLoadFailed through the handler.
                loadUrl(url);
            }
        });


        loadingView = new LoadingHelper(binding.swipeRefreshLayout);
    }

    public final void initWebView() {
        // Every public @JavascriptInterface method of JsBridge becomes callable from page scripts;
        // those calls arrive on a WebView background thread, not the main thread.
        binding.webView.addJavascriptInterface(new JsBridge(), "");
        binding.webView.setWebChromeClient(new WebChromeImpl());
        binding.webView.setWebViewClient(new WebViewImpl());

        binding.webView.setHorizontalScrollBarEnabled(false);

        // Remote WebView debugging is turned on only when the app is built with the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((binding.webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // 允许第三方 Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        WebSettings settings = binding.webView.getSettings();
        // Fixed at 100 percent so the system font size does not rescale the page;
        // JsBridge.setTextZoom can change it later through TextZoomHelper.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true); // 支持 viewport
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Appends the app name and channel id after the default user agent, so server and page
        // code see which app and channel loaded them.
        settings.setUserAgentString(settings.getUserAgentString() + "" + PackageUtils.getAppName() + "/" + PackageUtils.getChannelId());

        //允许使用数据库
        try {
            settings.setDatabaseEnabled(true);
            // If getContext() is null or getDir fails, the exception is caught and the rest of the
            // WebView setup still runs.
            settings.setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        //图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Chosen once at setup: offline, cached copies are used even when stale; the mode is not
        // updated when connectivity changes later.
        if (NetworkUtils.isConnected()) { //判断网络是否可用
            //正常加载缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // setSafeBrowsingEnabled exists from API 26; AbstractMethodError is caught as well, for
        // WebView implementations that do not provide the method.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            try {
                //安全浏览，关闭
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError error) {
                error.printStackTrace();
            }
        }

        Logger.debug("HomeGameWebFragment", "mode:" + binding.webView.getSettings().getCacheMode());
    }

    /**
     * 自定义WebChromeClient，处理 title、进度
     */
    public class WebChromeImpl extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug("HomeGameWebFragment", "newProgress:" + newProgress);
            // The bar receives the WebView's 0 to 100 progress directly; hiding it is left to the
            // handler messages.
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.debug("HomeGameWebFragment", "Title:" + title);
            // Adopts the page title only while the fragment has none, so a title from arguments or
            // setTitle wins; pageTitle additionally skips values starting with http, which look
            // like addresses rather than titles.
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(HomeGameWebFragment.this.title)) {
                HomeGameWebFragment.this.title = title;
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    pageTitle = title;
                }
            }
        }
    }

    /**
     * 自定义WebViewClient 类
     */
    public class WebViewImpl extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);  //加载完成
            
            if (loadingView != null) {
                // Shows page content as soon as loading finishes, even when the main frame failed;
                // the error view replaces it afterwards through message 2.
                loadingView.showContent();
            }
            
            Logger.debug("HomeGameWebFragment", "Loaded Url is " + view.getUrl());
            // The title read is posted to the main looper; pageTitle changes only for a non-empty,
            // non-address title, while the title field itself is left untouched here.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    //WebView的title
                    String webTitle = binding.webView.getTitle();
                    if (!TextUtils.isEmpty(webTitle) && !webTitle.startsWith("http")) {
                        Logger.debug("HomeGameWebFragment", "finishTitle:" + webTitle);
                        pageTitle = webTitle;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Success is reported 400 ms later through message 0; a main-frame error recorded by
            // onReceivedError, or an empty address, sends message 2 at once to show the error
            // view. loadFailed is reset only by loadUrl, not by loadOverrideUrl.
            if (!loadFailed && !TextUtils.isEmpty(url)) {
                uiHandler.sendEmptyMessageDelayed(0, 400);//延迟通知加载完成
            } else {
                uiHandler.sendEmptyMessage(2);//页面加载异常
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (error != null) {
                    Logger.debug("HomeGameWebFragment", "error " + error.getErrorCode() + "  " + error.getDescription() + "  isForMainFrame=" + request.isForMainFrame());
                }
            }
            // Only main-frame failures mark the load failed; errors from images, scripts or other
            // subresources are logged and otherwise ignored.
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }


        /**
         * For any non-empty address this returns true and either hands the address off or loads it
         * explicitly, so the WebView never navigates on its own; only an empty address returns
         * false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("HomeGameWebFragment", "shouldOverrideUrlLoading url is " + url);

            if (!TextUtils.isEmpty(url)) {
                // https、http 之外的交给外部 app 处理
                if (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https")) {
                    if (url.startsWith("weixin:")) {
                        try {
                            //跳到微信
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            showToast("");
                        }
                        return true;
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            showToast("");
                        }
                        return true;
                    }
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // tenpay 支付链接需携带 Referer
                    if (url.contains("tenpay")) {//支付
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://pay.ipaynow.cn");
                        view.loadUrl(url, extraHeaders);
                    } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(HomeGameWebFragment.this.url).getHost())
                            || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ApiConfig.getApiUrl()).getHost())) {
                        loadOverrideUrl(url);
                    } else {
                        // 其他站点的链接交给浏览器，不在带JS接口的页面里打开
                        openBrowser3(url);
                    }
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Js交互接口，供给H5调用
     */
    public class JsBridge {
        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void callPhone(String mobile) {
            Logger.debug("HomeGameWebFragment", "callPhone");
            callPhone2(mobile);
        }

        /**
         * 复制文字
         */
        @JavascriptInterface
        public void copyText(String text) {
            Logger.debug("HomeGameWebFragment", "copyText");
            copyText2(text);
        }

        /**
         * 删除已下载
         */
        @JavascriptInterface
        public void deleteDownload(String fileHash) {
            Logger.debug("HomeGameWebFragment", "deleteDownload");
            deleteDownload2(fileHash);
        }

        @JavascriptInterface
        public void enableRefresh(int scrollState) {
            // Runs on the UI thread because the bridge thread must not touch views. A value of 1
            // enables pull-to-refresh; 0 disables it and lets the child scroll up; any other value
            // disables both. A null activity throws inside the try and the call is dropped.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("HomeGameWebFragment", "enableRefresh ,父类是否可刷新=" + (scrollState == 1) + ",设置子类可以滑动=" + (scrollState == 0));
                        binding.swipeRefreshLayout.setEnabled(scrollState == 1);
                        binding.swipeRefreshLayout.setCanChildScrollUp(scrollState == 0);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void finish() {
            Logger.debug("HomeGameWebFragment", "finish");
            finishPage();
        }

        /**
         * 获取APP包名
         */
        @JavascriptInterface
        public String getAppPkgName() {
            Logger.debug("HomeGameWebFragment", "getAppPkgName");
            return getPackageName2();
        }

        /**
         * 获取多个应用的安装状态
         */
        @JavascriptInterface
        public void getAppState(String jsonAppList) {
            Logger.debug("HomeGameWebFragment", "initAppState");
            getAppStates(jsonAppList);
        }

        /**
         * 获取APP公共请求参数
         */
        @JavascriptInterface
        public String getCommonParam() {
            Logger.debug("HomeGameWebFragment", "getCommonParam");
            return getCommonParam2();
        }

        /**
         * 获取设备信息
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.debug("HomeGameWebFragment", "getDeviceInfo");
            return getDeviceInfo2();
        }

        /**
         * 获取当前网络类型
         */
        @JavascriptInterface
        public int getNetType() {
            Logger.debug("HomeGameWebFragment", "getNetType");
            return getNetType2();
        }

        /**
         * 获取当前页面统计名称
         */
        @JavascriptInterface
        public String getPageNamePath() {
            String pageNamePath = HomeGameWebFragment.this.getSourceInfo();
            Logger.debug("HomeGameWebFragment", "getPageNamePath " + pageNamePath);
            return pageNamePath;
        }

        /**
         * 获取当前页面上路径
         */
        @JavascriptInterface
        public String getPageSource() {
            String pageSourceName = HomeGameWebFragment.this.getPageSource();
            Logger.debug("HomeGameWebFragment", "getPageSource " + pageSourceName);
            return pageSourceName;
        }

        /**
         * 获取当前页面上路径的最后一级
         */
        @JavascriptInterface
        public String getPageSourceLastName() {
            String lastName = PageTracker.lastSegment(HomeGameWebFragment.this.getPageSource());
            Logger.debug("HomeGameWebFragment", "getPageSourceLastName " + lastName);
            return lastName;
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public String getUserInfo() {
            Logger.debug("HomeGameWebFragment", "getUserInfo");
            return getUserInfo2();
        }

        /**
         * 返回上一个页面
         */
        @JavascriptInterface
        public void goBack() {
            Logger.debug("HomeGameWebFragment", "goBack");
            goBack2();
        }

        /**
         * 判断APP是否支持分享
         */
        @JavascriptInterface
        public boolean hasShareConfig() {
            Logger.debug("HomeGameWebFragment", "hasShareConfig");
            return hasShareConfig2();
        }

        /**
         * 安装应用
         */
        @JavascriptInterface
        public int installApp(String fileHash) {
            Logger.debug("HomeGameWebFragment", "installApp");
            return installApp2(fileHash);
        }

        /**
         * 唤起APP登录
         */
        @JavascriptInterface
        public void invokeLogin() {
            Logger.debug("HomeGameWebFragment", "invokeLogin");
            // Login starts only while the fragment is visible to the user; from a hidden tab the
            // call does nothing and no login callback follows.
            if (visibleToUser) {
                invokeLogin2();
            }
        }

        /**
         * 判断是当前是否在APP运行
         */
        @JavascriptInterface
        public boolean isRunInApp() {
            Logger.debug("HomeGameWebFragment", "isRunInApp");
            return checkRunInApp();
        }

        /**
         * 加Q群
         */
        @JavascriptInterface
        public void joinQQGroup(String groupNum, String groupKey) {
            Logger.debug("HomeGameWebFragment", "joinQQGroup");
            joinQQGroup2(groupNum, groupKey);
        }

        /**
         * 跳转APP内的详情页
         */
        @JavascriptInterface
        public void jumpToNativePage(String jumpInfoJson) {
            Logger.debug("HomeGameWebFragment", "jumpToNativePage");
            jumpToNativePage2(jumpInfoJson);
        }

        /**
         * 打开应用
         */
        @JavascriptInterface
        public void openApp(String packageName) {
            Logger.debug("HomeGameWebFragment", "openApp");
            openApp2(packageName);
        }

        /**
         * 唤起外部浏览器
         */
        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.debug("HomeGameWebFragment", "openBrowser");
            openBrowser3(url);
        }

        /**
         * 打开QQ聊天窗口
         */
        @JavascriptInterface
        public void openQQChat(String qq) {
            Logger.debug("HomeGameWebFragment", "openQQChat");
            openQQChat2(qq);
        }

        /**
         * 打开h5页面
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Logger.debug("HomeGameWebFragment", "openUrl");
            openUrl2(url);
        }

        /**
         * 保存图片
         */
        @JavascriptInterface
        public void saveImage(String imgBase64) {
            Logger.debug("HomeGameWebFragment", "saveImage " + imgBase64);
            saveImage2(imgBase64);
        }

        /**
         * 设置屏幕的方向
         */
        @JavascriptInterface
        public void setScreenMode(int screenMode) {
            Logger.debug("HomeGameWebFragment", "setScreenMode");
            setScreenMode2(screenMode);
        }

        /**
         * 设置分享数据
         */
        @JavascriptInterface
        public void setShareData(String shareInfoJson) {
            Logger.debug("HomeGameWebFragment", "setShareData");
            setShareData3(shareInfoJson);
        }

        /**
         * 设置 WebView 字体缩放
         */
        @JavascriptInterface
        public void setTextZoom(int textZoom) {
            Logger.debug("HomeGameWebFragment", "setTextZoom " + textZoom);
            TextZoomHelper.setTextZoom(binding.webView, textZoom);
        }

        /**
         * 设置当前页面标题
         */
        @JavascriptInterface
        public void setTitle(String title) {
            Logger.debug("HomeGameWebFragment", "setTitle");
            setTitleFromJs(title);
        }

        /**
         * 自定义分享
         */
        @JavascriptInterface
        public void share(String shareInfoJson) {
            Logger.debug("HomeGameWebFragment", "share");
            share2(shareInfoJson);
        }

        /**
         * 调用三方分享，分享图片
         */
        @JavascriptInterface
        public void shareImage(String shareDataJson) {
            Logger.debug("HomeGameWebFragment", "shareImage " + shareDataJson);
            shareImage2(shareDataJson);
        }

        /**
         * 调用三方单个分享
         */
        @JavascriptInterface
        public void shareSingle(String shareDataJson) {
            Logger.debug("HomeGameWebFragment", "shareSingle " + shareDataJson);
            // Unlike share, this hands the raw JSON straight to ShareHelper without showing the
            // share dialog.
            ShareHelper.shareOnMainThread(shareDataJson);
        }

        /**
         * 设置标题显示隐藏， 0-隐藏，1-显示
         */
        @JavascriptInterface
        public void showTitle(int isShow) {
            Logger.debug("HomeGameWebFragment", "setIsNav");
            setShowTitle(isShow);
        }

        /**
         * 显示提示
         */
        @JavascriptInterface
        public void showToast(String msg) {
            Logger.debug("HomeGameWebFragment", "showToast");
            showToast2(msg);
        }

        /**
         * 开始下载
         */
        @JavascriptInterface
        public int startDownload(String downloadInfoJson) {
            Logger.debug("HomeGameWebFragment", "startDownload");
            // Returns 1 when the JSON parsed and the download was queued or reported as failed, 0
            // when parsing failed.
            return startDownload2(downloadInfoJson);
        }

        /**
         * 停止下载
         */
        @JavascriptInterface
        public void stopDownload(String fileHash) {
            Logger.debug("HomeGameWebFragment", "stopDownload");
            stopDownload2(fileHash);
        }

    }

    /**
     * 加载URl
     *
     * @param url
     */
    public final void loadUrl(String url) {
        Logger.debug("HomeGameWebFragment", "loadUrl ======  url=" + url);
        //URL非空
        if (!TextUtils.isEmpty(url)) {
            // Resets the failure flag and stores the address without parameters in url, so
            // retries, refreshes and host checks start from it; only the local copy gets the query
            // appended.
            loadFailed = false;
            this.url = url;

            if (needAppendParams()) {
                // 追加公共参数
                boolean init = !this.url.contains("?");
                url = this.url + BaseRequest.buildQuery(init, BaseRequest.defaultParams());
            }

            //先显示进度，再加载url
            uiHandler.sendEmptyMessage(1);
            binding.webView.loadUrl(url);
        }
    }

    /**
     * 加载拦截到的URL
     *
     * @param fromUrl
     */
    public final void loadOverrideUrl(String fromUrl) {
        // Unlike loadUrl, leaves url and loadFailed unchanged, so retries still reload the page
        // first loaded through loadUrl; whether to append is also decided from url, not from
        // fromUrl.
        Logger.debug("HomeGameWebFragment", "loadOverrideLoading ======  url=" + fromUrl);
        //URL非空
        if (!TextUtils.isEmpty(fromUrl)) {
            if (needAppendParams()) {
                // 追加公共参数
                boolean init = !fromUrl.contains("?");
                fromUrl = fromUrl + BaseRequest.buildQuery(init, BaseRequest.defaultParams());
            }
            //先显示进度，再加载url
            uiHandler.sendEmptyMessage(1);
            binding.webView.loadUrl(fromUrl);
        }
    }

    /**
     * 判断URL是否需要追加参数
     *
     * @return
     */
    public final boolean needAppendParams() {
        //明确指定不追加
        if (!appendCommonParams) {
            // An explicit false from the arguments turns appending off before any host test.
            return false;
        }
        if (url.toLowerCase().contains("")) {
            return true;
        }
        //匹配的域名追加
        if (url.toLowerCase().contains("")) {
            return true;
        } else if (url.toLowerCase().contains("api2.service.example".toLowerCase())) {
            return true;
        } else if (url.toLowerCase().contains("api.partner.example".toLowerCase())) {
            return true;
        } else if (url.toLowerCase().contains("".toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 自定义的Handler，主要处理界面更新
     */
    public static class WebUiHandler extends Handler {
        /**
         * Weak reference, so queued or delayed messages such as the 400 ms load notice do not keep
         * a finished fragment in memory.
         */
        public WeakReference<HomeGameWebFragment> weakReference;

        public WebUiHandler(HomeGameWebFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeGameWebFragment fragment = weakReference.get();
            // Messages are dropped once the fragment is collected or destroyed. Codes: 0 load
            // done, 1 show progress, 2 load failed, 3 load the javascript: URL held in obj, 4 hide
            // progress when arg1 is 0.
            if (fragment != null && !fragment.destroyed) {
                if (msg.what == 4) {
                    //设置是否显示标题。0-隐藏， 1-显示
                    int isShow = msg.arg1;
                    // Only the hide case acts; an arg1 of 1 leaves the bar as it is, and
                    // showProgress consults titleHidden on later loads.
                    if (isShow == 0) {
                        fragment.binding.progressBar.setVisibility(View.GONE);
                    }
                } else if (msg.what == 0) { //加载完成
                    fragment.onPageLoaded();
                } else if (msg.what == 1) { //显示进度
                    fragment.showProgress();
                } else if (msg.what == 2) { //页面加载失败
                    fragment.onPageLoadFailed();
                } else if (msg.what == 3) { //执行JS回调
                    // Runs the callback script on the main thread, which WebView calls require;
                    // every native-to-page callback in this class arrives this way.
                    fragment.binding.webView.loadUrl((String) msg.obj);
                }
            }
        }
    }

    /**
     * 用于js消息回调
     */
    public void sendAppStateToJs(String appStateJson) {
        Logger.debug("HomeGameWebFragment", "getAppStateCallBack. jsonAppList=" + appStateJson);
        Message msg = new Message();
        msg.what = 3;
        // The JSON is placed between single quotes inside the script, so the page's
        // getAppStateCallBack receives it as one string argument.
        msg.obj = "javascript:getAppStateCallBack('" + appStateJson + "')";
        uiHandler.sendMessage(msg);
    }

    public void share2(String jsonShareInfo) {
        // Returns without showing the dialog while MockActivity.isRunning is set.
        if (MockActivity.isRunning) {
            return;
        }

        if (!TextUtils.isEmpty(jsonShareInfo)) {
            try {
                // Parsing and the dialog run on the UI thread; the fragment is the listener, so
                // the chosen option arrives in onOptionSelected. A null activity throws inside the
                // try and nothing is shown.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareInfo shareInfo = ShareInfo.parse(jsonShareInfo);
                        ShareDialog.showShareDialog(getActivity(), shareInfo, HomeGameWebFragment.this);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOptionSelected(int shareId, IndexedLabel label, ShareInfo shareInfo) {
        // With no label nothing was chosen, and no callback is sent to the page.
        if (label == null) {
            return;
        }
        // The incoming shareId is replaced by the label position, which the page's clickShare
        // receives together with the share info serialized as JSON.
        shareId = label.getPosition();
        try {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = "javascript:clickShare('" + shareId + "','" + JsonUtils.toJson(shareInfo) + "')";
            uiHandler.sendMessage(msg);
            Logger.debug("HomeGameWebFragment", "onShareOptionSelected shareId = " + shareId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 未登录时跳转登录
     */
    public static void jumpToLoginIfNeeded() {
        // Opens login only when no user is logged in; a logged-in user gets no navigation here.
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
        }
    }

    /**
     * 是否在APP内运行
     */
    public final boolean checkRunInApp() {
        return SdkUtil.isFromApp();
    }

    /**
     * 跳转到APP内的原生页面
     */
    private void openNativePage(String jumpInfoJson) {
        try {
            // A JSON that yields a null JumpInfo is ignored; parse exceptions are caught, so bad
            // input produces no jump.
            JumpInfo jumpInfo = JumpInfo.fromJson(jumpInfoJson);
            if (jumpInfo != null) {
                // Types 95 and 97 carry the page title as local source, or an empty source when no
                // title is known; every other type carries getSourceInfo().
                if (jumpInfo.getType() == 95 || jumpInfo.getType() == 97) {
                    if (!TextUtils.isEmpty(pageTitle)) {
                        jumpInfo.setLocalSource(pageTitle);
                    } else {
                        jumpInfo.setLocalSource("");
                    }
                } else {
                    jumpInfo.setLocalSource(getSourceInfo());
                }

                JumpNavigator.dispatchJump(jumpInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在APP内打开链接
     *
     * @param url
     */
    private void openPageFromUrl(String url) {
        // Opens the address as a new in-app web page with the current source info, rather than in
        // this WebView.
        JumpNavigator.openWebPage(url, "", getSourceInfo());
    }

    /**
     * 保存图片
     */
    public final void saveImage2(String imgBase64) {
        try {
            if (TextUtils.isEmpty(imgBase64)) {
                return;
            }
            //解码图片
            Bitmap bitmap = BitmapUtils.decodeBitmap(imgBase64);
            if (bitmap != null) {
                String fileName = "box_" + System.currentTimeMillis() + ".jpg";
                //保存图片
                String savedPath = ImageSaver.saveToGallery(getContext(), bitmap, fileName);
                if (TextUtils.isEmpty(savedPath)) {
                    ToastUtil.show("保存失败，请自行截图或者拍照保存");
                } else {
                    ToastUtil.show("保存成功，请到相册查看");
                }
            } else {
                ToastUtil.show("保存失败，请自行截图或者拍照保存");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("保存失败，请自行截图或者拍照保存");
        }
    }

    /**
     * 调用三方分享，分享图片
     */
    public final void shareImage2(String shareDataJson) {
        try {
            // Dispatches on the platform string from the JSON; a name matching none of the
            // branches shares nothing, and a null platform throws inside the try, which the catch
            // absorbs.
            ShareInfo shareInfo = ShareInfo.parse(shareDataJson);
            String platform = shareInfo.getApp();
            String shareTitle = shareInfo.getTitle();
            String shareContent = shareInfo.getIntro();
            String imageUrl = shareInfo.getImg();
            String targetUrl = shareInfo.getUrl();
            if (platform.hashCode() == 3809 && platform.equals("")) {
                PlatformShareHelper.shareToWechat(shareTitle, shareContent, imageUrl, targetUrl, null);
            } else if (platform.equals("wxTimeline")) {
                PlatformShareHelper.shareToWechatTimeline(shareTitle, shareContent, imageUrl, targetUrl, null);
            } else if (platform.equals("qq")) {
                PlatformShareHelper.shareToQq(shareTitle, shareContent, imageUrl, targetUrl, null);
            } else if (platform.equals("qqTimeline")) {
                PlatformShareHelper.shareToQqTimeline(shareTitle, shareContent, imageUrl, targetUrl, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题
     */
    public void setTitleFromJs(String newTitle) {
        // Sets both fields at once; a non-empty value stops onReceivedTitle from replacing the
        // title, and native jumps of types 95 and 97 use it as source.
        title = newTitle;
        pageTitle = title;
    }

    /**
     * 设置是否显示标题
     */
    public void setShowTitle(int isShow) {
        // titleHidden is kept for showProgress; the message lets the handler hide the progress bar
        // on the main thread when isShow is 0.
        titleHidden = (isShow == 0);
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = isShow;
        uiHandler.sendMessage(msg);
    }

    /**
     * 获取APP包名
     */
    public final String getPackageName2() {
        try {
            // Any exception while reading the package name is logged and an empty string is
            // returned to the page instead.
            return AppContext.getContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * js 调用页面关闭
     */
    public void finishPage() {
    }

    /**
     * js调用开始下载
     */
    public int startDownload2(String downloadInfoJson) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(downloadInfoJson);
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(jsonObject.optString("appId"));
            appInfo.setAppName(jsonObject.optString("appName"));
            appInfo.setPackageName(jsonObject.optString("packageName"));
            appInfo.setFileHash(jsonObject.optString("fileHash"));
            appInfo.setDownloadUrl(jsonObject.optString("downloadUrl"));
            // fileSize is required: getLong throws when it is missing or not numeric, and the
            // method returns 0; other fields fall back to empty strings or 0.
            appInfo.setSize(jsonObject.getLong("fileSize"));
            appInfo.setVersionName(jsonObject.optString("versionName"));
            appInfo.setVersionCode(jsonObject.optInt("versionCode"));
            appInfo.setIcon(jsonObject.optString("iconUrl"));
            appInfo.setOriginDownloadUrl(jsonObject.optString(""));

            // Without a connection nothing is queued; the page is told through
            // downloadErrorCallBack instead, and the method still returns 1.
            if (NetworkUtils.isConnected()) {
                DownloadHelper.enqueueDownload(appInfo);
                DownloadTracker.reportDownloadStartWithSource(appInfo,
                        "", getPageName(), getPageSource());
            } else {
                onDownloadError(appInfo.getFileHash());
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** JS 直接安装指定 fileHash 的 apk */
    public int installApp2(String fileHash) {
        Logger.debug("HomeGameWebFragment", "_installApp" + fileHash);
        // Return codes: 1 when the apk file is gone (its download record is removed), 2 when the
        // file is not a readable package (file and record removed), 0 when installation was handed
        // to InstallManager.
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
        AppInfo appInfo = DownloadHelper.toAppInfo(downloadFile);
        String filePath = DownloadHelper.apkFilePath(appInfo);
        // 下载包不存在 → 删除下载记录，返回 1
        if (!FileUtils.exists(filePath)) {
            DownloadHelper.deleteDownloadTask(fileHash);
            return 1;
        }
        PackageInfo packageInfo = AppUtils.getApkPackageInfo(getContext(), filePath);
        // 安装包无效 → 删除下载包和下载记录，返回 2
        if (packageInfo == null) {
            FileUtils.delete(filePath);
            DownloadHelper.deleteDownloadTask(fileHash);
            return 2;
        }
        InstallManager.getInstance().install(filePath);
        return 0;
    }

    /**
     * js调用停止下载
     */
    public void stopDownload2(String fileHash) {
        DownloadHelper.toggleDownload(fileHash);
    }

    /**
     * js调用删除下载
     */
    public void deleteDownload2(String fileHash) {
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
        // Unknown hashes are ignored without any callback to the page.
        if (downloadFile != null) {
            DownloadHelper.onDownloadRemoved(downloadFile, true);
        }
    }

    /**
     * 显示加载
     */
    public void showProgress() {
        // Stays hidden while the page has asked to hide its title through showTitle(0).
        if (!titleHidden) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载完成
     */
    public final void onPageLoaded() {
        // Called 400 ms after onPageFinished through message 0; also stops the pull-to-refresh
        // spinner and turns image loading back on if it was off.
        binding.progressBar.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
        if (!binding.webView.getSettings().getLoadsImagesAutomatically()) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    public final void onPageLoadFailed() {
        binding.progressBar.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
        // Shares the cleanup of onPageLoaded but ends on the error view instead of leaving the
        // content shown.
        showErrorView();
    }

    public final void showErrorView() {
        if (loadingView == null) {
            return;
        }
        Logger.info("");
        // The retry action is retryLoad, which reloads url and shows the loading state.
        loadingView.showError(this::retryLoad);
    }

    /**
     * js调用直接打开APP
     */
    public void openApp2(String packageName) {
        Logger.debug("HomeGameWebFragment", "_openApp" + packageName);
        AppUtils.launchAppSimple(getContext(), packageName);
    }

    /**
     * js调用获取APP中的应用安装状态
     */
    public void getAppStates(String jsonAppList) {
        JSONArray array = null;
        try {
            // Input must be a JSON array of objects with appId, fileHash and packageName; an empty
            // array sends no callback, and any parse error aborts the whole batch.
            array = new JSONArray(jsonAppList);
            if (array.length() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String appId = jsonObject.optString("appId");
                    String fileHash = jsonObject.optString("fileHash");
                    String packageName = jsonObject.optString("packageName");
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppId(appId);
                    appInfo.setFileHash(fileHash);
                    appInfo.setPackageName(packageName);

                    int appState = getAppState2(appInfo);
                    String progress = "";
                    String speed = "";
                    // Progress is filled only for states 3 (downloading) and 5 (unfinished), speed
                    // only for 3; other states send empty strings.
                    if (appState == 3 || appState == 5) {
                        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
                        progress = String.valueOf(DownloadHelper.getProgressPercent(downloadFile));
                        if (appState == 3) {
                            speed = DownloadHelper.getSpeedText(downloadFile).replace("", "");
                        }
                    }
                    long downloadTime = 0;
                    long fileSize = 0;
                    long readSize = 0;
                    int versionCode = -1;
                    // For any known state the download record supplies sizes and version; with no
                    // record the values stay 0, 0 and -1.
                    if (appState != 0) {
                        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
                        if (downloadFile != null) {
                            // ext4 holds the version code as text; a non-numeric value throws
                            // NumberFormatException, which the outer catch turns into no callback
                            // for the whole list.
                            if (downloadFile.getExt4() != null) {
                                versionCode = Integer.parseInt(downloadFile.getExt4());
                            }
                            // Download time is reported only for states 1 (download complete) and
                            // 2 (installed); other states send 0.
                            if (appState == 1 || appState == 2) {
                                downloadTime = downloadFile.getStatis().getDownloadTime();
                            }
                            //文件总字节数和已下载字节数
                            fileSize = downloadFile.getFileSize();
                            readSize = downloadFile.getHaveReadVirtual();
                        }
                    }

                    long firstInstallTime = 0;
                    // For installed apps the installed package's versionCode replaces the value
                    // from ext4 and firstInstallTime is filled in; it stays 0 otherwise.
                    if (appState == 2) {
                        PackageInfo packageInfo = AppUtils.getInstalledPackageInfo(getContext(), packageName);
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                            versionCode = packageInfo.versionCode;
                        }
                    }

                    JSONObject itemObject = new JSONObject();
                    itemObject.put("appId", appId);
                    itemObject.put("fileHash", fileHash);
                    itemObject.put("packageName", packageName);
                    itemObject.put("state", appState);
                    itemObject.put("versionCode", versionCode);
                    itemObject.put("progress", progress);
                    itemObject.put("speed", speed);
                    itemObject.put("firstInstallTime", firstInstallTime);
                    itemObject.put("downloadTime", downloadTime);
                    itemObject.put("fileSize", fileSize);
                    itemObject.put("readSize", readSize);
                    jsonArray.put(itemObject);
                }
                // All items return to the page in one getAppStateCallBack call through the
                // handler.
                sendAppStateToJs(jsonArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserInfoLoaded(String json) {
        Logger.debug("HomeGameWebFragment", "invokeLoginCallBack");
        Message msg = new Message();
        msg.what = 3;
        // The json reaches the page's invokeLoginCallBack as a single-quoted string argument.
        msg.obj = "javascript:invokeLoginCallBack('" + json + "')";
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onAppInstalled(String packageName) {
        Logger.debug("HomeGameWebFragment", "installAppCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:installAppCallBack('" + packageName + "')";
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onAppRemoved(String packageName) {
        Logger.debug("HomeGameWebFragment", "uninstallAppCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:uninstallAppCallBack('" + packageName + "')";
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadError(String fileHash) {
        Logger.debug("HomeGameWebFragment", "downloadErrorCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:downloadErrorCallBack('" + fileHash + "')";
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadStateChanged(DownloadFile downloadFile) {
        if (downloadFile == null) {
            return;
        }
        AppInfo appInfo = new AppInfo();
        // Hash comes from the key, app id from ext1 and package name from ext3, which is all
        // getAppState2 needs to compute the state.
        appInfo.setFileHash(downloadFile.getKey());
        appInfo.setAppId(downloadFile.getExt1());
        appInfo.setPackageName(downloadFile.getExt3());
        String jsonStr = null;
        try {
            String fileHash = downloadFile.getKey();
            int appState = getAppState2(appInfo);//应用安装状态
            long fileSize = downloadFile.getFileSize();//文件总字节数
            long readSize = downloadFile.getHaveReadVirtual();//已下载字节数
            int statsSpeed = downloadFile.getStatis().getSpeed();//下载速度
            int progressPercent = DownloadHelper.getProgressPercent(downloadFile);//下载进度
            // Remaining bytes divided by speed times 1024, truncated; speed 0 gives -1. Example:
            // fileSize 10485760, readSize 5242880, speed 512 gives 5242880 / 524288 = 10.
            long leftTime = statsSpeed == 0 ? -1 : (long) ((fileSize - readSize) / (double) (statsSpeed * 1024));//剩余时间

            JSONObject jsonObject = new JSONObject();
            // fileId carries ext1, the same value used as appId for the state lookup above.
            jsonObject.put("fileId", downloadFile.getExt1());
            jsonObject.put("fileHash", fileHash);
            jsonObject.put("state", appState);
            jsonObject.put("fileSize", fileSize);
            jsonObject.put("readSize", readSize);
            // Progress, speed and leftTime are sent as strings, while sizes and state stay
            // numbers.
            jsonObject.put("progress", String.valueOf(progressPercent));
            jsonObject.put("speed", String.valueOf(statsSpeed));
            jsonObject.put("leftTime", String.valueOf(leftTime));
            jsonStr = jsonObject.toString();
            Logger.debug("HomeGameWebFragment", "progressChangeCallBack. jsonStr=" + jsonStr);
            Message msg = new Message();
            msg.what = 3;
            msg.obj = "javascript:progressChangeCallBack('" + jsonStr + "')";
            uiHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadRemoved(String fileHash) {
        Logger.debug("HomeGameWebFragment", "deleteDownloadCallBack. hash=" + fileHash);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:deleteDownloadCallBack('" + fileHash + "')";
        uiHandler.sendMessage(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // visibleToUser gates invokeLogin. Becoming visible clears needRefresh and pendingCallback
        // and ends firstShow; hiding only records the flag.
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            needRefresh = false;
            pendingCallback = false;
            if (!firstShow) {
                isAdded();
            }
            firstShow = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the WebView is torn down so messages still queued in WebUiHandler are ignored
        // instead of touching the destroyed view.
        destroyed = true;
        binding.webView.removeAllViews();
        binding.webView.stopLoading();
        binding.webView.destroy();
    }

    // ========== 下载 / 安装状态 ==========

    public final int getAppState2(AppInfo appInfo) {
        // State codes, checked in this priority: 3 downloading, 4 paused, 5 unfinished, 6
        // installing, 2 installed, 1 download complete, 0 none. Example: an installed app with an
        // active download reports 3, not 2. A null appInfo or empty fileHash gives 0.
        int appState = 0;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getFileHash())) {
            String fileHash = appInfo.getFileHash();
            String packageName = appInfo.getPackageName();

            boolean isInstalledApp = AppUtils.isPackageInstalled(packageName);
            boolean downloadComplete = DownloadHelper.isDownloadComplete(fileHash);
            boolean isDownloading = DownloadTaskManager.isDownloading(fileHash);
            boolean downloadUnfinished = DownloadHelper.isDownloadUnfinished(fileHash);
            // Paused status is queried only when the task is not downloading.
            boolean isPausing = isDownloading ? false : DownloadTaskManager.isPaused(fileHash);

            if (isDownloading) {//正在下载
                appState = 3;
            } else if (isPausing) {//暂停中
                appState = 4;
            } else if (downloadUnfinished) {
                appState = 5;
            } else if (InstallManager.getInstance().isInstalling(packageName)) {//安装中
                appState = 6;
            } else if (isInstalledApp) {//已安装
                appState = 2;
            } else if (downloadComplete) {//下载完成
                appState = 1;
            }
        }
        return appState;
    }

    // ========== JS 桥调用的原生方法 ==========

    public void callPhone2(String mobile) {
        try {
            if (!TextUtils.isEmpty(mobile)) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; failures to start it are caught.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("" + mobile)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyText2(String text) {
        SdkUtil.copyToClipboard(text);
    }

    public String getCommonParam2() {
        try {
            // The default request parameters are serialized as one JSON object; any failure
            // returns an empty string.
            JSONObject jsonObject = new JSONObject(BaseRequest.defaultParams());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDeviceInfo2() {
        try {
            JSONObject jsonObject = new JSONObject();
            // platform is always 1 here; the remaining fields come from SdkUtil, PackageUtils and
            // AppUtils, and a JSONException returns an empty string.
            jsonObject.put("platform", 1);
            jsonObject.put("mid", SdkUtil.getDeviceId());
            jsonObject.put("imei", PackageUtils.getImei());
            jsonObject.put("mac", SdkUtil.getMacAddress());
            jsonObject.put("model", PackageUtils.getModel());
            jsonObject.put("", AppUtils.getSdkVersion());
            jsonObject.put("", AppUtils.getOsVersion());
            jsonObject.put("", AppUtils.getScreenSizeText());
            jsonObject.put("", AppUtils.getVersionCode());
            jsonObject.put("", AppUtils.getVersionName());
            jsonObject.put("", PackageUtils.getChannelId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public int getNetType2() {
        String networkType = NetworkUtils.getNetworkType();
        // An empty network type maps to 0, as does a type that matches none of the branches; wifi
        // maps to 1.
        if (!TextUtils.isEmpty(networkType)) {
            if ("wifi".equals(networkType)) {
                return 1;
            } else if ("".equals(networkType)) {
                return 2;
            } else if ("".equals(networkType)) {
                return 3;
            } else if ("".equals(networkType)) {
                return 4;
            }
        }

        return 0;
    }

    public String getUserInfo2() {
        // A logged-out state, a null current user or a serialization error gives an empty string;
        // otherwise the whole UserInfo is returned as Gson JSON.
        if (UserManager.isLoggedIn()) {
            try {
                UserInfo userInfo = UserManager.getCurrentUser();
                if (userInfo != null) {
                    return new Gson().toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void goBack2() {
        // Posted to the main looper because the bridge thread must not call WebView methods
        // directly.
        new Handler(Looper.getMainLooper()).post(() -> goBackWebView());
    }

    public final boolean hasShareConfig2() {
        // 判断分享功能是否可用
        return AppEnvUtils.hasShareConfig();
    }

    public void joinQQGroup2(String qqGroupId, String qqKey) {
        SdkUtil.openQqGroup(qqGroupId, qqKey);
    }

    public void invokeLogin2() {
        // Posted to the main looper so navigation to login starts from the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> jumpToLoginIfNeeded());
    }

    public void jumpToNativePage2(String jumpInfoJson) {
        // Parsing and dispatch run later on the main looper, so the bridge call returns before the
        // jump happens.
        new Handler(Looper.getMainLooper()).post(() -> openNativePage(jumpInfoJson));
    }

    public void openBrowser3(String url) {
        AppUtils.openWechatUrl(url);
    }

    public void openQQChat2(String qq) {
        if (!TextUtils.isEmpty(qq) && qq.startsWith("http://")) {
            SdkUtil.openQqChat("", qq);
        } else {
            SdkUtil.openQqChat(qq, "");
        }
    }

    public void openUrl2(String url) {
        // Posted to the main looper before opening the new in-app page.
        new Handler(Looper.getMainLooper()).post(() -> openPageFromUrl(url));
    }

    public void setScreenMode2(int screenMode) {

    }

    public void setShareData3(String shareInfoJson) {

    }

    public void showToast2(String msg) {
        showToast(msg);
    }

}
