/*
 * Shows HTML purchase notes in a WebView inside a dialog 80% of the screen wide, in one of two
 * modes chosen by the constructor. The four-argument form runs the callback and closes only after
 * the read checkbox is ticked. The three-argument form sets singleButtonMode, showing a title and
 * a button that clears a per-user first-show flag. onCreate calls setupViews, which needs the
 * binding made by createContentView.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;

import app.dialog.CommonDialog;

import util.ToastUtil;

import com.brivivia.android.databinding.AppDialogFleaMarketNoteBinding;

import app.core.PromptPreference;

import app.helper.AppUtils;

import app.user.UserManager;

/**
 * 面向用户的购买须知弹窗
 */
public class FleaMarketNoteDialog extends CommonDialog {

    public AppDialogFleaMarketNoteBinding binding;

    public String title;
    public String content;
    public ConfirmCallback callback;

    // 是否为仅提示模式（隐藏同意勾选区域，显示标题）
    public boolean singleButtonMode = false;

    /**
     * 构造函数
     */
    public FleaMarketNoteDialog(Context context, String content, String title, ConfirmCallback callback) {
        super(context);
        this.content = content;
        this.title = title;
        this.callback = callback;

        // Auto-dismiss is switched off below, so the dialog closes only through onAgreeClicked's
        // own dismiss once the box is ticked. The back key and outside touches cannot cancel it
        // either.
        setConfirmButton("同意购买", v -> onAgreeClicked(v));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setAutoDismiss(false);
        setCloseVisible(false);
    }

    public FleaMarketNoteDialog(Context context, String content, String title) {
        super(context);
        // singleButtonMode is set only in this constructor, so setupViews hides the agree area and
        // shows the title; callback stays null here.
        this.singleButtonMode = true;
        this.content = content;
        this.title = title;

        setNegativeButton("不再提醒", v -> onDontRemindClicked(v));
        setConfirmText("知道了");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 同意购买按钮点击
     */
    private void onAgreeClicked(View v) {
        // 检查是否已勾选同意
        if (binding.readCheckBox.isChecked()) {
            if (callback != null) {
                callback.confirm();
            }
            dismiss();
        } else {
            ToastUtil.show("购买前请阅读购买需知");
        }
    }

    /**
     * 不再提醒按钮点击
     */
    private void onDontRemindClicked(View v) {
        // Stores false for the flea-market first-show flag, keyed by the current user's id suffix,
        // then closes.
        PromptPreference.getInstance().setFleaMarketDialogFirstShow(UserManager.getUserIdSuffix(), false);
        dismiss();
    }

    @Override
    public View createContentView() {
        binding = AppDialogFleaMarketNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化视图
     */
    public final void setupViews() {
        // 设置对话框窗口参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int[] size = AppUtils.getScreenSize();
        // The cast truncates the float product: a first entry of 1080 gives 864, and 1081 gives
        // 864.8, stored as 864.
        lp.width = (int) (size[0] * 0.8f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // 配置WebView
        configureWebView();

        // 加载内容到WebView
        if (!TextUtils.isEmpty(content)) {
            // Null or empty content skips loading and leaves the WebView blank. The charset
            // travels in the MIME type because the encoding argument is null.
            binding.webView.loadData(content, "text/html; charset=UTF-8", null);
        }

        binding.agreeLayout.setVisibility(singleButtonMode ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(singleButtonMode ? View.VISIBLE : View.GONE);
        // The title text is set whenever it is non-empty, even in agree mode where the title view
        // stays hidden.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
    }

    /**
     * 配置WebView
     */
    public final void configureWebView() {
        binding.webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JavaScript
        settings.setDefaultTextEncodingName("utf-8"); // 设置默认编码
        settings.setLoadWithOverviewMode(true); // 适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适应内容大小
        settings.setTextZoom(100); // 文字缩放
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * 弹窗回调接口
     */
    public interface ConfirmCallback {
        void confirm();
    }
}
