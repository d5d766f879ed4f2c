/*
 * Shows permission notes as HTML in a full-width dialog pinned to the bottom. The text sits inside
 * a NestedScrollView, bound as mScrollView, so long text can scroll. The constructor stores tips
 * and sizes the window. onCreate binds the views and then renders tips, and confirm or a tap
 * outside closes the dialog.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

/**
 * Describe:权限说明
 */
public class GameDetailPermissionDialog extends Dialog {

    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    /**
     * Parsed only when showTips runs in onCreate, so changes made after showing need another
     * showTips call.
     */
    public String tips;

    public GameDetailPermissionDialog(Activity activity, String tips) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.tips = tips;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_game_detail_permission);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display width from the activity's metrics, with height wrapping the content at the
        // bottom edge.
        params.width = dm.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first so that mTvTips and mScrollView are set before showTips uses
        // mTvTips.
        ButterKnife.bind(this);
        showTips();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Only confirm is bound to this method, so the default branch is not reached through the
        // binding.
        switch (view.getId()) {
            case R.id.btn_confirm: //单机   我知道了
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
        // Html.fromHtml turns markup in tips into styled text, so a tag such as <br> becomes a
        // line break.
        mTvTips.setText(Html.fromHtml(tips));
    }

}
