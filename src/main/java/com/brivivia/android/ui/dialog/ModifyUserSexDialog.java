/*
 * Shows a full-width bottom sheet with male, female and cancel choices, each passed to a
 * View.OnClickListener supplied by the caller. The two-argument constructor keeps the activity,
 * sets the layout and sizes the window. onCreate binds the views and clicks, then reads the
 * current user from UserManager to set the label colors. onClick routes each tap by id to its
 * listener, and an unset listener makes the tap do nothing.
 */
package com.brivivia.android.ui.dialog;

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
import com.brivivia.sdk.common.user.UserInfo;

import app.user.UserManager;

public class ModifyUserSexDialog extends Dialog {

    /**
     * Set only by the two-argument constructor, which the one-argument one always reaches;
     * onCreate uses it for resources.
     */
    public Activity activity;

    public ModifyUserSexDialog(Activity activity) {
        this(activity, R.style.PpxAppTheme_Dialog);
    }

    @BindView(R.id.app_tv_choose_man)
    public TextView mTvMan;
    @BindView(R.id.app_tv_choose_woman)
    public TextView mTvWoman;

    @OnClick({R.id.app_tv_choose_man, R.id.app_tv_choose_woman, R.id.app_tv_cancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.app_tv_choose_man:
                if (chooseManListener != null) {
                    chooseManListener.onClick(view);
                }
                break;
            case R.id.app_tv_choose_woman:
                if (chooseWomanListener != null) {
                    chooseWomanListener.onClick(view);
                }
                break;
            case R.id.app_tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With no current user, or a sex value other than 1 or 2, the label colors stay as the
        // layout defines them.
        UserInfo userInfo = UserManager.getCurrentUser();
        if (userInfo != null) {
            int gender = userInfo.getSex();
            // For both 1 and 2, each label is set to ppx_text_content, one through the activity's
            // resources and one through the dialog's context.
            if (gender == 2) {
                mTvMan.setTextColor(activity.getResources().getColor(R.color.ppx_text_content));
                mTvWoman.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
            } else if (gender == 1) {
                mTvMan.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
                mTvWoman.setTextColor(activity.getResources().getColor(R.color.ppx_text_content));
            }
        }
    }


    public ModifyUserSexDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_modify_user_sex);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        // Full display width with wrapped height keeps the sheet at the bottom edge, only as tall
        // as its content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


    public View.OnClickListener chooseManListener;

    public View.OnClickListener chooseWomanListener;

    public View.OnClickListener cancelListener;

    public void setOnChooseManListener(View.OnClickListener listener) {
        chooseManListener = listener;
    }

    public void setOnChooseWomanListener(View.OnClickListener listener) {
        chooseWomanListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
