/*
 * Builds two stacked lists in code: a horizontal strip of days that reuses the rank card's
 * TitleAdapter, above a vertical list of game rows. bindData turns each day's timestamp into a
 * month-day label and finds the day marked as selected. selectDay is the only path that moves the
 * selection, for binding and for taps alike: it writes the choice back into the beans, restyles
 * the strip and swaps the game list.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeCalendarGameBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.bus.EventBus;
import app.core.JumpNavigator;
import model.CardData;

/**
 * The new-games calendar (card type 12): a row of days over the games launching on the selected
 * day. Switching days tells the page (BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE).
 */
public class CalendarGameListCardView extends BaseCardView<List<HomeCalendarGameBean>> implements BaseRecyclerAdapter.OnItemClickListener<AppInfo> {

    public RecyclerView dayRecycler;
    public RecyclerView gameRecycler;
    public RankGameCardView.TitleAdapter dayAdapter;
    public HomeSmallGameListAdapter gameAdapter;

    public CalendarGameListCardView(Context context) {
        super(context);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public View createContentView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        dayRecycler = new RecyclerView(context);
        gameRecycler = new RecyclerView(context);
        layout.addView(dayRecycler, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(gameRecycler, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return layout;
    }

    @Override
    public void initView() {
        dayRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dayAdapter = new RankGameCardView.TitleAdapter();
        // Only the position is used; the tapped title string is ignored. byUser true is what makes
        // selectDay post the switch event.
        dayAdapter.setItemClickListener((position, day) -> selectDay(position, true));
        dayRecycler.setAdapter(dayAdapter);
        gameRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        gameAdapter = new HomeSmallGameListAdapter(false, gameRecycler, true, false);
        gameAdapter.setItemClickListener(this);
        gameRecycler.setAdapter(gameAdapter);
    }

    @Override
    public boolean isEmpty(CardData<List<HomeCalendarGameBean>> cardData) {
        return cardData == null || cardData.getContent() == null || cardData.getContent().isEmpty();
    }

    @Override
    public void bindData(CardData<List<HomeCalendarGameBean>> cardData) {
        List<HomeCalendarGameBean> days = cardData == null ? null : cardData.getContent();
        // With no days, the previous strip and games stay as they were.
        if (days == null || days.isEmpty()) {
            return;
        }
        // Formats in the device's default time zone, so a timestamp near midnight can land on a
        // different calendar day on devices in other zones.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        List<String> titles = new ArrayList<>();
        int selected = 0;
        // Seconds are scaled with a long multiply, so large epoch values cannot overflow int:
        // 1700000000 s becomes 1700000000000 ms. If several days are flagged, the last one wins;
        // if none is flagged, day 0 is shown.
        for (int i = 0; i < days.size(); i++) {
            // day is in seconds
            titles.add(format.format(new Date(days.get(i).getDay() * 1000L)));
            if (days.get(i).isSelected()) {
                selected = i;
            }
        }
        dayAdapter.setData(titles);
        // byUser false: binding restores the selection without posting the switch event.
        selectDay(selected, false);
    }

    public final void selectDay(int index, boolean byUser) {
        // Reads the cardData field rather than an argument, so it acts only once that field holds
        // this card's list. Out-of-range indexes are ignored.
        List<HomeCalendarGameBean> days = cardData == null ? null : cardData.getContent();
        if (days == null || index < 0 || index >= days.size()) {
            return;
        }
        // Rewrites every bean's flag so that exactly one is selected, and the next bindData on the
        // same list restores this day. Example: tapping index 2 of three days leaves false, false,
        // true.
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setSelected(i == index);
        }
        dayAdapter.selected = index;
        // A full refresh is needed because both the old and the new selected titles change style.
        dayAdapter.notifyDataSetChanged();
        gameAdapter.setData(days.get(index).getAppList());
        if (byUser) {
            EventBus.post("BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE", this);
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        reportItemClick(position, data);
        if (data != null) {
            JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageNamePath());
        }
    }

    @Override
    public void setTextScroll(boolean scrolling) {
        // Relies on initView having run, since gameAdapter is created there.
        if (scrolling) {
            gameAdapter.startScroll();
        } else {
            gameAdapter.stopScroll();
        }
    }
}
