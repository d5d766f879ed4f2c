/*
 * Shows an activity as a centred floating dialog built from the shared dialog_base layout, with an
 * optional title, custom content and up to two buttons. All configuration lives in public fields
 * that onCreate reads once, so the setters only take effect when called before onCreate runs, for
 * example from a subclass constructor. If the SDK is not initialized, onCreate skips all setup and
 * finishes the activity at once. The window is sized from the screen's current shape and the
 * buttons are wired so that a click can close the dialog before the caller's listener runs.
 */
package com.brivivia.sdk.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.SdkState;
import app.page.BaseReceiverPresenter;

public abstract class BaseDialogActivity<P extends BaseReceiverPresenter> extends BaseMvpActivity<P> {
    /**
     * Set to this in onCreate, so it is null before then.
     */
    public Context context;
    public TextView titleView;
    public RelativeLayout titleLayout;
    public LinearLayout buttonBar;
    public Button positiveButton;
    public Button negativeButton;
    public View divider;

    /**
     * The window's attribute object, kept after onCreate has written the width, height and gravity
     * into it.
     */
    public WindowManager.LayoutParams windowParams;
    public View customView;
    /**
     * Applied to the title text only when a title is shown.
     */
    public int titleGravity = Gravity.CENTER;
    //对话框标题
    public String title;
    //按钮字符串
    public String positiveText;
    /**
     * An empty or null value leaves the negative button unconfigured, and when a positive text is
     * present the divider is hidden.
     */
    public String negativeText;
    //按钮点击事件
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    /**
     * Read in dp; the default 0 keeps the layout's own size.
     */
    public float buttonTextSize;
    /**
     * Both flags default to true, so either button closes the dialog unless a subclass clears the
     * flag.
     */
    public boolean negativeFinishOnClick = true;
    public boolean positiveFinishOnClick = true;

    /**
     * Subclasses return true to pin the dialog to the SDK's configured orientation.
     */
    public boolean shouldLockOrientation() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (SdkState.isInitialized()) {
            if (this.shouldLockOrientation()) {
                // Any orientation value other than portrait, including undefined, locks to
                // landscape.
                if (SdkState.getConfigOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
            // Window features must be requested before content is added, so this comes ahead of
            // super.onCreate and setContentView.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            this.context = this;
            // With a transparent window background, only the layout's own background is drawn
            // around the content.
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // setFinishOnTouchOutside exists from API level 11, so older devices skip it; taps
            // outside the dialog do not close it.
            if (PackageUtils.getSdkInt() >= 11) {
                this.setFinishOnTouchOutside(false);
            }

            this.setContentView(ResourceIds.LayoutIds.dialog_base);
            Window window = this.getWindow();
            this.windowParams = window.getAttributes();
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            // A 1080x1920 screen gives 1080*0.8 = 864 px; 1920x1080 gives 1920*0.5 = 960 px; a
            // square screen takes the landscape branch.
            if (metrics.widthPixels < metrics.heightPixels) {
                //竖屏模式
                this.windowParams.width = (int) (metrics.widthPixels * 0.8D);
            } else {
                //横屏模式
                this.windowParams.width = (int) (metrics.widthPixels * 0.5D);
            }

            this.windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.windowParams.gravity = Gravity.CENTER;
            // The fields were changed on the attribute object, and setAttributes is what applies
            // them to the window.
            window.setAttributes(this.windowParams);
            this.titleLayout = this.findViewById(ResourceIds.IdRes2.layout_title);
            this.titleView = this.findViewById(ResourceIds.IdRes2.tv_title);
            this.negativeButton = this.findViewById(ResourceIds.IdRes2.btn_negative);
            this.positiveButton = this.findViewById(ResourceIds.IdRes2.btn_positive);
            this.buttonBar = this.findViewById(ResourceIds.IdRes2.layout_buttons);
            this.divider = this.findViewById(ResourceIds.IdRes2.view_divider);
            LinearLayout contentView = this.findViewById(ResourceIds.IdRes2.layout_content);
            // A null or empty title hides the whole header row.
            if (!TextUtils.isEmpty(this.title)) {
                this.titleLayout.setVisibility(View.VISIBLE);
                this.titleView.setText(this.title);
                this.titleView.setGravity(this.titleGravity);
            } else {
                this.titleLayout.setVisibility(View.GONE);
            }

            // Sizes of 1 or less, including the default 0, are ignored.
            if (this.buttonTextSize > 1.0F) {
                this.negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.buttonTextSize);
                this.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.buttonTextSize);
            }

            // A view from createContentView takes precedence, and customView is added only when
            // that returns null.
            View customView = this.createContentView();
            if (customView != null) {
                contentView.addView(customView);
            } else if (this.customView != null) {
                contentView.addView(this.customView);
            }

            // The bar and positive button become visible only when there is text to show.
            if (!TextUtils.isEmpty(this.positiveText)) {
                this.buttonBar.setVisibility(View.VISIBLE);
                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setText(this.positiveText);
                // With no negative button, the positive one takes the single-button background and
                // the divider is removed.
                if (TextUtils.isEmpty(this.negativeText)) {
                    this.divider.setVisibility(View.GONE);
                    this.positiveButton.setBackgroundResource(ResourceIds.DrawableIds.bg_dialog_single_button);
                }

                this.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only marks the activity to close, so the listener below still
                        // runs after it.
                        if (positiveFinishOnClick) {
                            finish();
                        }

                        if (positiveListener != null) {
                            positiveListener.onClick(v);
                        }

                    }
                });
            }

            if (!TextUtils.isEmpty(this.negativeText)) {
                this.buttonBar.setVisibility(View.VISIBLE);
                this.negativeButton.setVisibility(View.VISIBLE);
                this.negativeButton.setText(this.negativeText);
                this.negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeFinishOnClick) {
                            finish();
                        }

                        if (negativeListener != null) {
                            negativeListener.onClick(v);
                        }

                    }
                });
            }

        } else {
            finish();
        }
    }


    /**
     * Returns 0 because onCreate sets the dialog layout itself with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Subclasses return a view to embed as the dialog body; the default null falls back to
     * customView.
     */
    public View createContentView() {
        return null;
    }

    /**
     * Only stores the value, which onCreate applies to the header.
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the label and the click handler together; a null listener means a click only closes the
     * dialog, if positiveFinishOnClick is set.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveListener = listener;
        this.positiveText = text;
    }

    /**
     * Changes the label only and keeps any listener already set.
     */
    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Used only when createContentView returns null.
     */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

}
