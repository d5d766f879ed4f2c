/*
 * Shows a full-screen, float-themed dialog around an already loaded festival picture. show sets
 * the static isShowing flag, stores the current time through PromptPreference and logs an event,
 * and dismiss clears the flag. A tap on the picture logs a click and dispatches the jump when jump
 * data is present. Every tap, the close button included, then dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.FestivalPopInfo;

import app.core.JumpNavigator;
import app.core.PromptPreference;
import stats.JumpHandler;

/**
 * The festival activity pop-up (cmd 11111): the festival picture, already loaded, whose tap follows
 * the festival's jump, and a close button. Shown at most once a day: showing records the day.
 */
public class FestivalPopDialog extends Dialog implements View.OnClickListener {

    /** True while a festival pop-up is on screen, so a second one is not opened. */
    public static boolean isShowing;

    public Drawable image;
    public FestivalPopInfo info;

    public FestivalPopDialog(Activity activity, Drawable image, FestivalPopInfo info) {
        super(activity, R.style.FloatDialogTheme);
        this.image = image;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_promotion_hd);
        // A touch outside does not cancel, so the dialog closes through its own views or back.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The shared layout's no-remind row is not used here and stays hidden.
        findViewById(R.id.layout_no_remind).setVisibility(View.GONE);
        ImageView imageView = findViewById(R.id.iv_image);
        imageView.setImageDrawable(image);
        imageView.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // The flag and the stored time are set only after super.show() returns.
        isShowing = true;
        PromptPreference.getInstance().setFestivalDialogTime(System.currentTimeMillis());
        JumpHandler.onEvent("节假日活动弹窗");
    }

    @Override
    public void dismiss() {
        // isShowing is static and shared by every instance. Clearing it here keeps it false even
        // if dismiss runs twice.
        isShowing = false;
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Without info or jump data, a tap on the picture only dismisses.
        if (v.getId() == R.id.iv_image && info != null && info.getJumpData() != null) {
            JumpHandler.onEvent("节假日活动弹窗-点击");
            JumpNavigator.dispatchJump(info.getJumpData());
        }
        dismiss();
    }
}
