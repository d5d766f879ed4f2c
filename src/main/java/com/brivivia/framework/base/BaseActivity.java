/*
 * Activity base whose onCreate runs in a fixed order. It restores page name and source from the
 * intent, calls getIntentData, then sets the content from createContentView or else getLayoutId.
 * Every content change drops the previous view binding and binds again through BindingRegistry,
 * and onDestroy unbinds. Permission results are forwarded to callbacks registered at run time. The
 * page name and source it keeps feed getSourceInfo, which new pages receive as their source.
 */
package com.brivivia.framework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.binding.BindingRegistry;
import app.page.PageInfo;
import app.page.PageTracker;
import util.ToastUtil;

/**
 * Activity base: reads the intent (getIntentData), sets the content from createContentView or
 * getLayoutId, binds @BindView fields, keeps the page name and source, and hands permission
 * results to a callback set at run time.
 */
public class BaseActivity extends FragmentActivity implements PageInfo {

    /**
     * Empty rather than null until restored or set.
     */
    public String pageName = "";
    public String pageSource = "";
    public Object viewBinding;
    /**
     * Kept without duplicates; dispatch iterates over a copy.
     */
    public final ArrayList<ActivityCompat.OnRequestPermissionsResultCallback> resultCallbacks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before getIntentData, so subclasses can already read the page name and source
        // there.
        PageTracker.restoreFromIntent(getIntent(), this);
        getIntentData();
        View content = createContentView();
        // createContentView takes precedence. When it gives null and getLayoutId is 0, no content
        // is set here, and the subclass must call setContentView itself.
        if (content != null) {
            setContentView(content);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    /**
     * Called by every setContentView, so screens that set their own content are bound too.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The old binding is released before the new one is made, so replacing the content never
        // leaves two bindings alive.
        BindingRegistry.unbind(viewBinding);
        viewBinding = BindingRegistry.bindActivity(this);
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy and clears the field so the bound views are not held
        // afterwards.
        BindingRegistry.unbind(viewBinding);
        viewBinding = null;
        super.onDestroy();
    }

    /**
     * The content layout; 0 when createContentView supplies the view or the screen sets it itself.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * A ready content view (a view binding's root); null to use getLayoutId.
     */
    public View createContentView() {
        return null;
    }

    /**
     * Reads the launching intent; runs in onCreate before the content is set.
     */
    public void getIntentData() {
    }

    /**
     * Registers a helper that wants this activity's permission results.
     */
    public void addResultCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        // Null and duplicate callbacks are ignored.
        if (callback != null && !resultCallbacks.contains(callback)) {
            resultCallbacks.add(callback);
        }
    }

    /**
     * Writes the page an activity is opened from into its intent; the activity reads it back as
     * its page source.
     */
    public static void putSource(Intent intent, String source) {
        // Only the source is written; the page name is passed as null.
        PageTracker.putToIntent(intent, null, source);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Iterates over a copy, so a callback that registers another during dispatch does not
        // disturb the loop.
        for (ActivityCompat.OnRequestPermissionsResultCallback callback : new ArrayList<>(resultCallbacks)) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    /**
     * Hides the soft keyboard of this activity's window.
     */
    public void hideSoftInput(Context context) {
        // Uses the focused view's window token, or the decor view's when nothing has focus.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Shows the soft keyboard for the view that has the focus.
     */
    public void showSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, since showSoftInput needs a target view.
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The full page path, source》name, handed on as the source of the pages this one opens.
     */
    public String getSourceInfo() {
        // Built by PageTracker from this activity's page name and source.
        return new PageTracker(this).fullPageName();
    }

    /**
     * The page id used in statistics: the activity's class name.
     */
    public String getPageId() {
        // Simple class name, without the package.
        return getClass().getSimpleName();
    }

    @Override
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public String getPageSource() {
        return pageSource;
    }
}
