/*
 * A Dialog base that inflates a layout by id in onCreate and finds the title, content container,
 * buttons and close icon by their ids. Every setter stores its value and calls refresh. refresh
 * reapplies all fields through updateViews only once onCreate has found the views, so setters work
 * both before and after showing. The content view is chosen once, in onCreate. Subclasses override
 * createPresenter and createContentView, and dismiss releases the presenter.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brivivia.android.R;

import app.page.BaseReceiverPresenter;

/**
 * The app's dialog: a title, content (createContentView's view, or the view given to
 * setCustomContentView), and a cancel and a confirm button, on the layout set with
 * setContentLayout (app_dialog_common by default). A button whose text is empty stays hidden;
 * a tap on a button closes the dialog unless setAutoDismiss(false). An optional presenter from
 * createPresenter is released when the dialog closes.
 */
public class BaseMvpDialog<P extends BaseReceiverPresenter> extends Dialog {

    /**
     * context and mContext hold the same constructor argument.
     */
    public Context context;
    public Context mContext;
    public P presenter;
    public String mTitle;
    public int contentLayoutId = R.layout.app_dialog_common;
    public View customContentView;
    public String confirmText;
    public String cancelText;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public boolean singleButton;
    public boolean cancelVisible = true;
    public boolean closeVisible;
    public boolean autoDismiss = true;
    /**
     * The value -1 means unset. The base class only stores it, and subclasses read it when binding
     * their content.
     */
    public int contentGravity = -1;
    public int type;
    /**
     * -1 keeps the layout's gravity. Any value of 0 or more is applied as a Gravity value.
     */
    public int titleGravity = -1;
    /**
     * 0 means keep the layout's colour, so the colour value 0 itself is never applied. The same
     * holds for cancelTextColor.
     */
    public int titleColor;
    public int cancelTextColor;

    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public View closeButton;

    public BaseMvpDialog(Context context) {
        super(context);
        this.context = context;
        this.mContext = context;
        // createPresenter runs inside the base constructor, before a subclass's own fields are
        // assigned, so an override must not rely on those fields.
        presenter = createPresenter();
    }

    public P createPresenter() {
        return null;
    }

    /**
     * The dialog's own content, put under the title; null for none.
     */
    public View createContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, hence before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape and margins show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflated without a parent, so the root's layout params are ignored and the window size
        // is set below instead.
        View root = LayoutInflater.from(getContext()).inflate(contentLayoutId, null, false);
        setContentView(root);
        if (getWindow() != null) {
            // The width is 80% of the screen, for example 864px on a 1080px screen. The height
            // follows the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A custom layout may lack any of these views, so every later use checks for null.
        titleView = root.findViewById(R.id.tv_dialog_title);
        confirmButton = root.findViewById(R.id.ppx_btn_confirm);
        cancelButton = root.findViewById(R.id.btn_dialog_cancel);
        closeButton = root.findViewById(R.id.iv_dialog_close);
        ViewGroup contentLayout = root.findViewById(R.id.layout_dialog_content);
        // A view from setCustomContentView takes precedence, and createContentView is not called
        // then.
        View content = customContentView != null ? customContentView : createContentView();
        if (contentLayout != null && content != null) {
            // The view is detached from an earlier parent first because addView throws if the view
            // already has one, for example when the same custom view is reused.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            contentLayout.addView(content);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Applies everything the setters stored before the dialog was shown.
        updateViews();
    }

    public void updateViews() {
        if (titleView != null) {
            titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            titleView.setText(mTitle);
            if (titleGravity >= 0) {
                titleView.setGravity(titleGravity);
            }
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
        }
        if (cancelButton != null && cancelTextColor != 0) {
            cancelButton.setTextColor(cancelTextColor);
        }
        if (closeButton != null) {
            closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        }
        bindButton(confirmButton, confirmText, confirmListener, true);
        // The cancel button gets null text, and so stays hidden, in single-button mode or when
        // cancelVisible is false.
        bindButton(cancelButton, singleButton || !cancelVisible ? null : cancelText, cancelListener, false);
    }

    /**
     * Sets the text and visibility and installs a click handler. The handler closes the dialog
     * first when autoDismiss is on, then calls the listener. Each call replaces the previous
     * handler.
     */
    public void bindButton(TextView button, String text, final View.OnClickListener listener, boolean confirm) {
        if (button == null) {
            return;
        }
        // The confirm button shows even without text when it would be the only way out.
        if (TextUtils.isEmpty(text) && confirm && TextUtils.isEmpty(cancelText)) {
            // The check reads the cancelText field, not whether the cancel button shows. So with
            // no confirm text, a cancel text set and single-button mode on, both buttons end up
            // hidden.
            text = "确定";
        }
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With autoDismiss off, the listener alone decides when the dialog closes.
                if (autoDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Before onCreate titleView is null, so setters only store values that onCreate applies later.
     */
    public void refresh() {
        if (titleView != null) {
            updateViews();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog's title so the text goes to the layout's title view, since the window
        // title bar is removed in onCreate.
        mTitle = title != null ? title.toString() : null;
        refresh();
    }

    /**
     * The title's text colour (0 keeps the layout's).
     */
    public void setTitleColor(int color) {
        titleColor = color;
        refresh();
    }

    public void setTitleGravity(int gravity) {
        this.titleGravity = gravity;
        refresh();
    }

    /**
     * Text colour of the cancel (left) button.
     */
    public void setLeftTextColor(int color) {
        this.cancelTextColor = color;
        refresh();
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
        refresh();
    }

    public void setCancelText(String text) {
        this.cancelText = text;
        refresh();
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        refresh();
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        refresh();
    }

    /**
     * Only the confirm button shows.
     */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        refresh();
    }

    public void setCancelVisible(boolean visible) {
        this.cancelVisible = visible;
        refresh();
    }

    /**
     * Sizes the window to these fractions of the screen's width and height (after onCreate, which
     * sets 0.8 of the width and the content's height).
     */
    public void setSizeRatio(double widthRatio, double heightRatio) {
        // For example, ratios 0.9 and 0.5 on a 1080x1920 screen give a 972x960 window.
        if (getWindow() != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
            int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * heightRatio);
            getWindow().setLayout(width, height);
        }
    }

    /**
     * The close icon in the corner.
     */
    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
        refresh();
    }

    /**
     * Whether a tap on a button closes the dialog (true by default).
     */
    public void setAutoDismiss(boolean autoDismiss) {
        // Read at click time, so no refresh is needed.
        this.autoDismiss = autoDismiss;
    }

    /**
     * The dialog's layout: it holds tv_dialog_title, layout_dialog_content, btn_dialog_cancel,
     * ppx_btn_confirm (a Button: dialogs look it up as one) and iv_dialog_close.
     */
    public void setContentLayout(int layoutId) {
        // Read only in onCreate, so it must be set before the dialog is first shown.
        // setCustomContentView works the same way.
        this.contentLayoutId = layoutId;
    }

    public void setCustomContentView(View view) {
        this.customContentView = view;
    }

    public void setContentGravity(int gravity) {
        // No refresh here: the value takes effect the next time a subclass binds its content.
        this.contentGravity = gravity;
    }

    /**
     * The dialog's kind; 3 puts a long message at the start of its lines.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void dismiss() {
        // An exception from the base dismiss is printed and swallowed so the presenter is still
        // released.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every dismiss call, so release can be called more than once.
        if (presenter != null) {
            presenter.release();
        }
    }
}
