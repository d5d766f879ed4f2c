/*
 * Shows the goods in a horizontal list through CloudDeviceGoodsAdapter and keeps the selection in
 * each item's own selected flag. A tap clears every flag except the tapped item's, redraws the
 * list, then calls the page's listener, so getSelectItemInfo already returns the new choice inside
 * that call.
 */
package com.brivivia.android.ui2.cloud.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.cloud.adapter.CloudDeviceGoodsAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * The horizontal row of cloud device goods (durations and prices). A tap selects one goods and
 * then tells the page's listener; the page reads the selection with getSelectItemInfo.
 */
public class CloudDeviceGoodsHView extends RecyclerView {

    public final CloudDeviceGoodsAdapter adapter = new CloudDeviceGoodsAdapter();
    public BaseRecyclerAdapter.OnItemClickListener<CloudDeviceGoodsItemInfo> itemClickListener;

    public CloudDeviceGoodsHView(Context context) {
        this(context, null);
    }

    public CloudDeviceGoodsHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> {
            for (CloudDeviceGoodsItemInfo info : adapter.getDataList()) {
                // Compares by identity, so only the tapped object stays selected.
                info.setSelected(info == item);
            }
            // Redraws every row, since any of them may have lost the selection.
            adapter.notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, item);
            }
        });
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<CloudDeviceGoodsItemInfo> listener) {
        this.itemClickListener = listener;
    }

    public void setDatas(List<CloudDeviceGoodsItemInfo> datas) {
        // The selection comes with the items: getSelectItemInfo reads whatever selected flags the
        // new list carries.
        adapter.setData(datas);
    }

    /**
     * The selected goods, or null when none is.
     */
    public CloudDeviceGoodsItemInfo getSelectItemInfo() {
        // Returns the first selected item in list order, and null for an empty list.
        for (CloudDeviceGoodsItemInfo info : adapter.getDataList()) {
            if (info.isSelected()) {
                return info;
            }
        }
        return null;
    }
}
