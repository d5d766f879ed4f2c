/*
 * Hosts a web page in a WebView and gives it a JavaScript bridge. Through the bridge the page
 * reads device, user and common request data, and triggers native jumps, sharing, image saving,
 * downloads and installs, orientation changes and navigation bar changes. Bridge methods are
 * called on the WebView's background thread, so UI work is posted to the main thread through
 * runOnUiThread, a main-looper Handler, or the WeakHandler, whose message codes show progress,
 * show the error page, restore images, toggle the navigation bar and run "javascript:" URLs.
 * Native events from the install presenter and the share dialog become JavaScript callback URLs
 * sent through that same handler. onCreate must read the intent extras before initView builds the
 * WebView, creates the handler and loads the first URL; mUrl, the titles and the load-error flag
 * are shared by the page clients and the bridge.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.page.BaseReceiverPresenter;
import context.AppContext;
import app.agreement.ShareDialog;
import app.download.DownloadHelper;
import app.helper.AppUtils;
import app.helper.ShareHelper;
import log.Logger;
import app.core.JumpNavigator;
import app.config.ApiConfig;
import app.core.AppEnvUtils;
import app.share.model.IndexedLabel;
import app.page.PageTracker;
import app.presenter2.AppInstallPresenter;
import app.dialog2.BaseRequest;
import app.sdk.InstallManager;
import app.sdk.LoadingHelper;
import app.sdk.TextZoomHelper;
import app.share.PlatformShareHelper;
import statistics.ActionStatistics;
import app.task.DownloadTaskManager;
import app.util2.BitmapUtils;
import app.util2.JsonUtils;
import app.lifecycle.DownloadTracker;
import app.user.UserManager;
import util.FileUtils;
import util.ImageSaver;
import app.util.NetworkUtils;
import util.ToastUtil;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view of the AppInstallPresenter built in createPresenter, which reports installs,
 * removals, download changes and user data back here. It is also the listener that ShareDialog
 * calls with the option the user picked.
 */
public class AppGameWebActivity extends BaseTitleActivity implements AppInstallPresenter.AppInstallView,
    ShareDialog.ShareOptionListener
{
    private static final String TAG = "AppGameWebActivity";

    /**
     * Views bound from R.layout.app_activity_game_web; initView uses mWebView right after
     * super.onCreate, so binding must have happened by then.
     */
    @BindView(R.id.view_webview)
    public WebView mWebView;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.view_line)
    public View mLine;

    /**
     * Title shown in the title bar. An empty value means nothing has set a title yet;
     * onReceivedTitle and onPageFinished may then fill it from the page, and reportStayDuration
     * only reports while it stays empty.
     */
    public String mTitle = "";
    /**
     * Title used as the local source for jump types 95 and 97 in handleNativeJump. Page-derived
     * values that start with "http" are never stored here.
     */
    public String mMaidianTitle = "";
    /**
     * Set when the intent carries a "title" key. It keeps onPageFinished from replacing mTitle
     * with the document title.
     */
    public boolean isGetTitleFromIntent = false;
    /**
     * True after the page called showTitle with 0; showProgress then leaves the progress bar
     * hidden.
     */
    public boolean isHideNav;

    /**
     * Plain URL last passed to loadWebUrl, without the appended common parameters.
     * shouldOverrideUrlLoading compares link hosts with it, reloadPage reloads it and the share
     * fallback uses it.
     */
    public String mUrl = "";

    /**
     * Set by onReceivedError for main-frame failures and cleared at the start of each loadWebUrl.
     * onPageFinished reads it to choose between restoring images and showing the error page.
     */
    public boolean isLoadError;
    /**
     * Message codes understood by WeakHandler: 0 restore images, 1 show progress, 2 show the error
     * page, 3 load a URL (used for JavaScript callbacks), 4 set navigation bar visibility.
     */
    private static final int HANDLER_WHAT_IMG_NORMAL = 0;
    private static final int HANDLER_WHAT_REFRESH = 3;
    private static final int HANDLER_NAV_VISIBLE = 4;
    /**
     * WeakHandler created in initView after the WebView is set up. Every sender (loadWebUrl, the
     * callbacks, setNavVisible, onResumeCallBack) needs it to exist, which holds once onCreate has
     * run initView.
     */
    public Handler mHandler;

    // 是否追加公共参数
    public boolean isAppendCommonParam = true;

    /**
     * -1 means no zoom came from the intent; onCreate applies the value only when it is greater
     * than zero.
     */
    public int mTextZoom = -1;

    /**
     * Switches the WebView area between loading, content and error views. It is created in
     * initView before the first load, so the first onPageFinished and showErrorPage find it set.
     */
    public LoadingHelper mErrorHelper;

    /**
     * Set in onDestroy so WeakHandler drops messages that are still queued, such as the 400 ms
     * delayed image restore, after the WebView has been destroyed and nulled.
     */
    public boolean isDestroyed;

    /**
     * Share content last parsed from setShareData. The share button's click handler builds a
     * fallback from mTitle and mUrl when this is null.
     */
    public ShareInfo mShareInfo;

    private static final int HANDLER_WHAT_LOAD_PAGE = 1;
    private static final int HANDLER_WHAT_SHOW_ERROR = 2;


    /**
     * 定义管理刷新的Handler对象
     */
    public static class WeakHandler extends Handler
    {
        /**
         * A weak reference, so queued or delayed messages do not keep a finished activity
         * reachable.
         */
        public WeakReference<AppGameWebActivity> mOuterClass;

        public WeakHandler(AppGameWebActivity outerClass)
        {
            mOuterClass = new WeakReference<>(outerClass);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            AppGameWebActivity outer = mOuterClass.get();
            // Drops the message when the activity has been collected or destroyed; otherwise later
            // cases would use mWebView, which onDestroy sets to null.
            if (outer == null || outer.isDestroyed)
            {
                return;
            }

            switch (msg.what)
            {
                case HANDLER_WHAT_IMG_NORMAL:
                {
                    // 恢复图片加载
                    outer.restoreImageLoading();
                    break;
                }
                case HANDLER_WHAT_LOAD_PAGE: // 显示加载进度
                {
                    outer.showProgress();
                    break;
                }
                case HANDLER_WHAT_SHOW_ERROR: // 显示加载错误页面
                {
                    outer.showLoadError();
                    break;
                }
                case HANDLER_WHAT_REFRESH: // 执行JS调用
                {
                    // Passing a "javascript:" URL to loadUrl runs that script in the current page.
                    // Every native-to-page callback in this class takes this path, so the script
                    // always runs on the thread that owns the handler.
                    String url = (String) msg.obj;
                    outer.mWebView.loadUrl(url);
                    break;
                }
                case HANDLER_NAV_VISIBLE:
                {
                    // 0 代表隐藏，其他值代表显示
                    int visible = msg.arg1;
                    // arg1 comes from setNavVisible. For example, showTitle(0) hides the progress
                    // bar, title bar and divider, while showTitle(2) shows the title bar and
                    // divider and leaves the progress bar as it was.
                    if (visible == 0)
                    {
                        outer.mProgress.setVisibility(View.GONE);
                        outer.titleBar.setVisibility(View.GONE);
                        outer.mLine.setVisibility(View.GONE);
                    }
                    else
                    {
                        outer.titleBar.setVisibility(View.VISIBLE);
                        outer.mLine.setVisibility(View.VISIBLE);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Extras are read before super.onCreate and initView, so the URL, zoom level and
        // common-parameter flag are ready when initView loads the first page. Without a bundle,
        // mUrl stays empty and loadWebUrl loads nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            mUrl = bundle.getString("web_url");
            mTextZoom = bundle.getInt("text_zoom", -1);
            isAppendCommonParam = bundle.getBoolean("need_append_common_params", true);

            // Uses containsKey rather than a value check: a "title" extra of any value, even
            // empty, marks the title as coming from the intent and seeds mMaidianTitle.
            if (bundle.containsKey("title"))
            {
                mTitle = bundle.getString("title");
                Logger.d(TAG, "onCreate mTitle is " + mTitle);
                isGetTitleFromIntent = true;
                mMaidianTitle = mTitle;
            }

            Logger.d(TAG, "onCreate mUrl is " + mUrl);
        }
        super.onCreate(savedInstanceState);

        initView();

        // 设置字体大小
        if (mTextZoom > 0)
        {
            TextZoomHelper.setTextZoom(mWebView, mTextZoom);
        }
    }

    /**
     * 页面停留时长统计
     */
    @Override
    public void reportStayDuration()
    {
        super.reportStayDuration();
        // Reports the stay only while mTitle is still empty, that is, when no intent title, page
        // title or setTitle call has supplied one. The duration comes from the inherited
        // stayDuration.
        if ("".equals(mTitle))
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("entranceID", "2");
            params.put("entranceName", "");
            params.put("duration", String.valueOf(stayDuration));
            ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
        }
    }

    @Override
    public void onDestroy()
    {
        // isDestroyed is set before the WebView is torn down so the handler ignores queued work.
        // mWebView is nulled last so loadWebUrl and restoreImageLoading can tell that it is gone.
        super.onDestroy();
        isDestroyed = true;
        if (mWebView != null)
        {
            mWebView.removeAllViews();
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and asks the page to call
        // its backReload function so it can refresh after the user returns.
        onResumeCallBack();
    }

    @Override
    public void onBackPressed()
    {
        // Steps back through the WebView history first, and closes the activity only when there is
        // nothing to go back to.
        if (mWebView.canGoBack())
        {
            mWebView.goBack();
        }
        else
        {
            finish();
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter()
    {
        return new AppInstallPresenter(this);
    }

    public void onResumeCallBack()
    {
        Logger.d(TAG, "onResumeCallBack");
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        String urlstr = "javascript:backReload()";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.app_activity_game_web;
    }

    /**
     * 跟JS交互的接口类
     */
    public class JavaWebExternal
    {
        @android.webkit.JavascriptInterface
        public String getCommonParam()
        {
            Logger.d(TAG, "getCommonParam");
            return getCommonParamJson();
        }

        @android.webkit.JavascriptInterface
        public String getDeviceInfo()
        {
            Logger.d(TAG, "getDeviceInfo");
            return getDeviceInfoJson();
        }

        @android.webkit.JavascriptInterface
        public String getUserInfo()
        {
            Logger.d(TAG, "getUserInfo");
            return getUserInfoJson();
        }

        /**
         * JS获取 APP页面路径
         */

        @android.webkit.JavascriptInterface
        public String getPageNamePath()
        {
            String pageName = getPageName();
            Logger.d(TAG, "getPageNamePath " + pageName);
            return pageName;
        }

        /**
         * JS获取页面来源
         */

        @android.webkit.JavascriptInterface
        public String getPageSource()
        {
            // Qualified with AppGameWebActivity.this because an unqualified call here would
            // resolve to this bridge method and call itself.
            String pageSource = AppGameWebActivity.this.getPageSource();
            Logger.d(TAG, "getPageSource " + pageSource);
            return pageSource;
        }

        /**
         * JS获取页面来源提示tag
         */
        @android.webkit.JavascriptInterface
        public String getPageSourceLastName()
        {
            // The unqualified call resolves to the bridge's own getPageSource, which reads the
            // activity's value; PageTracker.lastSegment then keeps only its last segment.
            String pageName = getPageSource();
            pageName = PageTracker.lastSegment(pageName);
            Logger.d(TAG, "getPageSourceLastName " + pageName);
            return pageName;
        }

        @android.webkit.JavascriptInterface
        public void setTitle(String title)
        {
            Logger.d(TAG, "js:setTitle,v=" + title);
            // setPageTitle updates both title fields and posts the title bar update to the UI
            // thread.
            setPageTitle(title);
        }

        /**
         * js调用APP通用跳转接口
         *
         * @param params 调用参数json
         */
        @android.webkit.JavascriptInterface
        public void jumpToNativePage(String params)
        {
            Logger.d(TAG, "jumpToNativePage");
            jumpToNativePageOnMain(params);
        }

        @android.webkit.JavascriptInterface
        public String getAppPkgName()
        {
            Logger.d(TAG, "getAppPkgName");
            return getAppPackageName();
        }

        @android.webkit.JavascriptInterface
        public boolean isRunInApp()
        {
            Logger.d(TAG, "isRunInApp");
            return checkRunInApp();
        }

        @android.webkit.JavascriptInterface
        public boolean hasShareConfig()
        {
            Logger.d(TAG, "hasShareConfig");
            return checkShareConfig();
        }

        @android.webkit.JavascriptInterface
        public void setShareData(String jsonData)
        {
            Logger.d(TAG, "setShareData");
            applyShareData(jsonData);
        }

        @android.webkit.JavascriptInterface
        public int getNetType()
        {
            Logger.d(TAG, "getNetType");
            return getNetworkType();
        }

        /**
         * js调用APP分享面板接口
         *
         * @param params 调用参数json
         */
        @android.webkit.JavascriptInterface
        public void share(String params)
        {
            Logger.d(TAG, "share");
            shareContent(params);
        }

        /**
         * 设置文字缩放
         *
         * @param zoom
         */
        @android.webkit.JavascriptInterface
        public void setTextZoom(int zoom)
        {
            Logger.d(TAG, "setTextZoom " + zoom);
            // Applied directly from the bridge thread; onCreate applies the intent zoom in the
            // same way at startup.
            TextZoomHelper.setTextZoom(mWebView, zoom);
        }

        @android.webkit.JavascriptInterface
        public void openQQChat(String qq)
        {
            Logger.d(TAG, "openQQChat");
            openQqChat(qq);
        }

        @android.webkit.JavascriptInterface
        public void openUrl(String url)
        {
            Logger.d(TAG, "openUrl");
            openUrlOnMain(url);
        }

        @android.webkit.JavascriptInterface
        public void joinQQGroup(String uin, String key)
        {
            Logger.d(TAG, "joinQQGroup");
            joinQqGroup(uin, key);
        }

        /**
         * 唤起分享
         *
         * @param params 分享参数
         */
        @android.webkit.JavascriptInterface
        public void shareSingle(String params)
        {
            Logger.d(TAG, "shareSingle " + params);
            // Goes through ShareHelper's own main-thread path instead of ShareDialog, so no
            // clickShare callback follows.
            ShareHelper.shareOnMainThread(params);
        }

        @android.webkit.JavascriptInterface
        public void saveImage(String imgurl)
        {
            Logger.d(TAG, "saveImage " + imgurl);
            saveImageToAlbum(imgurl);
        }

        @android.webkit.JavascriptInterface
        public void shareImage(String params)
        {
            Logger.d(TAG, "shareImage " + params);
            shareToPlatform(params);
        }

        /**
         * js调用APP 通用下载接口
         *
         * @param params 调用参数json
         */
        @android.webkit.JavascriptInterface
        public int startDownload(String params)
        {
            Logger.d(TAG, "startDownload");
            // Returns 1 when the request JSON was parsed and 0 when it failed; see
            // startDownloadTask for the off-wifi case.
            return startDownloadTask(params);
        }

        @android.webkit.JavascriptInterface
        public void stopDownload(String params)
        {
            Logger.d(TAG, "stopDownload");
            stopDownloadTask(params);
        }

        @android.webkit.JavascriptInterface
        public void deleteDownload(String params)
        {
            Logger.d(TAG, "deleteDownload");
            deleteDownloadTask(params);
        }

        @android.webkit.JavascriptInterface
        public void openApp(String jsonAppinfo)
        {
            Logger.d(TAG, "openApp");
            openAppFromJs(jsonAppinfo);
        }

        @android.webkit.JavascriptInterface
        public int installApp(String fileHash)
        {
            Logger.d(TAG, "installApp");
            // Returns 0 when installation started, 1 when the APK file is missing, and 2 when the
            // APK cannot be parsed, as installAppFromJs documents.
            return installAppFromJs(fileHash);
        }

        @android.webkit.JavascriptInterface
        public void getAppState(final String jsonAppList)
        {
            Logger.d(TAG, "initAppState");
            // The result is not returned here; the state list arrives later through the page's
            // getAppStateCallBack function.
            queryAppStates(jsonAppList);
        }

        @android.webkit.JavascriptInterface
        public void setScreenMode(int mode)
        {
            Logger.d(TAG, "setScreenMode");
            setScreenOrientation(mode);
        }

        /**
         * 是否显示导航栏
         *
         * @param beShow
         */
        @android.webkit.JavascriptInterface
        public void showTitle(int beShow)
        {
            Logger.d(TAG, "setIsNav");
            // Any non-zero value shows the title bar, and 0 hides it.
            setNavVisible(beShow);
        }

        @android.webkit.JavascriptInterface
        public void copyText(String text)
        {
            Logger.d(TAG, "copyText");
            copyToClipboard(text);
        }

        @android.webkit.JavascriptInterface
        public void callPhone(String phoneNum)
        {
            Logger.d(TAG, "callPhone");
            dialPhone(phoneNum);
        }

        @android.webkit.JavascriptInterface
        public void finish()
        {
            Logger.d(TAG, "finish");
            // The bridge's finish reaches the activity's finish through closePage.
            closePage();
        }

        @android.webkit.JavascriptInterface
        public void goBack()
        {
            Logger.d(TAG, "goBack");
            goBackOnMainThread();
        }

        @android.webkit.JavascriptInterface
        public void openBrowser(String url)
        {
            Logger.d(TAG, "openBrowser");
            openInBrowser(url);
        }

        @android.webkit.JavascriptInterface
        public void showToast(String content)
        {
            Logger.d(TAG, "showToast");
            showMessage(content);
        }

        @android.webkit.JavascriptInterface
        public void invokeLogin()
        {
            Logger.d(TAG, "invokeLogin");
            invokeLoginOnMainThread();
        }
    }

    public final void initView()
    {
        // The title starts empty so page titles or the bridge can fill it later; the back button
        // uses the close icon.
        updateTitleBar("");
        setTitleBackButton(true, R.drawable.app_ic_title_close);
        // Created before initWebView installs PageClient, so the first onPageFinished can switch
        // it to content.
        mErrorHelper = new LoadingHelper(mWebView);
        initWebView();
        // The handler must exist before loadWebUrl, which sends HANDLER_WHAT_LOAD_PAGE through it
        // as the first load starts.
        mHandler = new WeakHandler(this);
        loadWebUrl(mUrl);
    }

    public final void initWebView()
    {
        // Registers the bridge so page script can call the annotated methods of JavaWebExternal.
        mWebView.addJavascriptInterface(new JavaWebExternal(), "");
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.setWebViewClient(new PageClient());
        mWebView.setHorizontalScrollBarEnabled(false);// 屏蔽水平滚动条
        // Remote debugging of web contents is switched on only when the app is built with the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);	// 缩放至屏幕的大小
        String ua = ws.getUserAgentString();
        // Appends the channel id, a slash and the app version to the default user agent, so every
        // request from this WebView carries them.
        ua = ua + "" + PackageUtils.getChannelId() + "/" + PackageUtils.getAppVersion();
        ws.setUserAgentString(ua);
        // Database storage goes into an app-private directory named "database"; any failure here
        // is only logged and setup continues.
        try
        {
            ws.setDatabaseEnabled(true);
            File storageDirectory = getDir("database", Context.MODE_PRIVATE);
            String storagePath = storageDirectory.getAbsolutePath();
            ws.setDatabasePath(storagePath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        // 是否加载图片
        ws.setLoadsImagesAutomatically(true);
        ws.setDomStorageEnabled(true);
        // The cache mode is chosen once, at setup. On wifi the normal cache policy is used; on
        // other networks cached content is used even when stale, and the network is used only when
        // nothing is cached.
        if (NetworkUtils.isWifi())
        {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认的缓存使用模式
        }
        else
        {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        }

        // setSafeBrowsingEnabled exists from API 26. AbstractMethodError is caught as well, for a
        // WebView implementation that lacks the method.
        if (sdkVersion >= Build.VERSION_CODES.O)
        {
            try
            {
                ws.setSafeBrowsingEnabled(false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            catch (AbstractMethodError e)
            {
                e.printStackTrace();
            }
        }
        Logger.d(TAG, "mode:" + mWebView.getSettings().getCacheMode());
    }

    @Override
    public void onAppInstalled(String pkgName)
    {
        Logger.d(TAG, "installAppCallBack");
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        // The package name is placed between single quotes; for example "com.a.b" gives
        // javascript:installAppCallBack('com.a.b').
        String urlstr = "javascript:installAppCallBack('" + pkgName + "')";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadError(String fileHash)
    {
        Logger.d(TAG, "downloadErrorCallBack");
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        // Sends the file hash to the page's downloadErrorCallBack. startDownloadTask also calls
        // this when it refuses to download off wifi.
        String urlstr = "javascript:downloadErrorCallBack('" + fileHash + "')";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadRemoved(String fileHash)
    {
        Logger.d(TAG, "deleteDownloadCallBack. hash=" + fileHash);
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        String urlstr = "javascript:deleteDownloadCallBack('" + fileHash + "')";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onAppRemoved(String pkgName)
    {
        Logger.d(TAG, "uninstallAppCallBack");
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        String urlstr = "javascript:uninstallAppCallBack('" + pkgName + "')";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }

    /**
     * The user info JSON is embedded as one quoted string argument, so the page receives it as
     * text and parses it itself.
     */
    @Override
    public void onUserInfoLoaded(String userInfoJson)
    {
        Logger.d(TAG, "invokeLoginCallBack");
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        String urlstr = "javascript:invokeLoginCallBack('" + userInfoJson + "')";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDownloadStateChanged(DownloadFile downloadFile)
    {
        // A null download file sends nothing to the page.
        if (downloadFile == null)
        {
            return;
        }

        // Builds a minimal AppInfo from the download record (key as file hash, ext1 as app id,
        // ext3 as package name), enough for computeAppState.
        AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(downloadFile.getKey());
        appInfo.setAppId(downloadFile.getExt1());
        appInfo.setPackageName(downloadFile.getExt3());

        // 当前状态
        int appState = computeAppState(appInfo);
        String downloadFileHash = downloadFile.getKey();

        // 文件总大小
        long totalFileSize = downloadFile.getFileSize();
        // 已读文件大小
        long readFileSize = downloadFile.getHaveReadVirtual();
        // 当前下载网络速度
        int currentDownloadSpeed = downloadFile.getStatis().getSpeed();
        // 当前下载进度
        int currentPercent = DownloadHelper.getProgressPercent(downloadFile);
        // 当前剩余时间
        long currentLeftTime = 0;
        // A speed of 0 would divide by zero, so -1 is sent as the remaining time instead.
        if (currentDownloadSpeed == 0)
        {
            currentLeftTime = -1;
        }
        else
        {
            // 剩余时间=（文件大小-已读文件大小）/（下载速度*1024）
            currentLeftTime = (long) ((double) (totalFileSize - readFileSize) / (currentDownloadSpeed * 1024));
        }

        // 拼接调用Js参数
        try
        {
            // progress, speed and leftTime are sent as strings, while state, fileSize and readSize
            // stay numbers. fileId repeats ext1, the app id used above.
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("fileId", downloadFile.getExt1());
            jsonParam.put("fileHash", downloadFileHash);
            jsonParam.put("state", appState);
            jsonParam.put("fileSize", totalFileSize);
            jsonParam.put("readSize", readFileSize);
            jsonParam.put("progress", String.valueOf(currentPercent));
            jsonParam.put("speed", String.valueOf(currentDownloadSpeed));
            jsonParam.put("leftTime", String.valueOf(currentLeftTime));
            String jsonStr = jsonParam.toString();
            // 执行回调
            Logger.d(TAG, "progressChangeCallBack. jsonStr=" + jsonStr);
            Message msg = new Message();
            msg.what = HANDLER_WHAT_REFRESH;
            String urlstr = "javascript:progressChangeCallBack('" + jsonStr + "')";
            msg.obj = urlstr;
            mHandler.sendMessage(msg);

        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onOptionSelected(int position, IndexedLabel shareOption, ShareInfo shareInfo)
    {
        // No option means no callback to the page.
        if (shareOption == null)
        {
            return;
        }

        // 调用Js Function回调
        int shareType = shareOption.getPosition();
        try
        {
            Message msg = new Message();
            msg.what = HANDLER_WHAT_REFRESH;
            // clickShare receives the share type and the ShareInfo serialized by JsonUtils as two
            // quoted string arguments.
            String urlstr = "javascript:clickShare('" + shareType + "','" + JsonUtils.toJson(shareInfo) + "')";
            msg.obj = urlstr;
            mHandler.sendMessage(msg);
            Logger.d(TAG, "onShareOptionSelected shareId = " + shareType);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Passes document titles into the title bar and load progress into the progress bar.
     */
    public class ChromeClient extends WebChromeClient
    {
        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
            Logger.d(TAG, "onReceivedTitle title:" + title + ",mTitle=" + mTitle);
            // A page title replaces mTitle only while no title has been set. mMaidianTitle also
            // takes it, unless it starts with "http".
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mTitle))
            {
                Logger.d(TAG, "onReceivedTitle reset mTitle");
                mTitle = title;
                if (!TextUtils.isEmpty(title) && !title.startsWith("http"))
                {
                    mMaidianTitle = title;
                }
            }
            Logger.d(TAG, "onReceivedTitle final mTitle=" + mTitle);
            // The title bar is refreshed on every received title, even when mTitle kept its
            // earlier value.
            updateTitleBar(mTitle);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            Logger.d(TAG, "newProgress:" + newProgress);
            mProgress.setProgress(newProgress);
        }
    }

    public class PageClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Any finished load first switches the helper to its content view; the error branch
            // below may replace it again.
            if (mErrorHelper != null)
            {
                mErrorHelper.showContent();
            }
            Logger.d(TAG, "Loaded Url is " + view.getUrl());

            // 获取页面标题
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posted to the main looper, so the title is read after this callback returns.
            mainHandler.post(() -> {
                try
                {
                    CharSequence displayTitle = mWebView.getTitle();
                    // mMaidianTitle takes any non-empty document title that does not start with
                    // "http", even when mTitle is already set.
                    if (!TextUtils.isEmpty(displayTitle) && !displayTitle.toString().startsWith("http"))
                    {
                        mMaidianTitle = displayTitle.toString();
                        Logger.d(TAG, "finish mMaidianTitle:" + mMaidianTitle);
                    }

                    // Unlike onReceivedTitle, this path also honours isGetTitleFromIntent, so an
                    // intent title, even an empty one, is never overwritten here.
                    if (!TextUtils.isEmpty(displayTitle)
                            && TextUtils.isEmpty(mTitle) && !isGetTitleFromIntent)
                    {
                        mTitle = String.valueOf(displayTitle);
                        Logger.d(TAG, "finish reset mTitle:" + mTitle);
                        updateTitleBar(mTitle);
                    }

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            });

            // A clean load schedules image restore and progress-bar hiding 400 ms later. A
            // main-frame error or an empty URL shows the error page at once.
            if (!isLoadError && !TextUtils.isEmpty(url))
            {
                mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_IMG_NORMAL, 400);
            }
            else
            {
                mHandler.sendEmptyMessage(HANDLER_WHAT_SHOW_ERROR);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
            // The error code and description are logged only on API 23 and above.
            if (error != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                Logger.d(TAG, "error " + error.getErrorCode() + "  " + error.getDescription() + "  isForMainFrame="
                        + request.isForMainFrame());
            }
            // Only failures of the main frame mark the page as failed; errors for subresources
            // such as images or scripts leave it showing.
            if (request.isForMainFrame())
            {
                isLoadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Logger.d(TAG, "shouldOverrideUrlLoading url is " + url);
            if (!TextUtils.isEmpty(url))
            {
                if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))
                {
                    // Links containing this marker are loaded inside the WebView with an added
                    // Referer header.
                    if (url.contains("tenpay"))
                    {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "https://pay.ipaynow.cn");
                        view.loadUrl(url, extraHeaders);
                    }
                    else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())
                        || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ApiConfig.getApiUrl()).getHost()))
                    {
                        // Links whose host matches the current page or the API base URL go through
                        // loadWebUrl, so mUrl updates and common parameters can be added. For
                        // example, with mUrl on host h, a link to h/next loads here and a link to
                        // another host is opened outside.
                        loadWebUrl(url);
                    }
                    else
                    {
                        // 其他站点的链接交给浏览器，不在带JS接口的页面里打开
                        openInBrowser(url);
                    }
                    // Returning true for every http link means the WebView never navigates by
                    // itself; this method decides each case.
                    return true;
                }
                else
                {
                    // Non-http schemes are handed to the system as ACTION_VIEW intents. The first
                    // two scheme checks show a toast when nothing handles the intent, while any
                    // other scheme only logs the failure.
                    if (url.startsWith("weixin:"))
                    {
                        try
                        {
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.intent.action.VIEW");
                            localIntent.setData(Uri.parse(url));
                            startActivity(localIntent);
                        }
                        catch (Exception e)
                        {
                            showToast("");
                        }
                        return true;
                    }

                    // 支付宝 alipays/alipay
                    if (url.startsWith("alipays:") || url.startsWith("alipay"))
                    {
                        try
                        {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        }
                        catch (Exception e)
                        {
                            showToast("");
                        }
                        return true;
                    }

                    // 其他协议交给系统处理
                    try
                    {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            // An empty URL returns false, which leaves handling to the WebView.
            return false;
        }
    }

    /**
     * Unlike onBackPressed, this does nothing when there is no history, and it never closes the
     * page.
     */
    private void goBackInWebView()
    {
        if (mWebView.canGoBack())
        {
            mWebView.goBack();
        }
    }

    /**
     * Opens the login screen only when no user is logged in; otherwise it does nothing.
     */
    public static void ensureLogin()
    {
        if (!UserManager.isLoggedIn())
        {
            JumpNavigator.openLogin();
        }
    }

    private void handleNativeJump(String params)
    {
        try
        {
            JumpInfo jump = JumpInfo.fromJson(params);
            if (jump != null)
            {
                // Jump types 95 and 97 use the page title as their local source, or an empty
                // string when there is none; every other type uses the app page name.
                if (jump.getType() != 95 && jump.getType() != 97)
                {
                    jump.setLocalSource(getPageName());
                }
                else if (!TextUtils.isEmpty(mMaidianTitle))
                {
                    jump.setLocalSource(mMaidianTitle);
                }
                else
                {
                    jump.setLocalSource("");
                }
            }
            // Errors from parsing or dispatching are only logged, so a bad jump request does
            // nothing visible.
            JumpNavigator.dispatchJump(jump);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void hideShareButton()
    {
        try
        {
            View shareBtn = findViewById(R.id.iv_title_share);
            // The share icon may not be in the layout yet, so a missing view is skipped.
            if (shareBtn != null)
            {
                shareBtn.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Retry action of the error view: reloads the last plain URL, adding common parameters again
     * if they apply, and switches the helper back to its loading view.
     */
    private void reloadPage(View view)
    {
        loadWebUrl(mUrl);
        if (mErrorHelper != null)
        {
            mErrorHelper.showLoading();
        }
    }

    /**
     * 设置网页标题
     * 
     * @param title 标题
     */
    public void setPageTitle(String title)
    {
        // Both titles are set, so a title sent by the page also becomes the local source for jump
        // types 95 and 97.
        mTitle = title;
        mMaidianTitle = title;
        // Posted with runOnUiThread because the bridge calls this off the main thread.
        runOnUiThread(this::applyTitle);
    }

    private void applyTitle()
    {
        updateTitleBar(mTitle);
    }

    /**
     * 设置分享内容
     * 
     * @param shareInfo 分享参数实体
     */
    public void applyShareData(String shareInfo)
    {
        // Does nothing while MockActivity.isRunning is set.
        if (MockActivity.isRunning)
        {
            return;
        }
        if (!TextUtils.isEmpty(shareInfo))
        {
            try
            {
                // The share icon is shown only after parsing succeeds; a parse exception is logged
                // and leaves the title bar as it was.
                mShareInfo = ShareInfo.parse(shareInfo);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showTitleIcon(R.id.iv_title_share,
                                new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // The click handler reads mShareInfo at click time, so a
                                        // later setShareData changes what is shared without adding
                                        // the icon again.
                                        if (mShareInfo == null)
                                        {
                                            mShareInfo = new ShareInfo();
                                            mShareInfo.setTitle(mTitle);
                                            mShareInfo.setUrl(mUrl);
                                        }
                                        ShareDialog.share(AppGameWebActivity.this, mShareInfo);
                                    }
                                });
                    }
                });

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else
        {
            // An empty or null share string hides the share icon.
            hideShareOnUiThread();
        }
    }

    public final void hideShareOnUiThread()
    {
        runOnUiThread(this::hideShareButton);
    }

    /**
     * 展现普通Title
     */
    @Override
    public void updateTitleBar(String title)
    {
        // Every title update also clears the subtitle.
        super.updateTitleBar(title);
        setSubTitle("");
    }

    public int getNetworkType()
    {
        // Maps the network type string to a number for the page: 1 for wifi, and 0 when the type
        // is empty or matches no branch.
        int typeInt = 0;
        String type = NetworkUtils.getNetworkType();
        if (!TextUtils.isEmpty(type))
        {
            if ("wifi".equals(type))
            {
                typeInt = 1;
            }
            else if ("".equals(type))
            {
                typeInt = 2;
            }

            else if ("".equals(type))
            {
                typeInt = 3;
            }

            else if ("".equals(type))
            {
                typeInt = 4;
            }
        }

        return typeInt;
    }

    /**
     * 分享内容
     * 
     * @param shareJson obj json参数实体
     */
    public void shareContent(String shareJson)
    {
        // Does nothing while MockActivity.isRunning is set; an empty or null string opens no
        // dialog.
        if (MockActivity.isRunning)
        {
            return;
        }
        if (!TextUtils.isEmpty(shareJson))
        {
            try
            {
                // ShareInfo.parse runs inside the posted runnable on the main thread, so the
                // surrounding catch only covers the posting itself.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                            // This activity is passed as the option listener, so the chosen option
                            // comes back through onOptionSelected and then to the page as
                            // clickShare.
                            ShareDialog.showShareDialog(AppGameWebActivity.this, ShareInfo.parse(shareJson),
                                    AppGameWebActivity.this);
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行原生分享
     */
    public final void shareToPlatform(String json)
    {
        try
        {
            ShareInfo shareInfo = ShareInfo.parse(json);
            String shareFiled = shareInfo.getApp();
            String title = shareInfo.getTitle();
            String content = shareInfo.getIntro();
            String imgUrl = shareInfo.getImg();
            String shareUrl = shareInfo.getUrl();
            // The app field picks the target platform. A value that matches no case shares
            // nothing, and a null value throws, which the catch below logs.
            switch (shareFiled)
            {
                case "":
                    PlatformShareHelper.shareToWechat(title, content, imgUrl, shareUrl, null);
                    break;

                case "qq":
                    PlatformShareHelper.shareToQq(title, content, imgUrl, shareUrl, null);
                    break;

                case "wxTimeline":
                    PlatformShareHelper.shareToWechatTimeline(title, content, imgUrl, shareUrl, null);
                    break;

                case "qqTimeline":
                    PlatformShareHelper.shareToQqTimeline(title, content, imgUrl, shareUrl, null);
                    break;
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * 保存图片到相册
     */
    public final void saveImageToAlbum(String imgUrl)
    {
        try
        {
            // An empty URL returns without any toast; every other failure path shows the same
            // failure toast.
            if (TextUtils.isEmpty(imgUrl))
            {
                return;
            }
            // Decoding and saving run on the calling thread, which for bridge calls is the
            // WebView's background thread.
            Bitmap bmp = BitmapUtils.decodeBitmap(imgUrl);
            if (bmp != null)
            {
                // The current time in milliseconds keeps names distinct, for example
                // box_<millis>.jpg.
                String storeFilename = "box_" + System.currentTimeMillis() + ".jpg";
                String storePath = ImageSaver.saveToGallery(this, bmp, storeFilename);
                // An empty returned path is treated as a failed save.
                if (TextUtils.isEmpty(storePath))
                {
                    // 保存失败
                    ToastUtil.show("保存失败，请自行截图或者拍照保存");
                }
                else
                {
                    // 保存成功
                    ToastUtil.show("保存成功，请到相册查看");
                }
            }
            else
            {
                ToastUtil.show("保存失败，请自行截图或者拍照保存");
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ToastUtil.show("保存失败，请自行截图或者拍照保存");
        }
    }

    /**
     * 设置是否显示导航栏
     *
     * @param beShow
     */
    public void setNavVisible(int beShow)
    {
        // The flag is recorded at once so showProgress can read it, while the view changes go
        // through the handler onto the main thread.
        isHideNav = beShow == 0;
        Message msg = new Message();
        msg.what = HANDLER_NAV_VISIBLE;
        msg.arg1 = beShow;
        mHandler.sendMessage(msg);
    }

    /**
     * 显示进度
     */
    public void showProgress()
    {
        // While the page has hidden the navigation bar, new loads do not bring the progress bar
        // back.
        if (!isHideNav)
        {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示页面加载错误
     */
    public final void showLoadError()
    {
        // Hides the progress bar before the error view replaces the content.
        mProgress.setVisibility(View.GONE);
        showErrorPage();
    }

    /**
     * 显示错误页面
     */
    public final void showErrorPage()
    {
        if (mErrorHelper == null)
        {
            return;
        }
        Logger.e("");
        // Logs the error and shows the error view, whose retry action is reloadPage.
        mErrorHelper.showError(this::reloadPage);
    }

    /**
     * 恢复图片显示
     */
    public final void restoreImageLoading()
    {
        // Runs 400 ms after a clean load. It hides the progress bar and turns automatic image
        // loading back on if it was off.
        mProgress.setVisibility(View.GONE);

        if (mWebView != null)
        {
            // 恢复可以加载图片
            if (!mWebView.getSettings().getLoadsImagesAutomatically())
            {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    /**
     * 复制到粘贴板
     */
    public void copyToClipboard(String text)
    {
        SdkUtil.copyToClipboard(text);
    }

    /**
     * 拨打电话
     */
    public void dialPhone(String phone)
    {
        try
        {
            // Starts an ACTION_DIAL intent, which opens the dialer rather than placing the call.
            // Empty numbers are ignored, and a missing dialer is only logged.
            if (!TextUtils.isEmpty(phone))
            {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(""+phone));
                startActivity(intent);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 加载指定页面，需要时追加公共参数
     */
    public final void loadWebUrl(String url)
    {
        // An empty URL or a destroyed WebView ends the call before any state changes.
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        if (mWebView == null)
        {
            return;
        }

        // 加载目标地址
        mUrl = url;
        // mUrl keeps the plain URL and the error flag is reset for this load before
        // isCommonParamUrl reads mUrl.
        isLoadError = false;
        String targetUrl = url;
        if (isCommonParamUrl())
        {
            // The first argument tells buildQuery whether mUrl has no query string yet; the
            // default request parameters are then added to the plain URL.
            targetUrl =
                mUrl + BaseRequest.buildQuery(!mUrl.contains("?"), BaseRequest.defaultParams());
        }
        // The progress message is queued before loadUrl, so the bar appears as loading starts.
        mHandler.sendEmptyMessage(HANDLER_WHAT_LOAD_PAGE);
        mWebView.loadUrl(targetUrl);
    }

    /**
     * 通过JS调用方式安装应用
     *
     * @param hash 文件hash
     * @return 0 开始安装，1 安装包不存在，2 安装包无效
     */
    public int installAppFromJs(String hash)
    {
        Logger.d(TAG, "_installApp" + hash);
        // 根据fileHash查询下载的apk文件
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(hash);
        AppInfo appInfo = DownloadHelper.toAppInfo(downloadFile);
        // 是安装包的绝对路径
        String apkFilePath = DownloadHelper.apkFilePath(appInfo);
        // A missing APK also drops its download record, so the app's state falls back to not
        // downloaded; returns 1.
        if (!FileUtils.exists(apkFilePath))
        {
            DownloadHelper.deleteDownloadRecord(hash);
            return 1;
        }

        // 检测安装包是不是正确的
        PackageInfo pkgInfo = AppUtils.getApkPackageInfo(this, apkFilePath);
        // An APK that cannot be parsed into PackageInfo is deleted together with its record;
        // returns 2.
        if (pkgInfo == null)
        {
            FileUtils.delete(apkFilePath);
            DownloadHelper.deleteDownloadRecord(hash);
            return 2;
        }

        // 异常情况判断完毕，开始安装
        InstallManager.getInstance().install(apkFilePath);
        return 0;
    }

    /**
     * 通过JS调用方式打开某个应用
     */
    public void openAppFromJs(String packageName)
    {
        Logger.d(TAG, "_openApp" + packageName);
        // Despite the parameter name, the bridge's openApp passes its JSON argument straight
        // through here.
        AppUtils.launchAppSimple(AppGameWebActivity.this, packageName);
    }

    /**
     * 获取当前包名
     */
    public final String getAppPackageName()
    {
        String packageName = "";
        try
        {
            // Returns an empty string if reading the package name throws.
            packageName = AppContext.getContext().getPackageName();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 是否有分享配置
     */
    public final boolean checkShareConfig()
    {
        return AppEnvUtils.hasShareConfig();
    }

    /**
     * 获取用户数据
     */
    public String getUserInfoJson()
    {
        // Returns an empty string when no user is logged in, when there is no current user, or on
        // any error; otherwise the current user serialized with Gson.
        String userJson = "";
        try
        {
            if (UserManager.isLoggedIn())
            {
                UserInfo userInfo = UserManager.getCurrentUser();
                if (userInfo != null)
                {
                    userJson = new Gson().toJson(userInfo);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return userJson;
    }

    /**
     * URL是否需要追加公共参数
     *
     * @return true 追加SDK公共参数
     */
    public final boolean isCommonParamUrl()
    {
        // 只有待追加公共参数且当前URL为指定域名才追加
        if (isAppendCommonParam && (mUrl.toLowerCase().contains("") 
            || mUrl.toLowerCase().contains("")
            || mUrl.toLowerCase().contains("api2.app.example".toLowerCase())
            || mUrl.toLowerCase().contains("api.union.example".toLowerCase())
            || mUrl.toLowerCase().contains("".toLowerCase())))
        {
            // Appending needs both the isAppendCommonParam flag from the intent and a match of the
            // lowercased mUrl against the listed host strings.
            return true;
        }
        return false;
    }

    /**
     * 获取公共参数
     */
    public String getCommonParamJson()
    {
        String commonJson = "";
        try
        {
            // The default request parameters become a JSON object string; any exception yields an
            // empty string.
            JSONObject jsonObject = new JSONObject(BaseRequest.defaultParams());
            commonJson = jsonObject.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return commonJson;
    }

    /**
     * 获取设备参数
     */
    public String getDeviceInfoJson()
    {
        String deviceJsonStr = "";
        try
        {
            // 拼接Json字符串
            JSONObject deviceJson = new JSONObject();
            // Platform is fixed at 1, and the other values come from device and package helpers. A
            // JSON error returns an empty string.
            deviceJson.put("platform", 1);
            deviceJson.put("mid", SdkUtil.getDeviceId());
            deviceJson.put("imei", PackageUtils.getImei());
            deviceJson.put("mac", SdkUtil.getMacAddress());
            deviceJson.put("model", PackageUtils.getModel());
            deviceJson.put("", AppUtils.getSdkVersion());
            deviceJson.put("", AppUtils.getOsVersion());
            deviceJson.put("", AppUtils.getScreenSizeText());
            deviceJson.put("", AppUtils.getVersionCode());
            deviceJson.put("", AppUtils.getVersionName());
            deviceJson.put("", PackageUtils.getAppVersion());
            deviceJsonStr = deviceJson.toString();
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        return deviceJsonStr;
    }

    /**
     * 在主线程跳转原生页面
     */
    public void jumpToNativePageOnMain(final String jumpInfo)
    {

        // Posted to the main looper because bridge calls arrive off the main thread and jumps
        // start other screens.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> handleNativeJump(jumpInfo));
    }

    /**
     * 是否在App内运行
     */
    public final boolean checkRunInApp()
    {
        return SdkUtil.isFromApp();
    }

    /**
     * 使用浏览器打开链接
     */
    public void openInBrowser(String url)
    {
        // Hands the URL to AppUtils.openWechatUrl, which the link override also uses for links on
        // other hosts.
        AppUtils.openWechatUrl(url);
    }

    /**
     * 加群
     */
    public void joinQqGroup(String key, String uin)
    {
        SdkUtil.openQqGroup(key, uin);
    }

    /**
     * 打开Qq聊天窗口
     */
    public void openQqChat(String qq)
    {
        if (!TextUtils.isEmpty(qq) && qq.startsWith("http://"))
        {
            SdkUtil.openQqChat("", qq);
        }
        else
        {
            SdkUtil.openQqChat(qq, "");
        }
    }

    /**
     * 打开Url链接
     */
    public void openUrlOnMain(final String jumpInfo)
    {
        // Posted to the main looper for the same reason as native jumps; the URL opens as a new
        // web page.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> openUrlInApp(jumpInfo));
    }

    /**
     * 关闭页面
     */
    public void closePage()
    {
        finish();
    }

    private void openUrlInApp(String jumpInfo)
    {
        // Opens the URL as a new web page, with this page name as its source.
        JumpNavigator.openWebPage(jumpInfo, "", getPageName());
    }

    public void showMessage(String content)
    {
        // Delegates to the inherited showToast on the activity, not to the bridge method of the
        // same name.
        showToast(content);
    }

    public void goBackOnMainThread()
    {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The history check and goBack run on the main thread, where WebView calls belong.
        mainHandler.post(this::goBackInWebView);
    }

    public void invokeLoginOnMainThread()
    {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The login check runs on the main thread because it may open a login screen.
        mainHandler.post(AppGameWebActivity::ensureLogin);
    }

    /**
     * 删除下载任务
     */
    public void deleteDownloadTask(String filehash)
    {
        // Unknown hashes are ignored. Otherwise the record is removed, and the page later gets
        // deleteDownloadCallBack through onDownloadRemoved.
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(filehash);
        if (downloadFile == null)
        {
            return;
        }
        DownloadHelper.onDownloadRemoved(downloadFile, true);
    }

    /**
     * 停止下载任务
     */
    public void stopDownloadTask(String fileHash)
    {
        DownloadHelper.toggleDownload(fileHash);
    }

    /**
     * 开始下载任务
     */
    public int startDownloadTask(String params)
    {
        try
        {
            // Returns 1 once the JSON parses, even off wifi, where nothing is queued and
            // downloadErrorCallBack is sent instead. Returns 0 only on failure, for example a
            // missing or non-numeric fileSize, the only field read with a throwing getter.
            JSONObject json = new JSONObject(params);

            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(json.optString("appId"));
            appInfo.setAppName(json.optString("appName"));
            appInfo.setPackageName(json.optString("packageName"));
            appInfo.setFileHash(json.optString("fileHash"));
            appInfo.setDownloadUrl(json.optString("downloadUrl"));
            appInfo.setSize(json.getLong("fileSize"));
            appInfo.setVersionName(json.optString("versionName"));
            appInfo.setVersionCode(json.optInt("versionCode"));
            appInfo.setIcon(json.optString("iconUrl"));
            appInfo.setOriginDownloadUrl(json.optString(""));

            // 执行下载操作
            if (NetworkUtils.isWifi())
            {
                // On wifi the download is queued and its start is reported with this page's source
                // and name.
                DownloadHelper.enqueueDownload(appInfo);
                DownloadTracker.reportDownloadStartWithSource(appInfo, "", getPageSource(),
                    getPageName());
            }
            else
            {
                onDownloadError(appInfo.getFileHash());
            }
            return 1;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * 查看应用安装状态
     */
    public void queryAppStates(final String params)
    {
        try
        {
            // Input is a JSON array of objects with appId, fileHash and packageName. An empty
            // array sends no callback at all.
            JSONArray paramArray = new JSONArray(params);
            int paramCount = paramArray.length();
            if (paramCount > 0)
            {
                // 回调结果列表
                JSONArray jsonArray = new JSONArray();
                // 遍历查询每一个应用的状态
                for (int i = 0; i < paramCount; i++)
                {
                    JSONObject jsonObject = paramArray.getJSONObject(i);
                    String appId = jsonObject.optString("appId");
                    String fileHash = jsonObject.optString("fileHash");
                    String pkgName = jsonObject.optString("packageName");
                    // 解析当前项的参数信息
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppId(appId);
                    appInfo.setFileHash(fileHash);
                    appInfo.setPackageName(pkgName);

                    // 计算出当前项的状态
                    int curAppState = computeAppState(appInfo);

                    // 下载中或下载未完成时返回进度，下载中时返回网速
                    String progressValue = "";
                    String currentDownloadSpeed = "";
                    // Progress is filled in for state 3 (downloading) and state 5 (unfinished);
                    // speed is filled in only for state 3.
                    if (curAppState == 3 || curAppState == 5)
                    {
                        DownloadFile downloadItem = DownloadTaskManager.getDownloadFile(fileHash);
                        progressValue = String.valueOf(DownloadHelper.getProgressPercent(downloadItem));
                        if (curAppState == 3)
                        {
                            currentDownloadSpeed = DownloadHelper.getSpeedText(downloadItem);
                            currentDownloadSpeed = currentDownloadSpeed.replace("", "");
                        }
                    }

                    // 判断出对应的版本号、下载时间及文件大小
                    int versionCode = -1;
                    long downloadTime = 0L;
                    long totalFileSize = 0;
                    long readFileSize = 0;
                    // For any state but 0, the download record supplies the version code from ext4
                    // and the file sizes, and, for states 1 and 2, the download time.
                    if (curAppState != 0)
                    {
                        DownloadFile fileItem = DownloadTaskManager.getDownloadFile(fileHash);
                        if (fileItem != null)
                        {
                            if (fileItem.getExt4() != null)
                            {
                                versionCode = Integer.parseInt(fileItem.getExt4());
                            }
                            if (curAppState == 1 || curAppState == 2)
                            {
                                downloadTime = fileItem.getStatis().getDownloadTime();
                            }
                            totalFileSize = fileItem.getFileSize();
                            readFileSize = fileItem.getHaveReadVirtual();
                        }
                    }

                    // firstInstallTime
                    long firstInstallTime = 0L;
                    // For installed apps, the installed package supplies the first install time,
                    // and its version code overrides the one from the record.
                    if (curAppState == 2)
                    {
                        // 获取安装时间
                        PackageInfo pkgInfo = AppUtils.getInstalledPackageInfo(AppGameWebActivity.this, pkgName);
                        if (pkgInfo != null)
                        {
                            firstInstallTime = pkgInfo.firstInstallTime;
                        }
                        // 获取安装版本
                        if (pkgInfo != null)
                        {
                            versionCode = pkgInfo.versionCode;
                        }
                    }

                    // 拼装Json结果
                    JSONObject resultJson = new JSONObject();
                    // Each entry repeats the request fields and adds state, versionCode, progress,
                    // speed, install and download times and sizes. Progress and speed are strings
                    // and stay empty when they do not apply.
                    resultJson.put("appId", appId);
                    resultJson.put("fileHash", fileHash);
                    resultJson.put("packageName", pkgName);
                    resultJson.put("state", curAppState);
                    resultJson.put("versionCode", versionCode);
                    resultJson.put("progress", progressValue);
                    resultJson.put("speed", currentDownloadSpeed);
                    resultJson.put("firstInstallTime", firstInstallTime);
                    resultJson.put("downloadTime", downloadTime);
                    resultJson.put("fileSize", totalFileSize);
                    resultJson.put("readSize", readFileSize);
                    jsonArray.put(resultJson);
                }

                // 将结果集执行JS回调
                sendAppStateCallback(jsonArray.toString());
            }
        }
        catch (Exception ex)
        {
            // Any parse or lookup failure, such as a non-numeric ext4, is logged and drops the
            // whole reply, so the page receives no callback.
            ex.printStackTrace();
        }
    }

    /**
     * Tests conditions in priority order and returns the first match: 3 downloading, 4 paused, 5
     * unfinished, 6 installing, 2 installed, 1 downloaded, otherwise 0. A null AppInfo or empty
     * hash gives 0. For example, an app that is installed and also has a finished download reports
     * 2, and one still downloading reports 3 even if it is installed.
     */
    public final int computeAppState(AppInfo appInfo)
    {
        int itemStatus = 0;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getFileHash()))
        {
            String fileHash = appInfo.getFileHash();
            String pkgName = appInfo.getPackageName();
            // 已安装
            boolean isInstalled = AppUtils.isPackageInstalled(pkgName);
            // 已下载
            boolean isDownloaded = DownloadHelper.isDownloadComplete(fileHash);
            // 正在下载
            boolean isDownloading = DownloadTaskManager.isDownloading(fileHash);
            // The paused state is queried only when the task is not downloading, since downloading
            // takes priority.
            boolean isPaused = false;
            if (!isDownloading)
            {
                isPaused = DownloadTaskManager.isPaused(fileHash);
            }
            // 下载是否未完成
            boolean isUnfinished = DownloadHelper.isDownloadUnfinished(fileHash);
            if (isDownloading)
            {
                // 正在下载
                itemStatus = 3;
            }
            else
            {
                if (isPaused)
                {
                    // 下载暂停
                    itemStatus = 4;
                }
                else
                {
                    if (isUnfinished)
                    {
                        // 下载未完成
                        itemStatus = 5;
                    }
                    else
                    {
                        if (InstallManager.getInstance().isInstalling(pkgName))
                        {
                            // 安装中
                            itemStatus = 6;
                        }
                        else
                        {
                            if (isInstalled)
                            {
                                // 已安装
                                itemStatus = 2;
                            }
                            else
                            {
                                if (isDownloaded)
                                {
                                    // 已下载
                                    itemStatus = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return itemStatus;
    }

    /**
     * 屏幕方向设置
     */
    public void setScreenOrientation(int screenOrientation)
    {
        // 1 requests sensor landscape, 2 follows the sensor freely, and any other value locks the
        // screen to portrait.
        if (screenOrientation == 1)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else if (screenOrientation == 2)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void sendAppStateCallback(String jsonAppList)
    {
        // The whole array string is wrapped in single quotes and passed as one argument to the
        // page's getAppStateCallBack.
        Logger.d(TAG, "getAppStateCallBack. jsonAppList=" + jsonAppList);
        Message msg = new Message();
        msg.what = HANDLER_WHAT_REFRESH;
        String urlstr = "javascript:getAppStateCallBack('" + jsonAppList + "')";
        msg.obj = urlstr;
        mHandler.sendMessage(msg);
    }
}
