/*
 * Shows a privacy notice as HTML in a full-width dialog pinned to the bottom, with a close button
 * and a button that opens the policy link. The constructor stores tips and url and sizes the
 * window. onCreate binds the views and renders tips. Both buttons, and a tap outside, end by
 * dismissing the dialog.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 隐私政策
 */
public class GameDetailPrivacyDialog extends Dialog {

    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    public String tips;

    /**
     * May be null or empty. In that case confirm only closes the dialog.
     */
    public String url;

    public GameDetailPrivacyDialog(Activity activity, String tips, String url) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.tips = tips;
        this.url = url;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_game_detail_privacy);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width taken from the activity's display metrics, so the dialog spans the screen
        // horizontally.
        params.width = dm.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showTips, since mTvTips is assigned during binding.
        ButterKnife.bind(this);
        showTips();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: //关闭
                dismiss();
                break;
            case R.id.btn_confirm: //查看隐私策略
                // TextUtils.isEmpty covers both null and "", so SdkUtil.openWechatUrl is called
                // only with a non-empty link.
                if (!TextUtils.isEmpty(url)) {
                    SdkUtil.openWechatUrl(url);
                }
                // Runs whether or not a link was opened, so confirm always closes the dialog.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 显示
     */
    public final void showTips() {
        // Renders tips as HTML, so markup in the text becomes styling rather than literal tags.
        mTvTips.setText(Html.fromHtml(tips));
    }
}
