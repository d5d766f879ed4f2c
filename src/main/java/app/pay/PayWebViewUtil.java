/*
 * Loads a payment page in a WebView built on the application context. That WebView is not added to
 * any layout here. openPayPage stores the pay type, the content and a flag in static fields, which
 * loadPayPage, loadPayContent and the client read. A later call therefore overwrites the payment
 * in progress. URLs with WeChat or Alipay app schemes go to external apps through a VIEW intent on
 * the top activity. Non-http content with the flag false is rendered as HTML data, and anything
 * else is loaded as a URL. PayWebViewClient intercepts every navigation: it loads http links
 * itself and sends app schemes to the apps, destroying the view afterwards.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import context.AppContext;

import log.Logger;

import stack.ActivityStack;

public class PayWebViewUtil
{
    public static int payType = 0;
    public static String payUrl;
    public static boolean isHtmlPayload;
    public static void loadPayPage(WebView webView){
        if(webView==null){
            return;
        }
        // A pay type of 0, the initial value, means no payment has been set up, so nothing loads.
        if(payType<=0){
            return;
        }
        if(TextUtils.isEmpty(payUrl)){
            return;
        }
        loadPayContent(webView);
    }
    //加载url带判空处理
    public static void loadUrl(WebView webView,String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(webView==null){
            return;
        }
        webView.loadUrl(url);
    }
    public static void destroyWebView(WebView webView){
        if (webView != null)
        {
            try{
                ViewGroup parent = ((ViewGroup) webView.getParent());
                if(parent!=null){
                    parent.removeView(webView);
                }
                webView.setOnTouchListener(null);
                webView.setOnKeyListener(null);
                webView.setOnFocusChangeListener(null);
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                // Detaching first and clearing the listeners and clients stops callbacks into the
                // view before it is blanked, paused and destroyed. Any exception here is
                // swallowed.
                webView.loadUrl("about:blank");
                webView.onPause();
                webView.removeAllViews();
                webView.destroyDrawingCache();
                webView.destroy();
            }catch(Exception e){}
        }
    }
    public static void configureWebView(WebView webView)
    {
        if (webView == null)
        {
            return;
        }
        webView.setWebViewClient(new PayWebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings;
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Remote debugging is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager mCookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this view.
        mCookieManager.setAcceptThirdPartyCookies(webView, true);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置文件编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置h5页面随手机屏幕适配
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // setSafeBrowsingEnabled exists from API 26. AbstractMethodError is caught as well, so a
        // WebView implementation lacking the method does not crash the call.
        if(currentApiVersion>=Build.VERSION_CODES.O){
            try
            {
                webSettings.setSafeBrowsingEnabled(false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            catch (AbstractMethodError e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The static fields must be set before the view is configured and loaded, because loadPayPage
     * and the client read them.
     */
    public static void openPayPage(int type,String url,boolean isHtml){
        payType = type;
        payUrl = url;
        isHtmlPayload = isHtml;
        WebView webView = new WebView(AppContext.getContext());
        configureWebView(webView);
        loadPayPage(webView);
    }

    /**
     * Does nothing when there is no top activity. URLs starting with "alipay" include "alipays:".
     * Other schemes are ignored, and a failed start shows an install prompt.
     */
    public static void openExternalPayApp(String url){
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null)
            return;
        Logger.debug("PayWebViewUtil","==== specialPayUrl");
        if(url.startsWith("weixin:")||url.startsWith("wxpay:")){
            try{
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                activity.startActivity(intent);
            }catch (Exception e){
                ToastUtil.show("未检测到微信客户端，请安装后重试。");
            }
        }else if(url.startsWith("alipays:")||url.startsWith("alipay")){
            //调起支付宝app
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(url)));
            } catch (Exception e) {
                ToastUtil.show("未检测到支付宝客户端，请安装后重试。");
            }
        }
    }

    public static void loadPayContent(WebView webView)
    {
        if(TextUtils.isEmpty(payUrl)){
            return;
        }
        if(webView==null){
            return;
        }

        if (payUrl != null && (payUrl.startsWith("weixin:") || payUrl.startsWith("wxpay:")||payUrl.startsWith("alipay"))){
            //微信和支付宝的url需跳到客户端支付，不能通过webview载入。
            openExternalPayApp(payUrl);
        }else if(!isHtmlPayload&&!payUrl.startsWith("http")){
            Logger.debug("PayWebViewUtil","==== webview加载html");
            webView.loadDataWithBaseURL(null, payUrl, "text/html", "utf-8", null);
        }else {
            Logger.debug("PayWebViewUtil","==== webview加载url");
            webView.loadUrl(payUrl);
        }
    }
    public static class PayWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            Logger.debug("PayWebViewUtil", "Loaded Url is " + view.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning false for an empty URL lets the WebView handle the navigation itself.
            if (TextUtils.isEmpty(url))
            {
                return false;
            }
            String urlStr = url.toLowerCase();
            // The http test uses a lowercased copy, while the app-scheme tests below compare the
            // original URL.
            boolean isHttpUrl = urlStr.startsWith("http") || urlStr.startsWith("https");
            if (isHttpUrl)
            {
                // getPayType is the order's pay-type code stored by openPayPage, not the channel.
                if(getPayType()== 202){
                    if(url.contains("tenpay")){
                        Map<String, String> map = new HashMap<>();//新建一个Map对象
                        map.put("Referer", "https://pay.ipaynow.cn");//在Map对象中设置Referer
                        // The tenpay page is loaded with a Referer header, and then the view is
                        // released.
                        view.loadUrl(url, map);
                        releaseWebView(view);
                        return true;
                    }
                }
                loadUrlWithCheck(view, url);
            }
            else if(url.startsWith("weixin:")||url.startsWith("wxpay:")){
                try{
                    //webview直接调起微信app
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }catch (Exception e){
                    ToastUtil.show("未检测到微信客户端，请安装后重试。");
                }
                releaseWebView(view);
            }else if(url.startsWith("alipays:")||url.startsWith("alipay")){
                //调起支付宝app
                try {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(url)));
                    }
                } catch (Exception e) {
                    ToastUtil.show("未检测到支付宝客户端，请安装后重试。");
                }
                releaseWebView(view);
            }
            // True is returned for every non-empty URL, so the WebView never navigates by itself.
            // http links are reloaded through loadUrlWithCheck, and URLs with other schemes are
            // dropped.
            return true;
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
        }
    }

    public static int getPayType(){
        return payType;
    }

    /**
     * Only delegates to destroyWebView.
     */
    public static void releaseWebView(WebView webView){
        destroyWebView(webView);
    }

    /**
     * Only delegates to loadUrl, which skips an empty URL or a null view.
     */
    public static void loadUrlWithCheck(WebView webView,String url){
        loadUrl(webView, url);
    }

}
