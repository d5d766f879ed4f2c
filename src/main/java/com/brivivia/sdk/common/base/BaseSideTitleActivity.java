package com.brivivia.sdk.common.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import com.brivivia.android.R;

import app.page.BaseReceiverPresenter;

/**
 * Side screen with the SDK's title bar (sdk_view_side_title_bar) above its content: back, title,
 * icons on the right, close, and a line under the bar.
 */
public abstract class BaseSideTitleActivity<P extends BaseReceiverPresenter> extends BaseSideActivity<P> {

    public View titleBarLayout;
    public TextView titleTextView;
    public View backView;
    /** The back button's icon (the same view as backView). */
    public AlphaImageView backIconView;
    public View closeView;
    public View titleDivider;

    @Override
    public void setContentView(int layoutResID) {
        if (isSideMode() && getSideLayoutId() != 0 && layoutResID == getLayoutId()) {
            layoutResID = getSideLayoutId();
        }
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = LayoutInflater.from(this).inflate(R.layout.sdk_view_side_title_bar, root, false);
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        titleBarLayout = bar;
        titleTextView = bar.findViewById(R.id.sdk_title_text);
        backView = bar.findViewById(R.id.sdk_title_back);
        backIconView = (AlphaImageView) backView;
        closeView = bar.findViewById(R.id.sdk_title_close);
        titleDivider = bar.findViewById(R.id.sdk_title_divider);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        super.setContentView(root);
    }

    /**
     * The close button's action; closes the screen by default.
     */
    public void onClose() {
        finish();
    }

    /**
     * The back button's action; goes back by default.
     */
    public void onBackClick() {
        onBackPressed();
    }

    public void setTitleText(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void setBackVisible(boolean visible) {
        if (backView != null) {
            backView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setCloseButtonVisible(boolean visible) {
        if (closeView != null) {
            closeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows or hides the line under the title bar.
     */
    public void setTitleBarShadow(boolean visible) {
        if (titleDivider != null) {
            titleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSideTitleVisible(boolean visible) {
        if (titleBarLayout != null) {
            titleBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the title-bar icon with this id and makes it call the listener.
     */
    public void addTitleIcon(int viewId, View.OnClickListener listener) {
        View view = titleBarLayout != null ? titleBarLayout.findViewById(viewId) : null;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Shows a text action in the title-bar view with this id.
     */
    public void addTitleAction(int viewId, String text, View.OnClickListener listener) {
        View view = titleBarLayout != null ? titleBarLayout.findViewById(viewId) : null;
        if (view instanceof TextView && !TextUtils.isEmpty(text)) {
            ((TextView) view).setText(text);
        }
        addTitleIcon(viewId, listener);
    }
}
