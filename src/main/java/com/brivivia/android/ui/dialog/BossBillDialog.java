/*
 * Shows an HTML snippet in a transparent WebView, with a close icon and a tappable content area.
 * Tapping outside doesn't dismiss it, and onClick handles both the close icon and the content
 * area.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.core.JumpNavigator;
import app.core.ScreenHelper;
import statistics.ActionStatistics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

/**
 * 土豪账单弹窗
 */

public class BossBillDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_close)
    public View mIvClose;
    @BindView(R.id.layout_content)
    public View mLayoutContent;
    @BindView(R.id.tv_msg)
    public WebView mWebView;

    /**
     * Empty or null html leaves the WebView blank.
     */
    public final String html;

    public BossBillDialog(Context context,String html) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.html = html;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_boss_bill);
        setCanceledOnTouchOutside(false);
        // Binding follows setContentView so the views exist. The listeners are set here because
        // the binding class attaches none.
        ButterKnife.bind(this);
        mIvClose.setOnClickListener(this);
        mLayoutContent.setOnClickListener(this);
        // The transparent background lets the dialog layout show behind the HTML.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        if(!TextUtils.isEmpty(html)){
            mWebView.loadData(html, "text/html; charset=UTF-8", null);
        }
    }

    /**
     * Closing reports the action and calls ScreenHelper.showGameRecommend. Tapping the content
     * opens the bill without that callback.
     */
    @Override
    public void onClick(View view) {
        if (view == mIvClose) {
            ActionStatistics.report("NEW_ACTION_CLICK_GAME_REC_DIALOG_CLOSE");

            dismiss();
            ScreenHelper.showGameRecommend();
        } else if (view == mLayoutContent) {
            JumpNavigator.openBossBill();
            dismiss();
        }
    }

}
