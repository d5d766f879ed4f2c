/*
 * Shows a floating welfare image with a close button, and opens a configured jump target when the
 * image is tapped. onCreate sizes the window, sets up the views and creates a presenter whose
 * login callback reuses goToWelfare, so a tap and that callback take the same path. Every exit
 * goes through dismiss, which releases the presenter before closing. Statistics are reported when
 * the dialog is shown, on each tap and on the jump.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.dialog2.PresenterDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.config.AppConfig;

import app.core.JumpNavigator;

import app.helper.EventBusManager;

import log.Logger;

import app.presenter2.NewbieWelfarePresenter;

import stat.StatReporter;

import statistics.ActionStatistics;

public class NewbieWelfareDialog extends PresenterDialog implements View.OnClickListener {
    /**
     * Created in initView and null until onCreate has run, which is why dismiss checks it.
     */
    public NewbieWelfarePresenter loginHelper;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    public Drawable image;

    public NewbieWelfareDialog(@NonNull Context context, Drawable drawable) {
        super(context, R.style.FloatDialogTheme);
        this.image = drawable;
    }

    /**
     * Navigates only when AppConfig holds a welfare buoy with a non-empty image URL and a jump
     * target. For example, a buoy with an empty image URL skips both the report and the jump. The
     * dialog is dismissed in every case.
     */
    public final void goToWelfare() {
        Logger.info("HomePopDialogHelper", "新人福利==弹窗,点击,已登陆,判断福利对象：" + AppConfig.welfareBuoy);
        HomeFloatInfo homeFloatInfo = AppConfig.welfareBuoy;
        if (homeFloatInfo != null && !TextUtils.isEmpty(homeFloatInfo.getImgUrl()) && AppConfig.welfareJump != null) {
            ActionStatistics.report("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            JumpInfo jumpInfo = AppConfig.welfareJump;
            // Sets the source on the shared AppConfig.welfareJump object itself before dispatching
            // it.
            jumpInfo.setLocalSource("首页弹窗进入新人福利H5界面");
            JumpNavigator.dispatchJump(jumpInfo);
        }
        dismiss();
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        if (this.loginHelper != null) {
            this.loginHelper.release();
        }
        super.dismiss();
    }

    @Override // android.view.View.OnClickListener
    @OnClick({R.id.iv_image, R.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        // Close reports, then dismisses. The image calls goToWelfare, which dismisses on its own.
        // Any other id does nothing.
        if (id != R.id.iv_close) {
            if (id == R.id.iv_image) {
                goToWelfare();
                StatReporter.report("首页", "新人福利弹窗", "点击跳转", "新人福利弹窗");
            }
        } else {
            ActionStatistics.report("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
            dismiss();
            StatReporter.report("首页", "新人福利弹窗", "点击关闭", "新人福利弹窗");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        // Taps outside the window leave it open.
        setCanceledOnTouchOutside(false);
        EventBusManager.getInstance().register(this, true);
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        StatReporter.report("首页", "新人福利弹窗");
    }

    public final void initView() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window takes the size of its content.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setContentView(R.layout.app_dialog_newbie_welfare);
        // ButterKnife.bind fills the annotated fields and attaches its own listeners. The lines
        // after it fetch the same views again and set this dialog as their click listener, which
        // replaces those listeners.
        ButterKnife.bind(this);
        this.mIvImage = findViewById(R.id.iv_image);
        this.mIvClose = findViewById(R.id.iv_close);
        this.mIvClose.setOnClickListener(this);
        this.mIvImage.setImageDrawable(this.image);
        this.mIvImage.setOnClickListener(this);
        // The presenter's welfare callback runs the same navigation as a tap on the image.
        this.loginHelper = new NewbieWelfarePresenter(new NewbieWelfarePresenter.NewbieWelfareView() {
            @Override // app.presenter2.NewbieWelfarePresenter.NewbieWelfareView
            public void onWelfareCallback() {
                Logger.info("HomePopDialogHelper", "登陆回调");
                NewbieWelfareDialog.this.goToWelfare();
            }
        });
    }
}
