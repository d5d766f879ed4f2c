/*
 * A RecyclerView base class whose subclasses plug in an adapter, a layout manager and an item
 * decoration through overridable factory methods. Each constructor calls init, which turns off
 * nested scrolling, installs the layout manager and decoration, creates the adapter and registers
 * this view as its click listener. The adapter is attached only when setDatas is called. By
 * default the view is a vertical list with a divider.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;

import java.util.List;

/**
 * 带固定样式的RecyclerView控件
 */
public abstract class ItemCollectionView<M, VH extends RecyclerView.ViewHolder>
        extends RecyclerView implements BaseRecyclerAdapter.OnItemClickListener<M> {

    /**
     * Raw type. It is set once in init and reused by refresh and setDatas.
     */
    public BaseRecyclerAdapter adapter;
    /**
     * 页面来源
     */
    public String pageSource = "";

    public ItemCollectionView(Context context) {
        super(context);
        init();
    }

    public ItemCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * 创建适配器
     */
    public BaseRecyclerAdapter<M, VH> createAdapter() {
        // Subclasses must override this to return an adapter: init calls setItemClickListener on
        // the result, so null here ends in a NullPointerException.
        return null;
    }

    public LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        return layoutManager;
    }

    public ItemDecoration getItemDecoration() {
        return new LinearDivider(
                RecyclerView.VERTICAL, 0,
                ContextCompat.getColor(getContext(), ResourceIds.ColorIds.dividerColor));
    }

    /**
     * Runs from the constructors, so the overridden factory methods run before any subclass field
     * initializers. They must not read subclass fields at that point.
     */
    public void init() {

        setNestedScrollingEnabled(false);
        setLayoutManager(createLayoutManager());
        ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            addItemDecoration(itemDecoration);
        }

        adapter = createAdapter();
        adapter.setItemClickListener(this);
    }

    /**
     * Detaching and then reattaching the same adapter makes the RecyclerView remove its current
     * item views before the new list is set. This lets setDatas be used for the first list and for
     * later ones alike.
     */
    public void setDatas(List<M> datas) {
        setAdapter(null);
        setAdapter(adapter);
        adapter.setData(datas);
    }
}
