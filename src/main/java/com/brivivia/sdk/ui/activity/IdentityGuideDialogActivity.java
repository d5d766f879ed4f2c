/*
 * Shows a guide image, given as a file path in the intent, as a dialog over a full-screen
 * transparent window, and finishes the activity when that dialog is dismissed. onResume closes it
 * whenever nobody is logged in or the identity state is 1, so the guide stays up only for a
 * logged-in user whose identity state is anything else.
 */
package com.brivivia.sdk.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseActivity;

import app.dialog3.ProgressDialogHelper;

import app.user.UserManager;

import app.util2.BitmapUtils;

/**
 * 引导图片弹窗页
 */
public class IdentityGuideDialogActivity extends BaseActivity {


    public String mImagePath;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is added, so both window settings
        // come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏配置
        super.onCreate(savedInstanceState);


        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setFinishOnTouchOutside(false);// 外部触摸不关闭

        mImagePath = getIntent().getStringExtra("INTENT_KEY_IMAGE_IMAGE_PATH");
        // A missing path, or a file that does not decode to a usable bitmap, closes the page at
        // once without showing anything.
        if (TextUtils.isEmpty(mImagePath)) {
            finish();
            return;
        }

        Bitmap decodeBitmap = BitmapUtils.decodeFile(mImagePath);

        if (decodeBitmap == null || decodeBitmap.isRecycled()) {
            finish();
            return;
        }

        Drawable prepareDrawable = new BitmapDrawable(decodeBitmap);
        ProgressDialogHelper dialog = new ProgressDialogHelper(this, prepareDrawable);
        dialog.show();
        // Dismissing the dialog finishes the activity, so the page lasts only as long as the
        // dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked every time the page returns to the foreground. It closes when nobody is logged
        // in or the identity-reg state is exactly 1.
        if (UserManager.isLoggedIn()) {
            if (UserManager.getIdentityRegState() == 1) {
                finish();
            }
        } else {
            finish();
        }
    }
}
