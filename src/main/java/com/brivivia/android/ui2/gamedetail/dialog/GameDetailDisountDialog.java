/*
 * Shows a full-width dialog pinned to the bottom, with one line of discount tips and a confirm
 * button. The constructor sets the layout and window size. onCreate then binds the views through
 * ButterKnife and only after that calls showTips, since mTvTips stays null until binding. Tapping
 * outside or pressing confirm closes it.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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

/**
 * 折扣说明弹窗
 */
public class GameDetailDisountDialog extends Dialog {

    @BindView(R.id.tv_discount_tips)
    public TextView mTvTips;

    /**
     * Read only when showTips runs. Changing it after the dialog is shown does not update the text
     * unless showTips is called again.
     */
    public String tips;

    public GameDetailDisountDialog(Activity activity, String tips) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.tips = tips;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_game_detail_discout);
        // Width comes from the activity's display metrics, so a display 1080 pixels wide gives
        // params.width 1080. Height wraps the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showTips, or mTvTips is still null and setText throws a
        // NullPointerException.
        ButterKnife.bind(this);
        showTips();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Only the confirm button is wired to this handler, so the default branch does nothing.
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
        // tips is shown as plain text, unlike the HTML rendering in the permission and privacy
        // dialogs.
        mTvTips.setText(tips);
    }
}
