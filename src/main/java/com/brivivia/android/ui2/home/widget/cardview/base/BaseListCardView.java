/*
 * A list card that shows its content in a RecyclerView. initView, run from the base constructor,
 * creates the recycler view, its layout manager and adapter, and registers the card as the item
 * click listener. Each bind clears the adapter and refills it with the new list.
 */
package com.brivivia.android.ui2.home.widget.cardview.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

import model.CardData;

/**
 * 主要用于列表形式
 */
public abstract class BaseListCardView<M, A extends BaseRecyclerAdapter> extends BaseCardView<List<M>>
        implements BaseRecyclerAdapter.OnItemClickListener<M> {

    public RecyclerView recyclerView;
    public A adapter;

    public BaseListCardView(Context context) {
        super(context);
    }

    public BaseListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The default is a vertical linear layout; subclasses can override it for other layouts.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindData(CardData<List<M>> cardData) {
        // Null or empty content returns early and leaves the previous items on screen.
        if (cardData == null) {
            return;
        }
        List<M> dataList = cardData.getContent();
        if (dataList == null || dataList.size() <= 0)
            return;
        if (adapter == null) {
            adapter = createAdapter();
        }

        // Clearing before adding replaces the items instead of appending, and a full notify then
        // redraws the list.
        adapter.clear();
        adapter.addData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        recyclerView = createRecyclerView();
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    public A getAdapter() {
        return adapter;
    }

    @Override
    public boolean isEmpty(CardData<List<M>> cardData) {
        // Null card, null or empty content, or an exception from getContent all count as empty,
        // which hides the card.
        if (cardData == null) {
            return true;
        }
        try {
            List<M> dataList = cardData.getContent();
            if (dataList != null && dataList.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract A createAdapter();

    public abstract RecyclerView createRecyclerView();
}
