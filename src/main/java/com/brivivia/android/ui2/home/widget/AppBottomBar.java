/*
 * Builds the bottom tab bar in code from HomeDataCache's tab list. It keeps four parallel lists
 * (entries, icons, titles and dots) whose index is the tab's position. attach clears everything
 * and rebuilds the tabs in order. select then lights one tab by redrawing the old and the new one
 * through updateTab, which takes each icon from a URL, the entry's drawable or a default for the
 * tab type. Red dots, the notice image and icon animations are switched by their own methods,
 * keyed by the same positions.
 */
package com.brivivia.android.ui2.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.core.RedDotManager;
import app.helper.AppUtils;
import app.homedata.HomeDataCache;

/**
 * The main screen's bottom bar: one tab per entry of HomeDataCache.sBottomBarInfos (the app
 * config's tabs, else the cached or default ones), each with its icon, title and red dot, and above
 * them the tab notice of the app config when there is one.
 */
public class AppBottomBar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(HomeBottomBarInfo item);
    }

    /**
     * items, iconViews, titleViews and dotViews must keep the same length and order, because every
     * position-based method indexes them together.
     */
    public final List<HomeBottomBarInfo> items = new ArrayList<>();
    public final List<ImageView> iconViews = new ArrayList<>();
    public final List<TextView> titleViews = new ArrayList<>();
    public final List<View> dotViews = new ArrayList<>();
    public LinearLayout tabsLayout;
    public ImageView noticeView;
    public OnItemClickListener listener;
    /**
     * -1 means no tab is lit, as right after attach.
     */
    public int selectedPosition = -1;

    public AppBottomBar(Context context) {
        super(context);
        init();
    }

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The notice sits above the tabs, 28dp high and hidden until refreshBadge finds a URL; the
     * tabs row below it is 56dp high.
     */
    public final void init() {
        setOrientation(VERTICAL);
        noticeView = new ImageView(getContext());
        noticeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        noticeView.setVisibility(GONE);
        addView(noticeView, new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(28)));
        tabsLayout = new LinearLayout(getContext());
        tabsLayout.setOrientation(HORIZONTAL);
        tabsLayout.setBackgroundColor(Color.WHITE);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(56)));
    }

    /**
     * Builds the tabs; each tab's position is its index in the bar.
     */
    public void attach(Activity activity) {
        // All lists are cleared first, so calling attach again rebuilds the bar rather than adding
        // a second set of tabs.
        tabsLayout.removeAllViews();
        items.clear();
        iconViews.clear();
        titleViews.clear();
        dotViews.clear();
        selectedPosition = -1;
        if (HomeDataCache.sBottomBarInfos != null) {
            items.addAll(HomeDataCache.sBottomBarInfos);
        }
        for (int i = 0; i < items.size(); i++) {
            HomeBottomBarInfo info = items.get(i);
            // The position is set before createTab, which styles the tab by it. Because the lists
            // were cleared, the views createTab adds land at index i, matching that position.
            info.setPosition(i);
            // Zero width with weight 1 shares the bar's width evenly among the tabs.
            tabsLayout.addView(createTab(info), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshBadge();
    }

    public final View createTab(final HomeBottomBarInfo info) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        FrameLayout iconLayout = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        int iconSize = AppUtils.dpToPx(24);
        iconLayout.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        View dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.parseColor("#F44336"));
        // The dot is a small oval drawn in code, pinned to the icon's top end and hidden until
        // setRedDot shows it.
        dot.setBackground(dotShape);
        dot.setVisibility(GONE);
        int dotSize = AppUtils.dpToPx(7);
        iconLayout.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.END | Gravity.TOP));
        tab.addView(iconLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(info.getName());
        title.setTextSize(11);
        title.setGravity(Gravity.CENTER);
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The listener is read at tap time, so setOnItemClickListener can be called before or
        // after attach.
        tab.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info);
            }
        });
        iconViews.add(icon);
        titleViews.add(title);
        dotViews.add(dot);
        // Every tab starts unselected; a select call is needed to light one.
        updateTab(info.getPosition(), false);
        return tab;
    }

    /**
     * Lights the tab of this entry and dims the others.
     */
    public void select(HomeBottomBarInfo info) {
        // The entry is found by equals in the current list. An entry not in the list falls back to
        // its stored position, and null clears the selection.
        int position = info == null ? -1 : items.indexOf(info);
        if (position < 0 && info != null) {
            position = info.getPosition();
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Only the old tab and the new one are redrawn, and selecting the lit tab again just
        // redraws it lit. Moving from tab 0 to tab 2 calls updateTab(0, false), then updateTab(2,
        // true).
        if (old >= 0 && old < items.size() && old != position) {
            updateTab(old, false);
        }
        if (position >= 0 && position < items.size()) {
            updateTab(position, true);
        }
    }

    public final void updateTab(int position, boolean selected) {
        // The bound is iconViews, which createTab fills just before calling this, so a tab being
        // built can already be styled.
        if (position < 0 || position >= iconViews.size()) {
            return;
        }
        HomeBottomBarInfo info = items.get(position);
        ImageView icon = iconViews.get(position);
        String url = selected ? info.getSelectIconUrl() : info.getNormalIconUrl();
        int drawableId = selected ? info.getSelectIconDrawableId() : info.getNormalIconDrawableId();
        // A drawable id of 0 falls back to the default icon for the tab type, so both the URL path
        // and the local path have an image resource.
        if (drawableId == 0) {
            drawableId = defaultIcon(info.getTabType(), selected);
        }
        // A URL is loaded with the drawable as placeholder and error image, so the local icon
        // shows until the URL loads and stays if it fails.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).placeholder(drawableId).error(drawableId).into(icon);
        } else {
            icon.setImageResource(drawableId);
        }
        // The entry's colour string is used first; an empty or unparsable one falls back to the
        // theme colour when selected, else to the content text colour.
        titleViews.get(position).setTextColor(parseColor(selected ? info.getSelectColor() : info.getNormalColor(),
                getResources().getColor(selected ? R.color.ppx_theme : R.color.ppx_text_content)));
    }

    public static int defaultIcon(int tabType, boolean selected) {
        // Types 2, 3 and 4 have their own pair of icons; any other type, including 0 and 1, gets
        // the home pair.
        switch (tabType) {
            case 2:
                return selected ? R.drawable.app_ic_tab_game_hub_selected : R.drawable.app_ic_tab_game_hub;
            case 3:
                return selected ? R.drawable.app_ic_tab_welfare_selected : R.drawable.app_ic_tab_welfare;
            case 4:
                return selected ? R.drawable.app_ic_tab_mine_selected : R.drawable.app_ic_tab_mine;
            default:
                return selected ? R.drawable.app_ic_tab_home_selected : R.drawable.app_ic_tab_home;
        }
    }

    public static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            // Spaces around the value are trimmed first. Color.parseColor throws on a string it
            // cannot read, and the catch turns that into the fallback.
            return Color.parseColor(color.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the red dot of the tab at position.
     */
    public void setRedDot(int position, boolean shown) {
        // Positions outside the built tabs are ignored, so a dot update before attach does
        // nothing.
        if (position >= 0 && position < dotViews.size()) {
            dotViews.get(position).setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /**
     * Asks the server for the red dots again (10602); the screen listening to RedDotManager then
     * sets the dots.
     */
    public void refreshDot() {
        RedDotManager.getInstance().requestRedDots();
    }

    /**
     * Shows the app config's tab notice above the tabs, or hides it when there is none.
     */
    public void refreshBadge() {
        // The URL is read from AppConfig on each call, and attach calls this last, so a rebuilt
        // bar shows the current notice.
        String url = AppConfig.tabNotifyUrl;
        if (TextUtils.isEmpty(url)) {
            noticeView.setVisibility(GONE);
        } else {
            noticeView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(url).into(noticeView);
        }
    }

    public boolean isNoticeShowing() {
        return noticeView.getVisibility() == VISIBLE;
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Animated tab icons (such as a GIF from the server) run only while the screen is shown.
     */
    public void resumeAnim() {
        // Only Animatable drawables are started and still icons are skipped; pauseAnim stops the
        // same ones.
        for (ImageView icon : iconViews) {
            Drawable drawable = icon.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        }
    }

    public void pauseAnim() {
        for (ImageView icon : iconViews) {
            Drawable drawable = icon.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
        }
    }
}
