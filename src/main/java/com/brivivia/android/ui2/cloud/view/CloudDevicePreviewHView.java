/*
 * Shows cloud devices as sideways pages that settle on one card per swipe, feeding the list
 * straight into its own adapter. Callers pass devices through setDatas and call release when the
 * page goes away, which stops the adapter's presenter.
 */
package com.brivivia.android.ui2.cloud.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import java.util.List;

/**
 * The user's cloud devices as cards, one page each, swiped sideways.
 */
public class CloudDevicePreviewHView extends RecyclerView {

    /**
     * Created together with the view, so setDatas and release can be called as soon as the view
     * exists.
     */
    public final CloudDevicePreviewAdapter adapter = new CloudDevicePreviewAdapter();

    public CloudDevicePreviewHView(Context context) {
        this(context, null);
    }

    public CloudDevicePreviewHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A horizontal linear layout with a pager snap helper makes each swipe stop on a single
        // card rather than between two.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(adapter);
    }

    public void setDatas(List<CloudDeviceInfo> devices) {
        adapter.setData(devices);
    }

    /**
     * Stops the cards' session presenter when the page goes away.
     */
    public void release() {
        adapter.presenter.release();
    }
}
