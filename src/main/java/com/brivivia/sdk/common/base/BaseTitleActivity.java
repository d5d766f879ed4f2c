package com.brivivia.sdk.common.base;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.page.BaseReceiverPresenter;

/**
 * Activity with the app's title bar (app_view_title_bar_sub) above its content: back button,
 * title text and optional title icons or a text action on the right. A content layout that
 * already holds the title bar's views uses those instead of getting a second bar. Measures how
 * long the page stays in front (stayDuration, ms) and calls reportStayDuration when it leaves.
 */
public abstract class BaseTitleActivity<P extends BaseReceiverPresenter> extends BaseMvpActivity<P> {

    public View titleBar;
    public ImageView backButton;
    public TextView titleView;
    public long resumeTime;
    public long stayDuration;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View content) {
        View bar = content.findViewById(R.id.tv_titlebar_name) != null ? content : null;
        View root = content;
        if (bar == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            bar = LayoutInflater.from(this).inflate(R.layout.app_view_title_bar_sub, layout, false);
            layout.addView(bar);
            layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    0, 1f));
            root = layout;
            titleBar = bar;
            // Only back and title show until a page asks for an icon or action (or shows one itself).
            ViewGroup right = bar.findViewById(R.id.layout_right);
            for (int i = 0; right != null && i < right.getChildCount(); i++) {
                right.getChildAt(i).setVisibility(View.GONE);
            }
            hideChild(bar, R.id.tv_title_text_back);
            hideChild(bar, R.id.tv_title_text_submit);
        } else {
            View name = content.findViewById(R.id.tv_titlebar_name);
            titleBar = name.getParent() instanceof View ? (View) name.getParent() : name;
        }
        titleView = bar.findViewById(R.id.tv_titlebar_name);
        backButton = bar.findViewById(R.id.btn_titlebar_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });
        }
        super.setContentView(root);
        onSetupViews();
    }

    /**
     * Runs once the content and the title bar are set, for screens that adjust their views.
     */
    public void onSetupViews() {
    }

    private static void hideChild(View parent, int id) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Screens name their page with setTitle; it shows in the title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setTitleText(String.valueOf(title));
    }

    /**
     * The title bar's back button; goes back by default. Screens override it to ask before
     * leaving.
     */
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * The shown title; the page name for statistics when none was given.
     */
    public String getPageTitle() {
        return titleView != null ? String.valueOf(titleView.getText()) : "";
    }

    @Override
    public String getPageName() {
        return TextUtils.isEmpty(pageName) ? getPageTitle() : pageName;
    }

    public void setTitleBarEnabled(boolean enabled) {
        if (titleBar != null) {
            titleBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackVisible(boolean visible) {
        if (backButton != null) {
            backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * show: a text button (for example "取消") goes back in place of the back icon; false brings
     * the icon back.
     */
    public void setBackButtonText(boolean show, String text) {
        View view = titleBar != null ? titleBar.findViewById(R.id.tv_title_text_back) : null;
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        setBackVisible(!show);
    }

    /**
     * The title bar's look: dark puts white text on the bar, else the default dark text;
     * backgroundColor ("#RRGGBB") colours the bar, null leaves its default background.
     */
    public void setTitleBarStyle(boolean dark, String backgroundColor) {
        if (titleView != null) {
            titleView.setTextColor(dark ? Color.WHITE : getResources().getColor(R.color.ppx_text_title));
        }
        if (titleBar != null && !TextUtils.isEmpty(backgroundColor)) {
            try {
                titleBar.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the title-bar view with this id (an icon on the right) and makes it call the
     * listener.
     */
    public void showTitleIcon(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view == null) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent != null && parent.getId() == R.id.layout_right) {
            parent.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(listener);
    }

    /**
     * Shows a text action (for example "我的代金券") in the title-bar view with this id.
     */
    public void addTitleAction(int viewId, String text, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view instanceof TextView && !TextUtils.isEmpty(text)) {
            ((TextView) view).setText(text);
        }
        showTitleIcon(viewId, listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resumeTime > 0) {
            stayDuration = SystemClock.elapsedRealtime() - resumeTime;
            resumeTime = 0;
            reportStayDuration();
        }
    }

    /**
     * Called when the page leaves the front, with stayDuration set to the time it was shown.
     */
    public void reportStayDuration() {
    }

    /**
     * Shows the page's ordinary title bar with this title.
     */
    public void updateTitleBar(String title) {
        setTitleBarEnabled(true);
        setTitleText(title);
    }

    /**
     * The short text beside the title (tv_title_text); empty hides it.
     */
    public void setSubTitle(String subTitle) {
        View view = titleBar != null ? titleBar.findViewById(R.id.tv_title_text) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(subTitle);
            view.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows or hides the back button, with this icon (0 keeps the current one).
     */
    public void setTitleBackButton(boolean show, int iconRes) {
        setBackVisible(show);
        if (backButton != null && iconRes != 0) {
            backButton.setImageResource(iconRes);
        }
    }
}
