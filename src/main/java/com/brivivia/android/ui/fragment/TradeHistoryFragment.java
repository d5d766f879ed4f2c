/*
 * Shows one trade-history list through BaseListFragment, with a presenter built for the tab's
 * select type, and applies the presenter's callbacks to the loaded list in place. Removals and
 * state changes find the row by goods id through indexOf, then redraw the whole list. The loading
 * dialog opened by showDeleteLoading is closed when a state change or an error arrives.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.presenter2.GoodsTradePresenter;

/**
 * One tab of the user's trade history (cmd 12108): all, bought, on sale or sold goods, by the
 * select type the tab sends.
 */
public class TradeHistoryFragment extends BaseListFragment<GoodsTradePresenter, GoodsInfo>
        implements GoodsTradePresenter.GoodsTradeView {

    /**
     * Read from the arguments in readArguments and defaults to 0. createPresenter passes it on, so
     * a presenter created before readArguments would get 0.
     */
    public int selectType;

    public static TradeHistoryFragment newInstance(int selectType, String pageName, String pageSource) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        // initArguments returns the bundle holding the name and source, and the select type is
        // added to it before it is set again.
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putInt("select_type", selectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            selectType = getArguments().getInt("select_type", 0);
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public GoodsTradePresenter createPresenter() {
        return new GoodsTradePresenter(this, selectType);
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // Rows with a null or empty goods id open nothing.
        if (item != null && !TextUtils.isEmpty(item.getGoodsId())) {
            JumpNavigator.openGoodsDetail(item.getGoodsId(), getSourceInfo());
        }
    }

    @Override
    public void onGoodsRemoved(String goodsId) {
        // An id missing from the loaded rows changes nothing, for example one on a page not yet
        // loaded.
        int index = indexOf(goodsId);
        if (index >= 0) {
            adapter.getDataList().remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGoodsTradeStateChanged(String goodsId, int state) {
        // The loading dialog closes before the lookup, so it closes even when the goods is not in
        // the list.
        LoadingDialogManager.getInstance().dismiss();
        int index = indexOf(goodsId);
        if (index >= 0) {
            adapter.getItem(index).setGoodsStatus(state);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTradeError() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showDeleteLoading() {
        LoadingDialogManager.getInstance().show("正在提交...");
    }

    /**
     * Scans every item in order and returns the first index whose goods id matches by
     * TextUtils.equals, skipping null items. It returns -1 when there is no adapter or no match.
     */
    public final int indexOf(String goodsId) {
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            GoodsInfo item = adapter.getItem(i);
            if (item != null && TextUtils.equals(goodsId, item.getGoodsId())) {
                return i;
            }
        }
        return -1;
    }
}
