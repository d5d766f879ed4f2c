/*
 * Adapts the shared app search list for the VIP screen by overriding both extra-info hooks, so the
 * flag always returns false and the extra text is always an empty string rather than null.
 */
package com.brivivia.android.ui2.vip.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.CommonAppSearchAdapter;

/**
 * vip搜索结果适配器
 */
public class VipAppSearchAdapter extends CommonAppSearchAdapter {

    public VipAppSearchAdapter(boolean isDownload, RecyclerView recyclerView, OnAppActionListener listener) {
        super(isDownload, recyclerView, listener);
    }

    @Override
    public boolean isShowExtraInfo() {
        return false;
    }

    @Override
    public String getExtraInfo() {
        return "";
    }
}
