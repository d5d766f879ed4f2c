/*
 * Builds the entrance row entirely in code. setDatas clears any earlier children, then adds one
 * vertical cell per entrance. Each cell holds a 40dp icon, an optional red count badge pinned to
 * the icon's top end corner, and a one-line title. Calling setDatas again replaces the whole row.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * The home page's row of top entrances (in a horizontal scroll view): icon, title and a message
 * count badge each; a tap opens the entrance's jump.
 */
public class HomeTopEntranceView extends LinearLayout {

    /**
     * Set once the row has played its one-time scroll hint (see HomeMainFragment).
     */
    public static boolean hasAutoScrolled;

    public HomeTopEntranceView(Context context) {
        // Delegates to the two-argument constructor, so both paths set horizontal orientation.
        this(context, null);
    }

    public HomeTopEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDatas(List<TopEntranceInfo> entrances) {
        // The row is cleared before the null check, so passing null empties it instead of keeping
        // the old entrances.
        removeAllViews();
        if (entrances == null) {
            return;
        }
        int iconSize = AppUtils.dpToPx(40);
        for (final TopEntranceInfo info : entrances) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(AppUtils.dpToPx(8), AppUtils.dpToPx(6), AppUtils.dpToPx(8), AppUtils.dpToPx(6));
            // The icon sits in a FrameLayout so the badge can overlap its corner.
            FrameLayout iconLayout = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            Glide.with(getContext()).load(info.getIcon()).placeholder(R.drawable.app_img_default_icon).into(icon);
            iconLayout.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
            // The badge appears only for a non-empty count other than "0"; for example, "3" shows
            // a badge while "0" and an empty count show none.
            if (!TextUtils.isEmpty(info.getMsgNum()) && !"0".equals(info.getMsgNum())) {
                TextView badge = new TextView(getContext());
                badge.setText(info.getMsgNum());
                badge.setTextColor(Color.WHITE);
                badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                badge.setPadding(AppUtils.dpToPx(3), 0, AppUtils.dpToPx(3), 0);
                // A red background with a 7dp corner radius, so the small count sits in a rounded
                // badge.
                GradientDrawable red = new GradientDrawable();
                red.setColor(Color.RED);
                red.setCornerRadius(AppUtils.dpToPx(7));
                badge.setBackground(red);
                // Added after the icon inside the FrameLayout, so it draws on top of the icon at
                // the top end corner.
                iconLayout.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            item.addView(iconLayout);
            TextView title = new TextView(getContext());
            title.setText(info.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            title.setSingleLine();
            item.addView(title);
            // Each lambda captures that loop pass's own info, so a tap dispatches the matching
            // entrance's jump; an entrance without jump info does nothing.
            item.setOnClickListener(v -> {
                if (info.getJumpInfo() != null) {
                    JumpNavigator.dispatchJump(info.getJumpInfo());
                }
            });
            addView(item);
        }
    }
}
