/*
 * Shows the seller notice HTML in a web view and keeps the dialog open until the user ticks the
 * has-read box and confirms. onCreate binds the views and sizes the window to a share of the
 * screen. It then configures the web view before loading the content and applies the optional
 * minimum height.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.TextView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

import app.helper.AppUtils;

import app.dialog.CommonDialog;

public class TradeTipsViewDialog extends CommonDialog {

    @BindView(R.id.view_webview)
    public InnerWebView mViewWebview;
    @BindView(R.id.chb_is_read)
    public CheckBox mChbIsRead;
    @BindView(R.id.tv_check_tips)
    public TextView mTvCheckTips;

    /**
     * Minimum web view height in dp. The default of -1, or any value not above zero, leaves no
     * minimum. It is read in onCreate, so it must be set before the dialog is created.
     */
    public int minHeight = -1;

    public String htmlContent;

    public TradeTipsViewDialog(Context context, String htmlContent) {
        super(context);
        this.htmlContent = htmlContent;
        // Back and outside touches are turned off and auto dismiss is disabled, so closing is left
        // to the confirm handler, which dismisses only when the box is ticked.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setAutoDismiss(false);
        setConfirmButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChbIsRead.isChecked()) {
                    dismiss();
                } else {
                    ToastUtil.show("请先阅读卖家须知并勾选");
                }
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(mContext, R.layout.app_dialog_trade_tips, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screenWidth = AppUtils.getScreenSize()[0];
        int screenHeight = AppUtils.getScreenSize()[1];
        // The window is 80% of the screen width and 70% of its height; for example, 1080x1920
        // gives 864x1344.
        lp.width = (int) (screenWidth * 0.8f);
        lp.height = (int) (screenHeight * 0.7f);
        getWindow().setAttributes(lp);

        // Settings are applied before loading so the content renders with them.
        initWebSettings();

        if (!TextUtils.isEmpty(htmlContent)) {
            // Loaded with no base URL; empty content leaves the web view blank.
            mViewWebview.loadDataWithBaseURL(null, htmlContent,
                    "text/html", "utf-8", null);
        }

        // The checkbox label joins the has-read prefix with the dialog title held in mTitle.
        mTvCheckTips.setText("我已阅读" + mTitle);

        if (minHeight > 0) {
            mViewWebview.setMinimumHeight(AppUtils.dpToPx(minHeight));
        }
    }

    public final void initWebSettings() {
        //设置水平滑动条是否显示，true为显示，false为不显示
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mViewWebview.getSettings();
        //设置JavaScript是否可用
        webSettings.setJavaScriptEnabled(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置大小自适应
        webSettings.setLoadWithOverviewMode(true);
        //设置排列方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置文字比例
        webSettings.setTextZoom(100);
        //是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
    }


}
