/*
 * Rebuilds the whole row of entry views in code on each bind, inside a horizontal scroller with
 * its bar hidden. Each entry becomes an icon-over-title item whose click reports the position and
 * dispatches the entry's jump, tagged with this page's path. initView has nothing to set up
 * because the items are created per bind.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivivia.android.R;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseApplication;

import java.util.List;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import image.ImageOptions;
import model.CardData;

/**
 * The quick links at the top of a card page (card type 9): a scrolling row of icons with their
 * titles, each opening its jump.
 */
public class QuickLinkCardView extends BaseCardView<List<TopEntranceInfo>> {

    public LinearLayout entranceLayout;

    public QuickLinkCardView(Context context) {
        super(context);
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public View createContentView(Context context) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        entranceLayout = new LinearLayout(context);
        entranceLayout.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(entranceLayout);
        return scrollView;
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean isEmpty(CardData<List<TopEntranceInfo>> cardData) {
        return cardData == null || cardData.getContent() == null || cardData.getContent().isEmpty();
    }

    @Override
    public void bindData(CardData<List<TopEntranceInfo>> cardData) {
        // Cleared first, so a rebind replaces the old items instead of appending to them; a null
        // list therefore leaves the row empty rather than stale.
        entranceLayout.removeAllViews();
        List<TopEntranceInfo> entrances = cardData == null ? null : cardData.getContent();
        if (entrances == null) {
            return;
        }
        // Icon edge in pixels, computed once for all items: a 44dp square.
        int size = AppUtils.dpToPx(44);
        for (int i = 0; i < entrances.size(); i++) {
            final TopEntranceInfo info = entrances.get(i);
            // Copied into finals so each click listener keeps its own entry and position; three
            // entries give listeners bound to 0, 1 and 2.
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(8), AppUtils.dpToPx(10), AppUtils.dpToPx(8));
            ImageView icon = new ImageView(getContext());
            // Loaded through the application context, so the request is not tied to an Activity's
            // lifecycle; the default icon shows until the image arrives.
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(icon);
            item.addView(icon, size, size);
            TextView title = new TextView(getContext());
            title.setText(info.getTitle());
            title.setGravity(Gravity.CENTER);
            item.addView(title, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The click is reported even when the entry has no jump; only the navigation is
            // skipped.
            item.setOnClickListener(v -> {
                reportItemClick(index, info);
                if (info.getJumpInfo() != null) {
                    // Stamps the source onto the entry's own jump object before dispatching, so
                    // that object keeps this page's path afterwards.
                    info.getJumpInfo().setLocalSource(getPageNamePath());
                    JumpNavigator.dispatchJump(info.getJumpInfo());
                }
            });
            entranceLayout.addView(item);
        }
    }
}
