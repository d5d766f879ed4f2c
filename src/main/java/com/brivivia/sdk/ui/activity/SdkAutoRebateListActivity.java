/*
 * Lists automatic rebate activities on top of BaseSideListActivity. Tapping an item opens its
 * detail screen by rebate id, and the title's record icon opens the application history. An empty
 * list shows a custom "no rebate activities" view.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.model.AutoRebateInfo;
import app.presenter.RebateListPresenter;
import app.sdk.AppContextHolder;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkAutoRebateListAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

import context.AppContext;

public class SdkAutoRebateListActivity extends BaseSideListActivity<RebateListPresenter, AutoRebateInfo> implements RebateListPresenter.RebateListView, View.OnClickListener {
    public AlphaImageView recordButton;

    @Override
    public void initView() {
        super.initView();
        // The record icon is bound after the base initView, made visible and routed to this
        // class's onClick.
        recordButton = findViewById(ResourceIds.IdRes2.iv_title_record);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == recordButton) {
            AppContextHolder.startAutoRebateHistory();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate.
        setTitleText("申请返利");
        setTitleText("申请返利");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AutoRebateInfo, ?> createAdapter() {
        return new SdkAutoRebateListAdapter();
    }

    @Override
    public void onItemClick(int position, AutoRebateInfo item) {
        // Null items are ignored, so only an item with data opens a detail screen.
        if (item != null) {
            AppContextHolder.startAutoRebateDetail(item.getRebateId());
        }
    }


    @Override
    public RebateListPresenter createPresenter() {
        return new RebateListPresenter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Supplies the custom empty view, built around this activity.
        return new ListEmptyViewFactory(this);
    }

    public static class ListEmptyViewFactory extends BaseEmptyHolder<AutoRebateInfo> {
        /**
         * A SoftReference keeps the holder from strongly holding the activity.
         */
        public final SoftReference<SdkAutoRebateListActivity> activityRef;

        public ListEmptyViewFactory(SdkAutoRebateListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            // Any exception in this block, including one from a null activity after the reference
            // is cleared, falls back to the base class's empty view.
            try {
                SdkAutoRebateListActivity activity = activityRef.get();
                // Inflating with attachToRoot false takes layout params from the RecyclerView
                // without adding the view to it.
                LinearLayout emptyView = (LinearLayout) LayoutInflater.from(AppContext.getContext()).inflate(ResourceIds.LayoutIds.view_auto_rebate_list_empty, activity.recyclerView, false);
                TextView hint = emptyView.findViewById(ResourceIds.IdRes2.tv_empty_hint);
                hint.setText("暂无返利活动");
                // Unlike the history screen's empty view, this one has no click listener.
                return emptyView;
            } catch (Exception e) {
                return super.createEmptyView();
            }

        }
    }

}
