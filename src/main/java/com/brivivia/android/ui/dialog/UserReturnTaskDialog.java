/*
 * Shows a returning-user task prompt with a title and a countdown to the task's end time;
 * confirming opens the task list, and either button closes the dialog. The constructor copies the
 * title and end time from ReturnTaskInfo. onCreate binds the views and starts the timer through
 * setupViews, and dismiss stops the timer.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.widget.TimerTextView;

import app.dialog2.PresenterDialog;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.EventBusManager;

public class UserReturnTaskDialog extends PresenterDialog {
    public Activity activity;
    public long endTime;
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    public String title;

    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo returnTaskInfo) {
        super(activity, R.style.FloatDialogTheme);
        this.activity = activity;
        // A null info leaves title null and endTime 0, and both are passed unchanged to the title
        // view and the timer.
        if (returnTaskInfo != null) {
            this.title = returnTaskInfo.getDesc();
            this.endTime = returnTaskInfo.getEndTime();
        }
    }

    /**
     * Needs mTvTitle and mTvTimer bound, so it runs after ButterKnife.bind in onCreate.
     */
    public final void setupViews() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int screenWidth = AppUtils.getScreenSize()[0];
        attributes.width = (int) (screenWidth * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        this.mTvTitle.setText(this.title);
        this.mTvTimer.setEndTime(this.endTime);
        this.mTvTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss that happens before onCreate has bound the views.
        if (this.mTvTimer != null) {
            this.mTvTimer.stop();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_dialog_user_return_task);
        ButterKnife.bind(this);
        setupViews();
        setCanceledOnTouchOutside(false);
        // Registers this dialog with the app's event bus wrapper once the views are set up.
        EventBusManager.getInstance().register(this, true);
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Confirm opens the return-task list before dismissing, close only dismisses, and any
        // other id is ignored.
        if (id != R.id.btn_confirm) {
            if (id != R.id.iv_close) {
                return;
            }
            dismiss();
            return;
        }
        JumpNavigator.openUserReturnTaskList();
        dismiss();
    }
}
