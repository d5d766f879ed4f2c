/*
 * Plain dialog that, at construction, makes its window's status bar transparent and hides the
 * navigation bar, the same window setup SideDialog performs before building its views.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import app.util2.ScreenUtils;

public class WindowDialog extends Dialog {

    public WindowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow();
    }

    private void initWindow() {
        // 设置透明状态栏
        ScreenUtils.setTransparentStatusBar(getWindow());

        // 隐藏底部虚拟按键
        ScreenUtils.hideNavigationBar(getWindow());
    }
}
