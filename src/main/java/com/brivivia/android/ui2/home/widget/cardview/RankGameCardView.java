/*
 * Keeps the rank tabs and the game rows in step. bindData makes each rank's class name a tab title
 * and reapplies the remembered selectedIndex. selectRank is the single path that moves the
 * selection, whether from binding or a tap: it stores the index, restyles the tabs and swaps in
 * that rank's games. TitleAdapter is shared with the calendar card, which drives it the same way
 * through its public selected field.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppCardviewRankGameBinding;
import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.bus.EventBus;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import model.CardData;

/**
 * The rankings card (card type 4): a row of rank tabs over the games of the selected rank, in
 * rank order. Switching tabs tells the page (BUS_CARDVIEW_CHANGE_RANK_TYPE).
 */
public class RankGameCardView extends BaseCardView<List<HomeGameRankBean>> implements BaseRecyclerAdapter.OnItemClickListener<AppInfo> {

    public AppCardviewRankGameBinding binding;
    public TitleAdapter titleAdapter;
    public HomeSmallGameListAdapter gameAdapter;
    /**
     * Survives rebinds, so new data opens on the same tab when it has that many ranks.
     */
    public int selectedIndex;

    public RankGameCardView(Context context) {
        super(context);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewRankGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.rankTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleAdapter = new TitleAdapter();
        // Only the position is used; the title string is ignored, and byUser true lets the change
        // be posted.
        titleAdapter.setItemClickListener((position, title) -> selectRank(position, true));
        binding.rankTitleRecycler.setAdapter(titleAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gameAdapter = new HomeSmallGameListAdapter(true, binding.recyclerView, true, false);
        gameAdapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public boolean isEmpty(CardData<List<HomeGameRankBean>> cardData) {
        return cardData == null || cardData.getContent() == null || cardData.getContent().isEmpty();
    }

    @Override
    public void bindData(CardData<List<HomeGameRankBean>> cardData) {
        List<HomeGameRankBean> ranks = cardData == null ? null : cardData.getContent();
        // With no ranks, the previous tabs and games stay as they were.
        if (ranks == null || ranks.isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (HomeGameRankBean rank : ranks) {
            titles.add(rank.getClassName());
        }
        titleAdapter.setData(titles);
        // Clamps a stale index: with selectedIndex 3 and only two ranks, tab 0 is shown. byUser
        // false keeps binding from posting the event.
        selectRank(selectedIndex < ranks.size() ? selectedIndex : 0, false);
    }

    public final void selectRank(int index, boolean byUser) {
        // Reads the cardData field rather than an argument, so it acts only once that field holds
        // the rank list. Bad indexes are ignored.
        List<HomeGameRankBean> ranks = cardData == null ? null : cardData.getContent();
        if (ranks == null || index < 0 || index >= ranks.size()) {
            return;
        }
        selectedIndex = index;
        titleAdapter.selected = index;
        // A full refresh is needed because both the previous and the new tab change color and
        // weight. The card itself is the event's payload.
        titleAdapter.notifyDataSetChanged();
        gameAdapter.setData(ranks.get(index).getAppList());
        if (byUser) {
            EventBus.post("BUS_CARDVIEW_CHANGE_RANK_TYPE", this);
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Reported even for a null item; only the detail jump needs the data.
        reportItemClick(position, data);
        if (data != null) {
            JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageNamePath());
        }
    }

    @Override
    public void setVideoScroll(boolean playing) {
        // Here the video-scroll hook, not the text one, starts and stops the game rows' scrolling.
        if (playing) {
            gameAdapter.startScroll();
        } else {
            gameAdapter.stopScroll();
        }
    }

    /**
     * A row of tab titles; the selected one is drawn bold and dark.
     */
    public static class TitleAdapter extends BaseRecyclerAdapter<String, TitleAdapter.Holder> {
        /**
         * Index of the highlighted title. Callers set it and then refresh, because assigning it
         * does not redraw anything.
         */
        public int selected;

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 10dp left and right, half that top and bottom; integer halving drops an odd pixel,
            // so 25 px gives 12.
            int padding = AppUtils.dpToPx(10);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The base binding runs first; the text and style below are applied on top of it.
            super.onBindViewHolder(holder, position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(getItem(position));
            // Color and bold are set for both states because holders are recycled; skipping the
            // unselected branch would leave old highlighting on reused views.
            boolean isSelected = position == selected;
            textView.setTextColor(isSelected ? Color.parseColor("#212121") : Color.parseColor("#999999"));
            textView.getPaint().setFakeBoldText(isSelected);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public Holder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
