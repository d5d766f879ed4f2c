/*
 * Shows a full-width dialog pinned to the bottom with a fixed layout and two buttons. Cancel,
 * confirm and a tap outside all simply dismiss it. No text is set from code, so binding in
 * onCreate only wires the two click handlers.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

public class GameDetailDyServerDialog extends Dialog {

    public GameDetailDyServerDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_game_detail_dy_server);
        // getWindow is read after setContentView. The width matches the activity's display, and
        // the height wraps the layout.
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
        // Wires btn_confirm and btn_cancel to onViewClicked; without this call, neither button
        // responds.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Both branches do the same thing, dismiss. Confirm starts no further action here.
        switch (view.getId()) {
            case R.id.btn_cancel: //关闭
                dismiss();
                break;
            case R.id.btn_confirm: //确定
                dismiss();
                break;

            default:
                break;
        }
    }
}
