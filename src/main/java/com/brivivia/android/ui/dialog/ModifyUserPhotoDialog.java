/*
 * Shows a full-width bottom sheet offering take-photo, album and cancel actions, each forwarded to
 * a View.OnClickListener set by the caller. The two-argument constructor sets the layout and
 * window size. onCreate binds the clicks, and onClick routes each one by view id to the matching
 * listener. An unset listener makes its tap do nothing, and no tap dismisses the dialog here.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

public class ModifyUserPhotoDialog extends Dialog {


    public ModifyUserPhotoDialog(Activity activity) {
        // Delegates to the themed constructor, so layout and window setup happen in one place.
        this(activity, R.style.PpxAppTheme_Dialog);
    }

    @OnClick({R.id.app_tv_take_photo, R.id.app_tv_album, R.id.app_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_tv_take_photo:
                if (takePhotoListener != null) {
                    takePhotoListener.onClick(view);
                }
                break;
            case R.id.app_tv_album:
                if (albumListener != null) {
                    albumListener.onClick(view);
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
        // Binding works here because setContentView already ran in the constructor, so the three
        // ids are found in the content.
        ButterKnife.bind(this);
    }


    public ModifyUserPhotoDialog(Activity activity, int theme) {
        super(activity, theme);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_modify_user_photo);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        // Width matches the display's pixel width and height wraps the content, so the sheet is
        // only as tall as its rows.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public View.OnClickListener takePhotoListener;

    public View.OnClickListener albumListener;

    public View.OnClickListener cancelListener;

    public void setOnTakePhotoListener(View.OnClickListener listener) {
        takePhotoListener = listener;
    }

    public void setOnAlbumListener(View.OnClickListener listener) {
        albumListener = listener;
    }

    public void setOnCancelModifyListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
