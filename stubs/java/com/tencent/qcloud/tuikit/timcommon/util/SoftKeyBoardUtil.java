// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qcloud.tuicore.ServiceInitializer;

/** Shows and hides the soft keyboard. */
public class SoftKeyBoardUtil {

    public static void hideKeyBoard(Window window) {
        if (window == null) {
            return;
        }
        View focus = window.getCurrentFocus();
        View view = focus != null ? focus : window.getDecorView();
        InputMethodManager imm = manager(window.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyBoard(IBinder token) {
        InputMethodManager imm = manager(ServiceInitializer.getAppContext());
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void showKeyBoard(Window window) {
        if (window == null) {
            return;
        }
        View focus = window.getCurrentFocus();
        InputMethodManager imm = manager(window.getContext());
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, 0);
        }
    }

    static InputMethodManager manager(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
