package com.brivivia.sdk.common.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseMvpActivity;

import app.core2.SdkState;
import app.page.BaseReceiverPresenter;
import stack.ActivityStack;

/**
 * SDK screen shown over a game. In landscape it is a panel on the side of the screen where the
 * float button sits (SdkState.getGravity), using getSideLayoutId when a screen has one; in
 * portrait, or when isFullScreen, it fills the screen.
 */
public abstract class BaseSideActivity<P extends BaseReceiverPresenter> extends BaseMvpActivity<P> {

    /**
     * Width of the side panel in dp, in landscape and in portrait (cloud side dialogs use them
     * too).
     */
    public static int landscapePanelWidth = 360;
    public static int portraitPanelWidth = 290;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An SDK page is on top from its creation: the views it inflates ask the stack for their page.
        ActivityStack.getInstance().moveToTop(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(!isCloseBlocked());
        if (isSideMode()) {
            Window window = getWindow();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = Math.min(dp(landscapePanelWidth), metrics.widthPixels);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = SdkState.getGravity() | Gravity.FILL_VERTICAL;
            window.setAttributes(params);
        }
    }

    /**
     * In side mode the screen's side layout replaces its own layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (isSideMode() && getSideLayoutId() != 0 && layoutResID == getLayoutId()) {
            layoutResID = getSideLayoutId();
        }
        super.setContentView(layoutResID);
    }

    /**
     * Whether the screen is shown as a side panel: in landscape unless it asks for full screen.
     */
    public boolean isSideMode() {
        return !isFullScreen()
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * Whether the screen stays open on a touch outside it; by default such a touch closes it.
     */
    public boolean isCloseBlocked() {
        return false;
    }

    /**
     * The layout used in side mode; 0 keeps getLayoutId.
     */
    public int getSideLayoutId() {
        return 0;
    }

    public int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rounded background with a top-to-bottom gradient of the given colours; radius in dp.
     */
    public GradientDrawable createGradientBackground(float radius, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    /**
     * White input-field background with a grey border; radius in dp.
     */
    public GradientDrawable createInputBackground(float radius) {
        GradientDrawable drawable = createSolidBackground(radius);
        drawable.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        return drawable;
    }

    /**
     * Button background in the SDK's theme colour; radius in dp.
     */
    public GradientDrawable createButtonBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FF7A1A"));
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    /**
     * White rounded background; radius in dp.
     */
    public GradientDrawable createSolidBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    /**
     * Light grey rounded background; radius in dp.
     */
    public GradientDrawable createRoundBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F5F5F5"));
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }
}
