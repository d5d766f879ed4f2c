/*
 * Shows RalnoRioItemInfo entries in a horizontal list that keeps a single selected item. A tap
 * rewrites the selected flag on every entry in the adapter's list, refreshes the view, and then
 * posts a bus event whose name depends on type. Other code reads the current choice back through
 * getSelectItemInfo. The type value reaches the adapter in two ways: createAdapter passes the
 * current value when the base class asks for an adapter, and setType forwards later changes to an
 * adapter that already exists.
 */
package com.brivivia.android.ui2.ralnorio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.EventBus;

import com.brivivia.android.R;
import com.brivivia.android.ui2.ralnorio.adapter.RalnoRioGoodsAdapter;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;

import app.helper.AppUtils;

import java.util.List;

public class RalnoRioGoodsHView extends ItemCollectionView<RalnoRioItemInfo, RalnoRioGoodsAdapter.ViewHolder> {

    /**
     * Assigned in createAdapter, so it stays null until the base class requests an adapter;
     * getSelectItemInfo and setType check for that.
     */
    public RalnoRioGoodsAdapter adapter;
    /**
     * 0 makes a tap post BUS_CHANGE_SUPER_CARD_ITEM; any other value posts
     * BUS_CHANGE_HIGH_SUPER_CARD_ITEM.
     */
    public int type = 0;
    public boolean needSendBus = false;

    public RalnoRioGoodsHView(Context context) {
        super(context);
    }

    public RalnoRioGoodsHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RalnoRioGoodsHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<RalnoRioItemInfo, RalnoRioGoodsAdapter.ViewHolder> createAdapter() {
        // The adapter captures type as it is at this moment, so a setType call made before this
        // point is carried into the new adapter.
        adapter = new RalnoRioGoodsAdapter(type);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Sets how many items to prefetch when this row is nested inside another scrolling
        // RecyclerView.
        linearLayoutManager.setInitialPrefetchItemCount(5);
        return linearLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider color is transparent, so the 12dp value shows only as empty space between
        // items.
        return new LinearDivider(
                0,
                AppUtils.dpToPx(12f),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent)
        );
    }

    @Override
    public void onItemClick(int position, RalnoRioItemInfo item) {
        // Example: with ids [3, 7, 9], a tap on 7 leaves only 7 selected. A tapped id that is not
        // in the list, such as 5, clears all three and then selects the first entry instead.
        if (item == null) return;
        List<RalnoRioItemInfo> ralnoRioItemInfoList = adapter.getItems();
        if (ralnoRioItemInfoList != null && ralnoRioItemInfoList.size() > 0) {
            boolean isFind = false;
            for (int i = 0; i < ralnoRioItemInfoList.size(); i++) {
                RalnoRioItemInfo ralnoRioItemInfo = ralnoRioItemInfoList.get(i);
                // Null entries are skipped, so they are neither counted as a match nor cleared.
                if (ralnoRioItemInfo != null) {
                    if (ralnoRioItemInfo.getId() == item.getId()) {
                        ralnoRioItemInfo.setSelected(true);
                        isFind = true;
                    } else {
                        ralnoRioItemInfo.setSelected(false);
                    }
                }
            }
            if (!isFind) {
                ralnoRioItemInfoList.get(0).setSelected(true);
            }
        }

        // The selection flags are already updated before the event goes out, so a listener that
        // calls getSelectItemInfo sees the new choice.
        refresh();
        if (type == 0) {
            EventBus.post("BUS_CHANGE_SUPER_CARD_ITEM");
        } else {
            EventBus.post("BUS_CHANGE_HIGH_SUPER_CARD_ITEM");
        }

    }

    @Nullable
    public RalnoRioItemInfo getSelectItemInfo() {
        // Returns the first entry flagged selected, in list order. It returns null when there is
        // no adapter yet, the list is empty, nothing is selected, or an exception is raised while
        // scanning.
        try {
            if (adapter == null) {
                return null;
            }
            List<RalnoRioItemInfo> ralnoRioItemInfoList = adapter.getItems();
            if (ralnoRioItemInfoList == null || ralnoRioItemInfoList.size() == 0) {
                return null;
            }
            for (int i = 0; i < ralnoRioItemInfoList.size(); i++) {
                RalnoRioItemInfo ralnoRioItemInfo = ralnoRioItemInfoList.get(i);
                if (ralnoRioItemInfo != null && ralnoRioItemInfo.isSelected()) {
                    return ralnoRioItemInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The forward to the adapter is needed after createAdapter has run, because the adapter
     * received the older value when it was built.
     */
    public void setType(int type) {
        this.type = type;
        if (adapter != null){
            adapter.setType(type);
        }
    }

    public int getType() {
        return type;
    }

    public void setNeedSendBus(boolean needSendBus) {
        this.needSendBus = needSendBus;
    }
}
