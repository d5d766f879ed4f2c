/*
 * A vertical list of welfare-center items in which tapping an item reports a statistics event and
 * then follows the item's jump info. createAdapter keeps the adapter in a field so that
 * startCountdown can read and change the adapter's data list afterwards. startCountdown runs a
 * one-second ticker that lowers each item's countdown and redraws the list until no item has time
 * left.
 */
package com.brivivia.android.ui2.welfare.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.welfare.adapter.WelfareCenterEntranceItemAdapter;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.core.JumpNavigator;

import stat.StatReporter;

public class WelfareCenterBaseItemView extends ItemCollectionView<WelfareCenterItem, RecyclerView.ViewHolder> {

    /**
     * Set only by createAdapter; while it is still null, startCountdown returns without starting a
     * timer.
     */
    public WelfareCenterEntranceItemAdapter adapter;
    /**
     * Holds the running ticker so a later startCountdown call can cancel it, and so onTick can
     * stop itself.
     */
    public CountDownTimer countDownTimer;

    public WelfareCenterBaseItemView(Context context) {
        super(context);
    }

    public WelfareCenterBaseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareCenterBaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new WelfareCenterEntranceItemAdapter();
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        return lm;
    }

    /**
     * Call after the adapter holds data: each call cancels any earlier ticker first, so two timers
     * never both decrement the same items.
     */
    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (adapter == null) {
            return;
        }
        // Every second, decrement each item's remaining count; stop once all items have reached zero
        countDownTimer = new CountDownTimer(6000000, 1000) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTick(long millisUntilFinished) {
                boolean shouldCancel = true;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    WelfareCenterItem item = adapter.getDataList().get(i);
                    if (item.getCountdown() > 0) {
                        item.setCountdown(item.getCountdown() - 1);
                        shouldCancel = false;
                    }
                }
                // The whole list is redrawn every tick, even a final tick in which no value
                // changed.
                adapter.notifyDataSetChanged();
                if (shouldCancel) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    public void onItemClick(int position, WelfareCenterItem item) {
        // Items without jump info do nothing and are not reported.
        if (item == null || item.getJumpInfo() == null) {
            return;
        }
        StatReporter.report("主界面", "福利中心", item.getTitle());
        JumpNavigator.dispatchJump(item.getJumpInfo());
    }
}
