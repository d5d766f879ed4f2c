/*
 * A horizontal RecyclerView over VipGoodsAdapter; the selection is stored on the goods items. The
 * tap handler marks only the tapped item, rebinds the list and then posts the bus event, so a
 * listener that calls getSelectItemInfo already sees the new choice.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.vip.adapter.VipGoodsAdapter;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;

import java.util.List;

import app.bus.EventBus;

/**
 * The horizontal row of VIP goods. A tap selects one goods and tells the page through the bus
 * BUS_CHANGE_VIP_ITEM; the page reads the selection with getSelectItemInfo.
 */
public class VipGoodsHView extends RecyclerView {

    public final VipGoodsAdapter adapter = new VipGoodsAdapter();

    public VipGoodsHView(Context context) {
        this(context, null);
    }

    public VipGoodsHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> {
            for (VipGoodsItemInfo info : adapter.getDataList()) {
                info.setSelected(info == item);
            }
            adapter.notifyDataSetChanged();
            EventBus.post("BUS_CHANGE_VIP_ITEM");
        });
    }

    public void setDatas(List<VipGoodsItemInfo> datas) {
        adapter.setData(datas);
    }

    /**
     * The selected goods, or null when none is.
     */
    public VipGoodsItemInfo getSelectItemInfo() {
        // Scans in list order, so if the data arrives with several items marked, the first one
        // wins.
        for (VipGoodsItemInfo info : adapter.getDataList()) {
            if (info.isSelected()) {
                return info;
            }
        }
        return null;
    }

    /**
     * Scrolls the row so the selected goods is in view.
     */
    public void startAutoScroll() {
        VipGoodsItemInfo selected = getSelectItemInfo();
        // With no selection the row scrolls to the start. indexOf matches by equals, and the range
        // check drops -1 and an empty list.
        int position = selected != null ? adapter.getDataList().indexOf(selected) : 0;
        if (position >= 0 && position < adapter.getItemCount()) {
            smoothScrollToPosition(position);
        }
    }
}
